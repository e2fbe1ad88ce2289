/*
 * Groups the string resources for a chat screen's title, add-members, show-all, members and leave
 * labels, with one variant for group chats and one for professional chats.
 */
package md.medici.medici.chat.group

import androidx.annotation.StringRes
import com.medici.R
import md.medici.medici.utils.isPractitionersFlavor

sealed class ChatActionLabels(
    @param:StringRes val titleRes: Int,
    @StringRes val addNewMembersRes: Int,
    @StringRes val showAllRes: Int,
    @StringRes val membersRes: Int,
    @StringRes val leaveRes: Int
) {

    object GroupActionLabels : ChatActionLabels(
        R.string.group,
        R.string.add_new_members,
        R.string.show_all_members,
        R.string.group_members,
        R.string.leave_group
    )

    /**
     * The flavor checks run once, when this object is first initialized: practitioner builds get
     * the colleagues strings and other builds get the doctors strings.
     */
    object ProfessionalActionLabels : ChatActionLabels(
        if (isPractitionersFlavor()) R.string.colleagues else R.string.doctors,
        R.string.add_new_colleagues,
        if (isPractitionersFlavor()) R.string.show_all_colleagues else R.string.show_all_doctors,
        if (isPractitionersFlavor()) R.string.colleagues else R.string.doctors,
        R.string.leave_chat
    )
}
