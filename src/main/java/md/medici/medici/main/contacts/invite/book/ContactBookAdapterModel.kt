package md.medici.medici.main.contacts.invite.book

import md.medici.medici.main.contacts.invite.book.ContactBookItemLayout.ContactEmailPhoneItem
import md.medici.medici.main.contacts.invite.book.ContactBookItemLayout.ContactExpandableItem
import md.medici.medici.main.contacts.invite.book.ContactBookItemLayout.ContactSelectableItem
import md.medici.medici.main.contacts.invite.book.ContactItem.Contact
import md.medici.medici.main.contacts.invite.book.ContactItem.Group
import md.medici.medici.utils.recyclerView.AdapterModel

/**
 * Builds adapter items from contact book entries; an expanded group also gets an email/phone row
 *
 * @property contacts contact book entries shown in adapter
 * @property items items that should be shown in adapter
 * @param listener callback that is needed to return updated object that was changed by user
 */
class ContactBookAdapterModel(
    val contacts: List<ContactItem>,
    listener: ContactsBookCallbacks
) : AdapterModel<ContactBookItemLayout> {

    /**
     * Items are built once, when the model is created, so a change to contacts or to a group's
     * expand state needs a new model.
     */
    override val items: Array<ContactBookItemLayout> =
        contacts.flatMap { item ->
            when (item) {
                is Contact -> listOf(ContactSelectableItem(ContactSelectableViewModel(item.selectable, listener)))
                is Group -> {
                    // An expanded group gives two rows, header then email/phone row. A collapsed
                    // group gives only the header. For example, one contact plus one expanded
                    // group gives three items.
                    if (item.expandable.isExpanded) {
                        val group = item.expandable.group
                        // Email and phone rows use the same listener as plain contacts, so every
                        // selection goes to one callback.
                        val email = ContactSelectableViewModel(group.email, listener)
                        val phone = ContactSelectableViewModel(group.phone, listener)
                        listOf(
                            ContactExpandableItem(
                                ContactExpandableViewModel(
                                    item.expandable,
                                    listener
                                )
                            ),
                            ContactEmailPhoneItem(ContactEmailPhoneSelectableViewModel(email, phone))
                        )
                    } else {
                        listOf(ContactExpandableItem(ContactExpandableViewModel(item.expandable, listener)))
                    }
                }
            }
        }.toTypedArray()

}
