/*
 * One row of the Chats table, keyed by chatId; the class-level converters let Room store the
 * Instant and nullable ChatType fields, and Serializable lets a row travel as a
 * java.io.Serializable.
 */
package md.medici.medici.data.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import md.medici.medici.data.dto.chat.ChatType
import java.io.Serializable
import java.time.Instant

@Entity(tableName = "Chats")
@TypeConverters(DateConverter::class, EnumsConverter::class)
data class ChatEntity(
    @PrimaryKey
    val chatId: String,
    val region: String,
    val server: String,
    val name: String,
    val latestDate: Instant,
    val type: ChatType?,
    val scheduledMessageUid: String?

) : Serializable
