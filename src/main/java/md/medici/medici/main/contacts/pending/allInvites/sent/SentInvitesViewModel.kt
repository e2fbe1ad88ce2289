/*
 * Supplies the stream of sent invitations from ContactsModel: contacts of email, phone or user
 * type whose status is INVITATION_SENT, narrowed by an optional role.
 */
package md.medici.medici.main.contacts.pending.allInvites.sent

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.data.dto.contacts.ContactStatus
import md.medici.medici.data.dto.contacts.ContactType
import md.medici.medici.data.models.ContactsModel
import javax.inject.Inject

class SentInvitesViewModel @Inject constructor(
        private val contactsModel: ContactsModel
) : ViewModel() {

    /**
     * A null role is passed on unchanged, so observeContacts decides how to treat it.
     */
    fun observeSentInvites(role: ContactRole?): Observable<List<Contact>> = contactsModel.observeContacts(
                role = role,
                types = arrayOf(ContactType.EMAIL, ContactType.PHONE, ContactType.USER),
                statuses = arrayOf(ContactStatus.INVITATION_SENT)
        )
}
