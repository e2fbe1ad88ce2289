/*
 * Saves a Dashboard row. If a row with the same primary key exists, it is replaced.
 */
package md.medici.medici.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import md.medici.medici.data.dto.dashboard.Dashboard

@Dao
interface DashboardDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDashboard(dashboard: Dashboard)
}
