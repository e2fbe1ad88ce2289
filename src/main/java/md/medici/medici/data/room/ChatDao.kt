/*
 * Reads and writes chat rows in the Chats table through Room, returning RxJava types for the
 * reads. findChatsByUserId finds a user's chats by joining ChatParticipants on the chat id. Writes
 * use REPLACE, so an existing chatId is overwritten.
 */
package md.medici.medici.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Maybe
import io.reactivex.Observable
import md.medici.medici.data.dto.chat.Chat

@Dao
interface ChatDao {

    @Transaction
    @Query("SELECT c.* FROM Chats c INNER JOIN ChatParticipants cp ON c.chatId = cp.participantChatId WHERE cp.userId=:userId")
    fun findChatsByUserId(userId: String): Maybe<List<Chat>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChatEntity(chatEntity: ChatEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChatEntities(chatEntities: List<ChatEntity>)

    /**
     * The Maybe completes without a value when no chat has this id.
     */
    @Transaction
    @Query("SELECT * FROM Chats WHERE chatId=:chatId")
    fun findChatById(chatId: String): Maybe<Chat>

    /**
     * Room re-runs this query and emits again whenever the Chats table changes.
     */
    @Transaction
    @Query("SELECT * FROM Chats WHERE chatId=:chatId")
    fun observeChatById(chatId: String): Observable<Chat>

    @Query("DELETE FROM Chats WHERE chatId=:chatId")
    fun deleteChat(chatId: String)

}
