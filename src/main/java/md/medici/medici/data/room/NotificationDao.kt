/*
 * Soft-deletes notifications by setting the deleted flag instead of removing rows. The paged and
 * latest queries skip flagged rows. Rows are grouped by page, so whole pages can be hidden, and
 * restoreById unhides a single row. Inserts replace by notificationId, so the stored deleted flag
 * becomes whatever the new entity carries. Each update returns the number of rows it changed.
 */
package md.medici.medici.data.room

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
interface NotificationDao {
    /**
     * The paged list is newest first by date, and only rows that are not deleted are included.
     */
    @Query("SELECT * FROM Notifications WHERE deleted=0 ORDER BY date DESC")
    fun pageNotifications(): DataSource.Factory<Int, NotificationEntity>

    /**
     * Re-emits when Notifications change, giving the newest row that is not deleted.
     */
    @Query("SELECT * FROM Notifications WHERE deleted=0 ORDER BY date DESC LIMIT 1")
    fun observeLatest(): Observable<NotificationEntity>

    /**
     * Returns the row whether or not it is deleted, and completes empty if the id is absent.
     */
    @Query("SELECT * FROM Notifications WHERE notificationId=:notificationId")
    fun findById(notificationId: String): Maybe<NotificationEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotifications(notifications: List<NotificationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotification(notification: NotificationEntity)

    @Query("UPDATE Notifications SET deleted=1 WHERE notificationId=:notificationId")
    fun softDeleteById(notificationId: String): Int

    /**
     * Ids that are not present are ignored, and the result counts only the rows found.
     */
    @Query("UPDATE Notifications SET deleted=1 WHERE notificationId IN(:notificationIds)")
    fun softDeleteByIds(notificationIds: List<String>): Int

    @Query("UPDATE Notifications SET deleted=1")
    fun softDeleteAll(): Int

    /**
     * Flags rows whose page is greater than the given one. For page 1, pages 2, 3 and later are
     * hidden.
     */
    @Query("UPDATE Notifications SET deleted=1 WHERE page>:page")
    fun softDeleteBeforePage(page: Int): Int

    @Query("UPDATE Notifications SET deleted=1 WHERE page=:page")
    fun softDeleteByPage(page: Int): Int

    /**
     * Clears the flag, so the row shows again in the paged and latest queries.
     */
    @Query("UPDATE Notifications SET deleted=0 WHERE notificationId=:notificationId")
    fun restoreById(notificationId: String): Int
}
