/*
 * Saves a dashboard and its daily earnings in one database transaction, so the dashboard row and
 * its earning rows are written together or not at all.
 */
package md.medici.medici.data.models

import javax.inject.Inject
import javax.inject.Singleton
import md.medici.medici.data.dto.dashboard.Dashboard
import md.medici.medici.data.room.MediciDatabase

@Singleton
class DashboardStore
@Inject constructor(private val database: MediciDatabase) {
    fun saveDashboard(dashboard: Dashboard) {
        database.runInTransaction {
            database.dashboardDao().insertDashboard(dashboard)
            database.earningDao().insertEarnings(*dashboard.daily)
        }
    }
}
