/*
 * Keeps the chat inbox as a paged Room list, built with raw SQL, plus an in-memory flag that
 * records whether any inbox data is ready. saveInboxPage stores each server page under its page
 * number and sets the flag. checkInboxLoaded sets the flag from an existing non-empty cache.
 * observeInboxCount waits for the flag before it starts counting rows. observeInbox and the count
 * share buildInboxQuery, so the count always matches the rows in the paged list.
 */
package md.medici.medici.data.models

import android.database.DatabaseUtils
import androidx.paging.DataSource
import androidx.sqlite.db.SimpleSQLiteQuery
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.room.InboxEntity
import md.medici.medici.data.room.InboxItem
import md.medici.medici.data.room.MediciDatabase
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.utils.DataSubject
import md.medici.medici.utils.extensions.catchErrorJustComplete

@Singleton
class InboxModel
@Inject constructor(
    db: MediciDatabase,
    private val appDataStorage: AppDataStorage
) {

    private val database = db
    // Only true is ever posted here; clearInboxLoaded resets it, so isInboxLoaded turns false
    // until data arrives again.
    private val inboxLoaded = DataSubject<Boolean>()
    private val inboxDao = db.inboxDao()

    companion object {

        val pageSize = PageLimits.maxItems

    }

    private fun buildInboxQuery(keyword: String?): String {

        val sql = StringBuilder().apply {
            append("SELECT c.*, i.*, cm.*, cp.* ")
            append("FROM Inbox i ")
            append("INNER JOIN Chats c ")
            append("ON i.inboxChatId = c.chatId ")
            append("INNER JOIN ChatParticipants cp ")
            append("ON c.chatId = cp.participantChatId ")
            append("LEFT JOIN ChatMessages cm ")
            append("ON c.chatId = cm.messageChatId ")
            append("WHERE (")
            // Keeps, for each chat, only the joined row of its highest-position message, or the
            // row with no message at all, so each chat shows its latest message.
            append("(cm.position = (SELECT MAX(position) FROM ChatMessages cm1 WHERE cm1.messageChatId = i.inboxChatId) ")
            append("OR cm.position IS NULL) ")
            if (!keyword.isNullOrBlank()) {
                // sqlEscapeString quotes the value and doubles any single quote. The % on both
                // sides makes the keyword match anywhere in the text.
                val pattern = DatabaseUtils.sqlEscapeString("%$keyword%")
                val userId = DatabaseUtils.sqlEscapeString("${appDataStorage.userId}")
                // Participant names count only for other users, so searching your own name does
                // not match every chat.
                append("AND (c.name LIKE $pattern OR (cp.prettyName LIKE $pattern AND cp.userId != $userId))")
            }
            append(") ")
            // One row per chat, because the participant join gives one row per member.
            append("GROUP BY c.chatId ")
            append("ORDER BY c.latestDate DESC")
        }.toString()

        return sql
    }

    private fun queryInboxCount(keyword: String? = null): Observable<Int> {
        val query = buildInboxQuery(keyword)
        // Wraps the full list query, including keyword filter and grouping, so the count equals
        // the number of chats the list shows.
        return inboxDao.observeRawChanges(SimpleSQLiteQuery("SELECT COUNT(*) FROM ( $query )"))
    }

    fun checkInboxLoaded(): Disposable {
        // Takes one count of the whole cached inbox. A count above zero marks the inbox as loaded.
        // An empty cache or an error leaves the flag unset.
        return queryInboxCount()
            .take(1)
            .filter { it > 0 }
            .catchErrorJustComplete(null)
            .subscribe { inboxLoaded.post(true) }
    }

    fun clearInboxLoaded() {
        inboxLoaded.clear()
    }

    fun deleteChat(chatId: String) {
        inboxDao.deleteInboxByChatId(chatId)
    }

    fun isInboxLoaded(): Boolean {
        return inboxLoaded.toOptional != null
    }

    fun hideChat(chatId: String) {
        inboxDao.insertInboxEntity(InboxEntity(chatId, 0))
    }

    fun observeInbox(keyword: String?): DataSource.Factory<Int, InboxItem> {
        return inboxDao.pageRawInbox(SimpleSQLiteQuery(buildInboxQuery(keyword)))
    }

    fun observeInboxCount(keyword: String?): Observable<Int> {
        return inboxLoaded.observable()
            .filter { it }
            .take(1)
            .switchMap { queryInboxCount(keyword) }
            .distinctUntilChanged()
    }

    fun saveInboxPage(chats: List<Chat>, page: Int) {
        database.runInTransaction {
            // Chats that are not collegial and have no messages are never stored, but the
            // short-page check below still uses the unfiltered size.
            val chatIds = chats.filter { it.isCollegial || it.hasMessages }.map { InboxEntity(it.chatId, page) }
            // An empty first page means the inbox is empty, so every stored page is removed.
            if (page == 0 && chatIds.isEmpty()) {
                inboxDao.deleteAll()
            } else {
                inboxDao.deleteByPage(page)
                inboxDao.insertInboxEntities(chatIds)
                // A page shorter than pageSize is the last one. For example, if page 2 comes back
                // short, rows stored under pages after 2 are deleted.
                if (chats.size < pageSize) {
                    inboxDao.deletePagesAfter(page)
                }
            }
        }

        // Posted after the transaction, so anyone watching the flag sees the saved rows.
        inboxLoaded.post(true)
    }

}
