/*
 * Stores server notifications in Room by page number and exposes them as a paged source and as a
 * single latest-item stream. Every removal goes through the DAO's soft-delete calls, and
 * restoreNotification reverses one by id. postNotifications replaces a page inside one
 * transaction, in the same way as the inbox page logic.
 */
package md.medici.medici.data.models

import androidx.paging.DataSource
import io.reactivex.Maybe
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.room.MediciDatabase
import md.medici.medici.data.room.NotificationEntity
import md.medici.medici.data.room.toEntity

@Singleton
class NotificationsModel @Inject constructor(private val db: MediciDatabase) {

    private val notificationsDao = db.notificationDao()

    companion object {

        val PAGE_SIZE = PageLimits.maxItems

    }

    fun deleteNotification(notificationId: String) {
        notificationsDao.softDeleteById(notificationId)
    }

    fun deleteNotifications(notificationIds: List<String>) {
        notificationsDao.softDeleteByIds(notificationIds)
    }

    fun findNotification(notificationId: String): Maybe<NotificationItem> {
        return notificationsDao.findById(notificationId).map { it.item }
    }

    fun observeNotifications(): DataSource.Factory<Int, NotificationEntity> {
        return notificationsDao.pageNotifications()
    }

    fun observeTopNotification(): Observable<NotificationEntity> {
        return notificationsDao.observeLatest()
    }

    fun postNotification(notification: NotificationItem) {
        // A single pushed notification is stored under page 0.
        notificationsDao.insertNotification(notification.toEntity(0))
    }

    fun postNotifications(notifications: List<NotificationItem>, page: Int) {

        val notificationsEntity = notifications.map { it.toEntity(page) }

        db.runInTransaction {
            // An empty first page soft-deletes all stored notifications.
            if (page == 0 && notifications.isEmpty()) {
                notificationsDao.softDeleteAll()
            } else {
                // Soft-deletes the page's old rows before inserting its new ones, so entries that
                // have dropped off that page do not stay visible.
                notificationsDao.softDeleteByPage(page)
                notificationsDao.insertNotifications(notificationsEntity)
                // A page shorter than PAGE_SIZE is treated as the last one, and
                // softDeleteBeforePage is then called with that page number.
                if (notifications.size < PAGE_SIZE) {
                    notificationsDao.softDeleteBeforePage(page)
                }
            }
        }

    }

    fun restoreNotification(notificationId: String) {
        notificationsDao.restoreById(notificationId)
    }

}
