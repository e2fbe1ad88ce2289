/*
 * Builds a contact row that can be ticked, on top of ContactItemViewModel, and adds a checkbox, an
 * enabled flag and an optional disclosure text. All the extra values are fixed at construction.
 * hashCode folds them into the base hash once. Each call to bind then copies them, with the
 * contact's avatar, name, second line and SMS badge, onto the row's views.
 */
package md.medici.medici.chat.contacts

import androidx.annotation.StringRes
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.binding.ItemContactChatSelectableBinding
import md.medici.medici.main.contacts.ContactItemViewModel
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.setIsAvailable
import md.medici.medici.utils.setPendingContactSecondLine
import md.medici.medici.utils.setTextAndVisibility
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.setVisible
import md.medici.medici.utils.extensions.setRootEnabled
import md.medici.medici.utils.extensions.setRootOnClickListener

/**
 * Row for a contact that can be ticked. The base always gets displaySpeciality = true here.
 */
class ContactSelectableItemViewModel(
        contact: Contact,
        isAvailable: Boolean?,
        val isSelectable: Boolean = false,
        val isSelected: Boolean = false,
        val enabled: Boolean = true,
        @StringRes
        val disclosureTextRes: Int = 0,
        onClick: () -> Unit)
    : ContactItemViewModel<ItemContactChatSelectableBinding>(
        contact = contact,
        isAvailable = isAvailable,
        displaySpeciality = true,
        null,
        onClick = onClick
) {
    /**
     * This is computed lazily only once, which holds up because every field it reads is a val. It
     * extends the base hash with the four extra fields using the usual multiply-by-31 scheme, so
     * two rows for the same contact that differ only in selection or enabled state get different
     * hashes.
     */
    override val hashCode: Int by lazy {
        super.hashCode.let {
            var result = it * 31 + isSelectable.hashCode()
            result = result * 31 + isSelected.hashCode()
            result = result * 31 + enabled.hashCode()
            result = result * 31 + disclosureTextRes
            result
        }
    }

    override fun bind(binding: ItemContactChatSelectableBinding) {
        binding.setRootEnabled(enabled)
        binding.setRootOnClickListener { onClick() }
        binding.avatarContainer.avatar.apply {
            loadAvatar(contact.pictureUrl)
            // A disabled row dims only the avatar, to 60% opacity. The name and description show
            // the disabled look through their own isEnabled flags further down.
            alpha = if (enabled) 1.0f else  .6f
        }
        binding.avatarContainer.onlineIndicator.setIsAvailable(isAvailable)
        binding.checkbox.setVisible(isSelectable)
        // The checkbox state is set even when the checkbox is hidden. A reused view therefore
        // never keeps an old checked state.
        binding.checkbox.isChecked = isSelected
        binding.disclosureText.setTextAndVisibility(disclosureTextRes)
        binding.nameTextView.setTextIfChanged(contact.fullName)
        binding.nameTextView.isEnabled = enabled
        binding.descriptionTextView.isEnabled = enabled
        binding.descriptionTextView.setPendingContactSecondLine(contact)
        // The SMS badge is shown only for contacts flagged isPhoneUser, and it is hidden
        // otherwise.
        binding.smsBadgeTextView.root.setVisible(contact.isPhoneUser)
    }
}
