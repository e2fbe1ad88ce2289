/*
 * Maps a chat to an Intent for its title. Collab and direct chats yield the other person's profile
 * intent, and collegial chats yield a group-details intent for FragmentContainerActivity. Null is
 * returned when no other participant is found or when that participant is support, so a support
 * user's profile is never targeted.
 */
package md.medici.medici.chat

import android.content.Context
import android.content.Intent
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.utils.Converter
import md.medici.medici.utils.extensions.profileIntent

class ChatTitleIntentConverter(
    private val context: Context,
    private val currentUserId: String
) : Converter<Chat, Intent?> {
    override fun convert(value: Chat) = when {
        value.isCollab -> getCollabIntent(value)
        value.isCollegial -> getGroupIntent(value)
        else -> getDirectIntent(value)
    }

    /**
     * Uses the other primary user of a collab chat. takeIf turns a support user into null before
     * any profile intent is built.
     */
    private fun getCollabIntent(chat: Chat) =
        chat
            .getCollabOtherPrimaryUser()
            ?.let { participant ->
                participant.takeIf { !it.isSupport }
            }
            ?.let { it.profileIntent(context) }

    /**
     * Only the first other participant counts, which fits a two-person chat.
     */
    private fun getDirectIntent(chat: Chat) = chat
        .getOtherChatParticipants(currentUserId, true)
        .firstOrNull()
        ?.let { participant ->
            participant.takeIf { !it.isSupport }
        }
        ?.let { it.profileIntent(context) }

    /**
     * Group chats always yield an intent, keyed by chatId.
     */
    private fun getGroupIntent(chat: Chat) = FragmentContainerActivity.createIntent(
        context,
        FragmentContainerActivityStartItem.GROUP_DETAILS,
        chat.chatId
    )
}
