/*
 * Builds the received-invitation rows. Each contact becomes a PendingContactViewModel that shares
 * one action listener, and each of those is then wrapped in a PendingContactItemLayout.
 */
package md.medici.medici.main.contacts.pending.allInvites.received

import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.main.contacts.pending.PendingContactActionListener
import md.medici.medici.main.contacts.pending.PendingContactItemLayout
import md.medici.medici.main.contacts.pending.PendingContactViewModel
import md.medici.medici.utils.recyclerView.AdapterModel

class ReceivedInvitesAdapterModel(contacts: List<Contact>, actionListener: PendingContactActionListener) :
        AdapterModel<PendingContactItemLayout> {
    /**
     * Rows keep the input list's order, and an empty list yields an empty array.
     */
    override val items: Array<PendingContactItemLayout> =
            contacts.map { PendingContactViewModel(it, actionListener) }
                    .map { PendingContactItemLayout(it) }
                    .toTypedArray()
}
