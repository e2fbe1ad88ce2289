/*
 * Binds the row shown under an expanded group, offering that group's email and phone as two radio
 * options, each backed by its own selectable view model.
 */
package md.medici.medici.main.contacts.invite.book

import md.medici.medici.binding.ItemPhoneEmailContactBinding
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.recyclerView.ViewBinder

class ContactEmailPhoneSelectableViewModel(
    val email: ContactSelectableViewModel,
    val phone: ContactSelectableViewModel
) : ViewBinder<ItemPhoneEmailContactBinding> {

    override fun bind(binding: ItemPhoneEmailContactBinding) {

        binding.phoneRadioButton.isChecked = phone.contact.isSelected
        binding.phoneTextView.setTextIfChanged(phone.contact.item.phoneNumber)

        binding.emailRadioButton.isChecked = email.contact.isSelected
        binding.emailTextView.setTextIfChanged(email.contact.item.email)

        binding.phoneRadioButton.isChecked = phone.contact.isSelected
        binding.emailRadioButton.isChecked = email.contact.isSelected

        // Each container forwards its own radio button, whose id makes the wrapped view model
        // report an Email or Phone invite type.
        binding.emailContainer.setOnClickListener {
            email.onClick(binding.emailRadioButton)
        }

        binding.phoneContainer.setOnClickListener {
            phone.onClick(binding.phoneRadioButton)
        }

    }
}
