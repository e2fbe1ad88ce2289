/*
 * Builds the member rows for a chat from its active participants. Participants are filtered,
 * ranked, and capped unless expanded. Each one becomes a GroupMemberItemViewModel wrapped in a
 * GroupMemberItemLayout. The array is built once at construction, so later changes to the inputs
 * do not show up in it.
 */
package md.medici.medici.chat.contacts

import android.content.Context
import com.medici.R
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatParticipant
import md.medici.medici.data.dto.chat.ChatRole
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.utils.recyclerView.AdapterModel

class GroupMembersAdapterModel(
        val context: Context,
        contacts: List<Contact>,
        val chat: Chat,
        avatars: Map<String, String>,
        expanded: Boolean = false,
        currentUserId: String,
        isOnline: Boolean?,
        onClick: (ChatParticipant) -> Unit)
    : AdapterModel<GroupMemberItemLayout> {
    /**
     * sortedBy is stable, so participants within each rank keep their order from
     * activeParticipants. When collapsed, only the first 5 after sorting are kept. When expanded,
     * the limit is the unfiltered count, which never drops anyone. Example: a collapsed list with
     * 2 admins and a current user who is not an admin gives both admins, then the current user,
     * then the first 2 others.
     */
    override val items: Array<GroupMemberItemLayout> = chat.activeParticipants
            .asSequence()
            // collaborative chats only list practitioners
            .filter { !chat.isCollab || it.role == ChatRole.PRACTITIONER }
            // admins first, then the current user, then everyone else
            .sortedBy { when {
                // An admin who is also the current user ranks 0, because the admin check comes
                // first.
                it.isAdmin -> 0
                it.userId == currentUserId -> 1
                else -> 2
            } }
            .take(if (expanded) chat.activeParticipants.size else 5)
            .map { participant ->
                val me = participant.userId == currentUserId
                // The current user's availability comes from isOnline. Everyone else takes it from
                // the first contact whose userUid matches, or null if no contact matches. The
                // admin label is uppercased using the default locale. The avatar is looked up by
                // user id and is null when absent.
                GroupMemberItemViewModel(
                        context = context,
                        participant = participant,
                        me = me,
                        available = if (me) isOnline else contacts.firstOrNull { it.userUid == participant.userId }?.available,
                        label = if (participant.isAdmin) context.getString(R.string.admin).toUpperCase() else null,
                        pictureUrl = avatars[participant.userId],
                        onClick = { onClick(participant) }
                )
            }
            .map(::GroupMemberItemLayout)
            .toList()
            .toTypedArray()
}
