/*
 * Room DAO for chat participant rows, keyed by user id and chat id. The three @Transaction helpers
 * share one pattern: they read the user's current rows, copy each with a single field changed, and
 * write them back through updateParticipants. The read and the write run in one transaction.
 */
package md.medici.medici.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import md.medici.medici.data.dto.ResponseTime
import md.medici.medici.data.dto.chat.ChatParticipant
import md.medici.medici.data.dto.payment.Price

@Dao
interface ChatParticipantsDao {

    /**
     * REPLACE lets an incoming participant overwrite a stored row that has the same primary key,
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertParticipants(participants: List<ChatParticipant>)

    @Query("SELECT * FROM ChatParticipants WHERE userId=:userId")
    fun getParticipantsByUserId(userId: String): List<ChatParticipant>

    @Query("DELETE FROM ChatParticipants WHERE participantChatId IN (:chatIds)")
    fun deleteByChatIds(chatIds: List<String>)

    /**
     * Returns null when this user has no row for the chat; updatePaymentIssue relies on that to
     * skip unknown chats.
     */
    @Query("SELECT * FROM ChatParticipants WHERE participantChatId=:chatId AND userId=:userId")
    fun getParticipant(userId: String, chatId: String): ChatParticipant?

    @Query("UPDATE ChatParticipants SET readPosition=:position, nbUnreadMessages=:nbUnreadMessages WHERE participantChatId=:chatId AND userId=:userId")
    fun updateReadPosition(userId: String, chatId: String, position: Int, nbUnreadMessages: Int)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateParticipants(participants: List<ChatParticipant>)

    @Transaction
    fun updateResponseTime(userId: String, responseTime: ResponseTime) {
        // Every chat row for this user gets the same responseTime. A user with no rows produces an
        // empty list, and nothing changes.
        updateParticipants(getParticipantsByUserId(userId).map { participant ->
            participant.copy(responseTime = responseTime)
        })
    }

    @Transaction
    fun updatePrice(userId: String, pricingModel: Price) {
        updateParticipants(getParticipantsByUserId(userId).map { participant ->
            participant.copy(pricingModel = pricingModel)
        })
    }

    @Transaction
    fun updatePaymentIssue(userId: String, chatUids: List<String>, invalidCreditCard: Boolean) {
        // mapNotNull drops chat ids the user has no row for. For example, three ids with one
        // unknown update two rows.
        val updatedParticipants = chatUids
            .mapNotNull { getParticipant(userId, it) }
            .map { it.copy(hasPaymentIssue = invalidCreditCard) }

        updateParticipants(updatedParticipants)
    }
}
