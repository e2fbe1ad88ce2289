/*
 * Turns a contact list into the row array that the recycler adapter shows for sent invitations.
 * Each contact becomes a ContactItemViewModel drawn by SentInvitationViewBinder and wrapped as an
 * InvitationSentContact layout. A tap on a row is forwarded to the listener's show with that
 * contact.
 */
package md.medici.medici.main.contacts.pending.allInvites.sent

import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.main.contacts.ContactDisplay
import md.medici.medici.main.contacts.ContactItemViewModel
import md.medici.medici.main.contacts.ContactLayout
import md.medici.medici.main.contacts.viewBinders.SentInvitationViewBinder
import md.medici.medici.utils.recyclerView.AdapterModel

class SentInvitesAdapterModel(
        contacts: List<Contact>,
        listener: ContactDisplay
) : AdapterModel<ContactLayout> {

    /**
     * The array is built once, at construction, and keeps the input order. An empty contact list
     * gives an empty array.
     */
    override val items: Array<ContactLayout> = contacts
            .map { contact ->
                ContactItemViewModel(
                        contact = contact,
                        isAvailable = contact.available,
                        delegate = SentInvitationViewBinder(),
                        onClick = { listener.show(contact) }
                )
            }.map { model -> ContactLayout.InvitationSentContact(model, null, null) }
            .toTypedArray()
}
