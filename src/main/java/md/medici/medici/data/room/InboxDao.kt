/*
 * Tracks which chats belong to which inbox page, and pages the inbox through caller-built raw
 * queries. Those queries span Chats, ChatParticipants, ChatMessages and Inbox. All four are
 * observed, so a change to any of them reloads the page or re-emits the count. Page rows are added
 * one by one without overwriting, replaced in bulk, and pruned by page number.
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
import md.medici.medici.data.dto.chat.ChatParticipant

@Dao
interface InboxDao {

    @RawQuery(
        observedEntities = [
            ChatEntity::class,
            ChatParticipant::class,
            ChatMessageEntity::class,
            InboxEntity::class
        ]
    )
    /**
     * Each result row must carry the columns InboxItem embeds from Chat, InboxEntity and
     * ChatMessageEntity.
     */
    fun pageRawInbox(query: SupportSQLiteQuery): DataSource.Factory<Int, InboxItem>

    /**
     * IGNORE keeps the page already stored for this chat. The bulk insert below overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertInboxEntity(inbox: InboxEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInboxEntities(inboxes: List<InboxEntity>)

    /**
     * Returns the count removed. For page 2, rows for pages 3 and up go, and page 2 stays.
     */
    @Query("DELETE FROM  Inbox WHERE page>:page")
    fun deletePagesAfter(page: Int): Int

    @Query("DELETE FROM Inbox WHERE page=:page")
    fun deleteByPage(page: Int): Int

    @RawQuery(
        observedEntities = [
            ChatEntity::class,
            ChatParticipant::class,
            ChatMessageEntity::class,
            InboxEntity::class
        ]
    )
    /**
     * The query should return one integer; it emits again when any of the four tables changes.
     */
    fun observeRawChanges(query: SupportSQLiteQuery): Observable<Int>

    @Query("DELETE FROM Inbox WHERE inboxChatId=:chatId")
    fun deleteInboxByChatId(chatId: String)

    @Query("DELETE FROM Inbox")
    fun deleteAll()

}
