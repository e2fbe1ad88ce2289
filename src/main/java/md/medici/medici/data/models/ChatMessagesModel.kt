/*
 * Stores chat messages in the database and tracks messages this client is sending until the server
 * confirms them. postSendingMessage inserts a SENDING row and remembers it by its temporary id.
 * swapMessage later rewrites that row with the confirmed message. insertMessage and updateMessage
 * try the swap first and only fall back to a normal write when no placeholder was replaced.
 * ChatTranslations instances are cached per chat until cleared.
 */
package md.medici.medici.data.models

import androidx.annotation.VisibleForTesting
import androidx.paging.DataSource
import androidx.sqlite.db.SimpleSQLiteQuery
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import md.medici.medici.chat.ChatTranslations
import md.medici.medici.data.dto.MessageStatus
import md.medici.medici.data.dto.chat.ChatMessage
import md.medici.medici.data.dto.chat.ChatMessageContentType
import md.medici.medici.data.dto.chat.messageId
import md.medici.medici.data.dto.chat.temporaryMessageId
import md.medici.medici.data.room.ChatMessageDao
import md.medici.medici.data.room.ChatMessageEntity
import md.medici.medici.data.room.DataConverter
import md.medici.medici.data.room.DateConverter
import md.medici.medici.data.room.EnumsConverter
import md.medici.medici.data.room.toEntity

@Singleton
class ChatMessagesModel @Inject constructor(
    private val messagesDao: ChatMessageDao,
    private val chatTranslationsFactory: Provider<ChatTranslations>
) {

    /**
     * Keyed by temporary message id; each entity keeps the chat id and position needed to find its
     * placeholder row again.
     */
    private val sendingMessages = HashMap<String, ChatMessageEntity>()
    private val chatTranslations = HashMap<String, ChatTranslations>()
    /**
     * Counts down from 0, so getNextSendingIndex hands out -1, -2 and so on.
     */
    private var sendingIndex = 0

    fun clear() {
        clearTranslations()
    }

    /**
     * Removes placeholder rows left in SENDING or ERROR state; the in-memory sendingMessages map
     * is left as it is.
     */
    fun clearTempMessages() {
        messagesDao.deleteByStatuses(
            arrayOf(
                EnumsConverter.fromMessageStatus(MessageStatus.SENDING)!!,
                EnumsConverter.fromMessageStatus(MessageStatus.ERROR)!!
            )
        )
    }

    fun clearTranslations() {
        chatTranslations.clear()
    }

    fun getChatTranslations(chatId: String): ChatTranslations {
        // Creates one instance per chat through the provider on first request and reuses it until
        // clearTranslations.
        return chatTranslations[chatId] ?: chatTranslationsFactory.get()!!.also { chatTranslations[chatId] = it }
    }

    fun getNextSendingIndex(): Int = --sendingIndex

    fun getSendingMessage(temporaryMessageId: String): ChatMessage? =
        sendingMessages[temporaryMessageId]?.message

    @VisibleForTesting
    fun getSendingMessages(): Map<String, ChatMessageEntity> = sendingMessages

    fun insertMessage(chatId: String, message: ChatMessage) {
        // When a message this client sent comes back confirmed, it replaces the placeholder
        // instead of adding a second row.
        if (!swapMessage(message.temporaryMessageId, message)) {
            messagesDao.insertMessage(message.toEntity(chatId))
        }
    }

    fun observeAllLoaded(chatId: String): Observable<Boolean> {
        // Maps the DAO count to true only when it is exactly 1, emits only on change, and
        // subscribes on the io scheduler.
        return messagesDao.countFirstPosition(chatId).map { it == 1 }.distinctUntilChanged()
            .subscribeOn(Schedulers.io())
    }

    fun observeHasMessages(chatId: String): Observable<Boolean> {
        // The query is built by hand because the number of excluded content types depends on
        // inlineTypes; with none, every row of the chat is counted.
        val builder = StringBuilder()
        builder.append("SELECT COUNT(*) FROM ChatMessages ")
        builder.append("WHERE messageChatId=? ")
        // Inline content types do not count as messages
        ChatMessageContentType.inlineTypes
            .map { EnumsConverter.fromMessageContentType(it) }
            .forEach { builder.append("AND contentType!='$it' ") }
        return messagesDao.observeRawCount(SimpleSQLiteQuery(builder.toString(), arrayOf<Any>(chatId)))
            .map { it > 0 }.distinctUntilChanged()
            .subscribeOn(Schedulers.io())
    }

    fun observeMessages(chatId: String): DataSource.Factory<Int, ChatMessageEntity> {
        return messagesDao.pageByChatId(chatId)
    }

    /**
     * An empty first page means the chat has no messages, so its stored rows are deleted; an empty
     * later page changes nothing.
     */
    fun postMessages(chatId: String, messages: List<ChatMessage>, firstPage: Boolean) {
        if (messages.isEmpty()) {
            if (firstPage) {
                messagesDao.deleteByChatId(chatId)
            }
        } else {
            messagesDao.insertMessages(messages.map { it.toEntity(chatId) })
        }
    }

    @Synchronized
    fun postSendingMessage(chatId: String, message: ChatMessage) {
        val entity = message.toEntity(chatId, MessageStatus.SENDING)
        messagesDao.insertMessage(entity)
        // temporaryMessageId must be non-null, since the !! runs after the row has already been
        // inserted.
        sendingMessages[message.temporaryMessageId!!] = entity
    }

    // Replaces the stored temporary message with the confirmed one
    @Synchronized
    fun swapMessage(temporaryMessageId: String?, message: ChatMessage): Boolean {
        return if (temporaryMessageId != null) {
            // Removing the entry first means a placeholder is swapped at most once. The method
            // returns true only when the DAO reports at least one changed row, and false for a
            // null or unknown id or a message that cannot be converted.
            val tempMessage = sendingMessages.remove(temporaryMessageId)
            if (tempMessage != null) {
                DataConverter.fromChatMessage(message)
                    ?.let {
                        // Finds the placeholder by its chat id and position, then writes the
                        // server's position, version, type, user and id into it.
                        messagesDao.replaceAtPosition(
                            message.position,
                            message.version,
                            EnumsConverter.fromMessageContentType(message.message.content.type),
                            message.userId,
                            message.messageId,
                            it,
                            tempMessage.messageChatId,
                            tempMessage.position
                        )
                    }
                    ?.let { rows -> rows > 0 } ?: false
            } else false
        } else false
    }

    fun updateMessage(message: ChatMessage): Int {
        // With no swap, this updates the row by message id, writing a missing version as 1. It
        // returns 0 when a swap happened or when the id, JSON or date is null, and otherwise
        // returns the DAO's result.
        return if (!swapMessage(message.temporaryMessageId, message))
            message.messageId?.let { id ->
                DataConverter.fromChatMessage(message)?.let { json ->
                    DateConverter.fromInstant(message.createdAt)?.let { createdAt ->
                        messagesDao.updateMessage(
                            message.position,
                            message.version ?: 1,
                            createdAt,
                            EnumsConverter.fromMessageContentType(message.message.content.type),
                            message.userId,
                            id,
                            json
                        )
                    }
                }
            } ?: 0 else 0
    }

    /**
     * Any status other than ERROR stops tracking the message; an unknown id updates no row.
     */
    @Synchronized
    fun updateMessageStatus(temporaryMessageId: String, status: MessageStatus) {
        // Failed messages stay tracked so they can be retried
        (if (status == MessageStatus.ERROR) sendingMessages[temporaryMessageId] else
            sendingMessages.remove(temporaryMessageId))?.let {
            messagesDao.updateStatus(EnumsConverter.fromMessageStatus(status), it.messageChatId, it.position)
        }
    }
}
