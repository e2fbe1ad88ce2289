/*
 * Inserts any number of Earning rows at once, replacing rows that share a primary key.
 */
package md.medici.medici.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import md.medici.medici.data.dto.dashboard.Earning

@Dao
interface EarningDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEarnings(vararg earning: Earning)
}
