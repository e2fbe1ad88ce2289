/*
 * Holds one chat participant's display data and writes it into a labeled contact row. The name and
 * specialty text are resolved once, at construction, from the participant and the context's
 * strings. bind then sets the avatar, availability indicator, label, name and specialty, and sends
 * root clicks to onClick.
 */
package md.medici.medici.chat.contacts

import android.content.Context
import com.medici.R
import md.medici.medici.data.dto.chat.ChatParticipant
import md.medici.medici.data.dto.chat.ChatRole
import md.medici.medici.binding.ContactLabeledItemBinding
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.setIsAvailable
import md.medici.medici.utils.setTextAndVisibility
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.recyclerView.ViewBinder

class GroupMemberItemViewModel(
        val context: Context,
        val participant: ChatParticipant,
        val me: Boolean,
        val available: Boolean?,
        val label: String?,
        val pictureUrl: String?,
        val onClick: () -> Unit
) : ViewBinder<ContactLabeledItemBinding> {
    /**
     * The current user is shown with the localized "you" string instead of their own name.
     */
    val fullName = if (me) context.getString(R.string.you) else participant.prettyName
    /**
     * The checks run in order, so a support participant gets the support label whatever their
     * role. Practitioners show their specialties joined with ", ", or null when specialties is
     * null. Roles not covered here get null.
     */
    val specialtyName = when {
        participant.isSupport -> context.getString(R.string.support)
        participant.role == ChatRole.PATIENT -> context.getString(R.string.patient)
        participant.role == ChatRole.PRACTITIONER -> participant.specialties?.joinToString()
        else -> null
    }

    override fun bind(binding: ContactLabeledItemBinding) {
        binding.setRootOnClickListener { onClick() }
        binding.avatarContainer.avatar.loadAvatar(pictureUrl)
        binding.avatarContainer.onlineIndicator.setIsAvailable(available)
        binding.label.setTextAndVisibility(label)
        binding.nameTextView.setTextIfChanged(fullName)
        binding.specialtyTextView.setTextAndVisibility(specialtyName)
    }
}
