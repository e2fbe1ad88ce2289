/*
 * Picks a chat title by chat kind. Collab chats use the other primary user's name, and collegial
 * chats use either the chat name or a participant list. All other chats use the first other
 * participant's name. The collab and direct cases fall back to an empty string when no user is
 * found, and namesOnly forces the participant list for group chats.
 */
package md.medici.medici.chat

import com.medici.R
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.utils.Converter
import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.isDate

class ChatTitleConverter(
    private val currentUserId: String,
    private val namesOnly: Boolean = false
) : Converter<Chat, Title> {
    override fun convert(value: Chat) = when {
        value.isCollab -> getCollabTitle(value).let { Title.PlainText(it) }
        value.isCollegial -> getGroupTitle(value)
        else -> getDirectTitle(value).let { Title.PlainText(it) }
    }

    private fun getCollabTitle(chat: Chat) = chat.getCollabOtherPrimaryUser()?.prettyName ?: ""

    private fun getDirectTitle(chat: Chat) = chat
        .getOtherChatParticipants(currentUserId, true)
        .firstOrNull()
        ?.prettyName
        .orEmpty()

    private fun getGroupTitle(chat: Chat): Title {
        // Uses names instead of the chat name when forced, when the name is empty, or when the
        // name is a date string according to isDate.
        return if (namesOnly || chat.name.isEmpty() || chat.name.isDate()) {
            val me = chat.getChatParticipant(currentUserId, true)
            val otherParticipants = chat.getOtherChatParticipants(currentUserId, true)

            val others = otherParticipants.joinToString { it.prettyName }

            // If the current user is a participant, the names are wrapped in the x_and_you
            // resource. Otherwise only the others' names are shown, joined with joinToString's
            // default ", ".
            me?.let { Title.ResourceText(R.string.x_and_you, others) } ?: Title.PlainText(others)
        } else {
            Title.PlainText(chat.name)
        }
    }
}
