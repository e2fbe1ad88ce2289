/*
 * Binds a single contact's row and turns a click into an invite type for the listener, which
 * receives that type together with the selectable contact.
 */
package md.medici.medici.main.contacts.invite.book

import android.widget.CompoundButton
import com.medici.R
import md.medici.medici.binding.ItemContactSelectableBinding
import md.medici.medici.data.dto.common.Selectable
import md.medici.medici.data.dto.contacts.LocalContact
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.recyclerView.ViewBinder

/**
 * Holds adapter information about single contact
 *
 * @property contact selectable contact
 * @property listener callback that is needed to return updated object that was changed by user
 */
class ContactSelectableViewModel(
    val contact: Selectable<LocalContact>,
    val listener: SelectionListener
) : ViewBinder<ItemContactSelectableBinding> {

    /**
     * The button id picks the type; any other id, such as this row's own radio button, means Phone
     * when a phone number exists and Email otherwise, so a contact with a null phoneNumber yields
     * Email.
     */
    fun onClick(button: CompoundButton) {
        val type = when (button.id) {
            R.id.email_radio_button -> InviteType.Email(contact.item)
            R.id.phone_radio_button -> InviteType.Phone(contact.item)
            else -> {
                contact.item.phoneNumber?.let {
                    InviteType.Phone(contact.item)
                } ?: InviteType.Email(contact.item)
            }
        }

        // isSelected is not changed here; the checked state shown by bind follows only what the
        // model holds when the row is bound again.
        listener.changedSelection(type, contact)
    }

    override fun bind(binding: ItemContactSelectableBinding) {
        binding.nameTextView.setTextIfChanged(contact.item.getFullName())
        binding.descriptionTextView.setTextIfChanged(contact.item.getContact())
        binding.radioButton.isChecked = contact.isSelected

        binding.setRootOnClickListener {
            onClick(binding.radioButton)
        }
    }

}
