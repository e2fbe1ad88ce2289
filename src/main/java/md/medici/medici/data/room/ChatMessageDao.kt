/*
 * Stores the messages of each chat keyed by chat id and position, and serves them as a paged list
 * ordered newest first. Messages are written by insert or upsert, and then by status, position or
 * version updates. Rows with a negative position are treated as removable together with the given
 * statuses.
 */
package md.medici.medici.data.room

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import io.reactivex.Observable

@Dao
interface ChatMessageDao {

    @Query("SELECT * FROM ChatMessages WHERE messageChatId=:chatId ORDER BY date DESC")
    fun pageByChatId(chatId: String): DataSource.Factory<Int, ChatMessageEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessage(message: ChatMessageEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessages(messages:List<ChatMessageEntity>)

    /**
     * Removes matching rows in every chat, not just one. Any row with a position below zero goes
     * too, whatever its status.
     */
    @Query("DELETE FROM ChatMessages WHERE status IN(:statuses) OR position<0")
    fun deleteByStatuses(statuses: Array<String>)

    @Query("DELETE FROM ChatMessages WHERE messageChatId=:chatId")
    fun deleteByChatId(chatId: String)

    /**
     * Returns the number of rows changed. That is 0 when the chat has no message at this position
     * and 1 otherwise, since chat and position form the key.
     */
    @Query("UPDATE ChatMessages SET status=:status WHERE messageChatId=:chatId AND position=:position")
    fun updateStatus(status: String?, chatId: String, position: Int): Int

    // Moves the message at oldPosition to newPosition; OR REPLACE drops a row that already holds the new key.
    @Query("UPDATE OR REPLACE ChatMessages SET position=:newPosition, version=:version, status=NULL, contentType=:contentType, senderId=:senderId, messageId=:messageId, message=:message WHERE messageChatId=:chatId AND position=:oldPosition")
    fun replaceAtPosition(newPosition: Int, version: Int?, contentType: String?, senderId: String, messageId: String?, message: String, chatId: String, oldPosition: Int): Int

    /**
     * Emits 0 or 1, because (chat, position) is unique. Room emits again on every ChatMessages
     * change.
     */
    @Query("SELECT COUNT(*) FROM ChatMessages WHERE messageChatId=:chatId AND position=1")
    fun countFirstPosition(chatId: String): Observable<Int>

    /**
     * Room re-runs the query on ChatMessages changes, so it must return a single integer column.
     */
    @RawQuery(observedEntities = [ChatMessageEntity::class])
    fun observeRawCount(query: SupportSQLiteQuery): Observable<Int>

    /**
     * Matches rows by messageId, not by key. The update applies only if the stored version is not
     * newer. For example, with a stored version of 3, an incoming 2 changes nothing, while 3 or 4
     * apply. Without OR REPLACE, moving to a position already taken in the chat makes SQLite abort
     * the update.
     */
    @Query("UPDATE ChatMessages SET position=:position, version=:version, date=:date, status=NULL, contentType=:contentType, senderId=:senderId, message=:message WHERE messageId=:messageId AND (version<=:version OR version IS NULL)")
    fun updateMessage(position: Int, version: Int, date: Long, contentType: String?, senderId: String, message: String, messageId: String): Int

}
