/*
 * Caches chats and their participants in the Room database and answers lookups from that cache.
 * Writes replace a chat's participant rows inside one transaction, stamping each participant with
 * its chat id first, so that participant rows always belong to the chat saved with them. Reads
 * return Rx streams that run the query on the io scheduler and deliver on the Android main thread.
 * findChatByParticipant picks the most recent chat shared with a given user, and needs the current
 * user id from AppDataStorage to be set.
 */
package md.medici.medici.data.models

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

import md.medici.medici.data.dto.ResponseTime
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatParticipant
import md.medici.medici.data.dto.chat.ChatRole
import md.medici.medici.data.dto.payment.Price
import md.medici.medici.data.room.ChatParticipantsDao
import md.medici.medici.data.room.MediciDatabase
import md.medici.medici.data.room.toEntity
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.utils.isPractitionersFlavor

@Singleton
class ChatsModel @Inject constructor(
    private val db: MediciDatabase,
    private val appDataStorage: AppDataStorage
) {

    private val chatsDao = db.chatDao()
    private val participantsDao: ChatParticipantsDao = db.chatParticipantsDao()

    /**
     * A collab chat matches only when both the current user and userId are participants and their
     * roles fit the flavor: in the practitioners flavor the current user must be an admin
     * practitioner talking to a patient, and in the patients flavor the other user must be an
     * admin practitioner talking to the current patient.
     */
    private fun checkParticipantInCollab(chat: Chat, userId: String): Boolean {
        // The non-null assertion throws if no user id is stored; findChatByParticipant checks for
        // that before it builds its stream.
        val myParticipant = appDataStorage.userId!!
            .let { chat.getChatParticipant(it, true) }
        val otherParticipant = chat.getChatParticipant(userId, true)
        if (myParticipant == null || otherParticipant == null) {
            return false
        }

        return if (isPractitionersFlavor()) {
            // for practitioners flavor - chat must be with patient
            myParticipant.isAdmin && myParticipant.role == ChatRole.PRACTITIONER && otherParticipant.role == ChatRole.PATIENT
        } else {
            // for patients flavor - chat must be with admin
            otherParticipant.isAdmin && otherParticipant.role == ChatRole.PRACTITIONER && myParticipant.role == ChatRole.PATIENT
        }
    }

    private fun checkParticipantInDirect(chat: Chat, userId: String): Boolean {
        val myParticipant = appDataStorage.userId!!
            .let { chat.getChatParticipant(it, true) }
        val otherParticipant = chat.getChatParticipant(userId, true)
        if (myParticipant == null || otherParticipant == null) {
            return false
        }

        // just check that both participants are present
        return true
    }

    /**
     * Keeps collab or direct chats that pass their check, then returns the one with the greatest
     * latestDate, or null when none pass. A chat flagged both collab and direct is judged by the
     * collab rule only.
     */
    private fun findLatestChatByParticipant(chats: List<Chat>, userId: String): Chat? =
        chats.filter {
            if (it.isCollab) {
                return@filter checkParticipantInCollab(it, userId)
            } else if (it.isDirect) {
                return@filter checkParticipantInDirect(it, userId)
            }
            return@filter false
        }.maxByOrNull { it.latestDate }

    fun clearChat(chatId: String) {
        chatsDao.deleteChat(chatId)
    }

    fun findChat(chatId: String): Maybe<Chat> =
        chatsDao
            .findChatById(chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * With no stored current user, the method returns an empty Maybe without querying. A null pick
     * from findLatestChatByParticipant also becomes an empty Maybe.
     */
    fun findChatByParticipant(userId: String): Maybe<Chat> =
        if (appDataStorage.userId == null) {
            Maybe.empty()
        } else {
            chatsDao
                .findChatsByUserId(userId)
                .flatMap { chats ->
                    findLatestChatByParticipant(chats, userId)?.let { Maybe.just(it) } ?: Maybe.empty()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

    fun observeChat(chatId: String): Observable<Chat> =
        chatsDao
            .observeChatById(chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Deleting the chat's old participant rows before inserting drops participants who are no
     * longer in the chat. The transaction keeps the chat row and its participants from being seen
     * half-written.
     */
    fun postChat(chat: Chat) {
        db.runInTransaction {
            chatsDao.insertChatEntity(chat.toEntity())
            val participants = chat.participants
            // This mutates the participant objects of the passed chat, not copies.
            participants.forEach { it.participantChatId = chat.chatId }
            participantsDao.deleteByChatIds(listOf(chat.chatId))
            participantsDao.insertParticipants(participants)
        }
    }

    /**
     * Works like postChat for many chats at once, with one delete covering every chat id and one
     * insert for all participants.
     */
    fun setChats(chats: List<Chat>) {
        db.runInTransaction {
            chatsDao.insertChatEntities(chats.map { it.toEntity() })

            participantsDao.deleteByChatIds(chats.map { it.chatId })
            // Flattens every chat's participants into one list after tagging each with its chat
            // id.
            val allParticipants = chats.fold(mutableListOf<ChatParticipant>()) { acc, chat ->
                val participants = chat.participants.onEach { it.participantChatId = chat.chatId }
                acc.addAll(participants)
                acc
            }

            participantsDao.insertParticipants(allParticipants)
        }
    }

    fun updatePaymentIssue(userId: String, chatUids: List<String>, hasPaymentIssue: Boolean) {
        participantsDao.updatePaymentIssue(userId, chatUids, hasPaymentIssue)
    }

    fun updatePrice(userId: String, pricingModel: Price) {
        participantsDao.updatePrice(userId, pricingModel)
    }

    // without an explicit unread count, it is recalculated from the participant's previous position and unread count
    fun updateReadPosition(chatId: String, userId: String, position: Int, unreadCount: Int? = null) {
        db.runInTransaction {
            val participant = participantsDao.getParticipant(userId, chatId)
            if (participant != null) {
                // For example, with readPosition 10 and 5 unread, moving to position 12 gives 10 +
                // 5 - 12 = 3 unread. Moving to 20 gives -5, which is clamped to 0.
                val nbUnread = unreadCount
                    ?: Math.max(participant.readPosition + participant.nbUnreadMessages - position, 0).toInt()
                participantsDao.updateReadPosition(userId, chatId, position, nbUnread)
            }
        }
    }

    fun updateResponseTime(userId: String, responseTime: ResponseTime) {
        participantsDao.updateResponseTime(userId, responseTime)
    }
}
