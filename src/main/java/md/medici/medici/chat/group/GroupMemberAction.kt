/*
 * Defines the three member-action menu entries: view profile, make admin and remove participant.
 * Each has a plain-text title, is tied to a menu resource id, has no icon, and is reported as
 * non-clickable and enabled.
 */
package md.medici.medici.chat.group

import com.medici.R
import md.medici.medici.picker.SimpleTextIconModel
import md.medici.medici.utils.Title

sealed class GroupMemberAction(private val menuId: Int?, override val title: Title) :
    SimpleTextIconModel(menuId, title, 0) {

    /**
     * Returns the menu id given to the constructor, so each subclass reports its own R.id value.
     */
    override val id: Int? get() = menuId

    override val clickable = false

    override val enabled = true

    class ViewProfileAction(text: String) :
        GroupMemberAction(R.id.view_profile, Title.PlainText(text))

    class MakeAdminAction(text: String) :
        GroupMemberAction(R.id.make_admin, Title.PlainText(text))

    class RemoveParticipantAction(text: String) :
        GroupMemberAction(R.id.remove_participant, Title.PlainText(text))
}
