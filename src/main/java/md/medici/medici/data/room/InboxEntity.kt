/*
 * Records, for each chat id, the inbox page it was listed on.
 */
package md.medici.medici.data.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Inbox")
data class InboxEntity(
    @PrimaryKey
    val inboxChatId: String,
    val page: Int
)
