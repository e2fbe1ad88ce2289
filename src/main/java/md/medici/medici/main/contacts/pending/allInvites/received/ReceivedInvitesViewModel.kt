/*
 * Supplies received invitations and sends accept or reject replies. Contacts come from
 * ContactsModel, filtered to INVITATION_RECEIVED status and the given role, and replies go through
 * ReplyToInvitationHandler.
 */
package md.medici.medici.main.contacts.pending.allInvites.received

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.data.dto.contacts.ContactStatus
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.useCases.contacts.ReplyToInvitation
import md.medici.medici.data.useCases.contacts.ReplyToInvitationHandler

class ReceivedInvitesViewModel @Inject constructor(private val contactsModel: ContactsModel,
                                                   private val replyToInvitationHandler: ReplyToInvitationHandler) : ViewModel() {

    fun observeReceivedInvites(role : ContactRole?): Observable<List<Contact>> {
        // The role is passed through unchanged, so a null role is handed as is to ContactsModel.
        return contactsModel.observeContacts(null, role, null,
                arrayOf(ContactStatus.INVITATION_RECEIVED),
                false, true
        )
    }

    fun replyToInvitation(contact: Contact, accepted : Boolean) =
            if (TextUtils.isEmpty(contact.id))
                Observable.empty()
            else {
                replyToInvitationHandler.execute(ReplyToInvitation(contact.id, accepted))
            }

}
