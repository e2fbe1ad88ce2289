/*
 * Declares a Room DAO interface that has no query methods.
 */
package md.medici.medici.data.room

import androidx.room.Dao

@Dao
interface EmptyDao
