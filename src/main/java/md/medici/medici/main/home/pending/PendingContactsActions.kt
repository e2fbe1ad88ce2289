/*
 * Defines what a pending-contact card can ask for: answering an invitation with its own activity
 * indicator, or opening the contact's profile.
 */
package md.medici.medici.main.home.pending

import android.widget.ImageView
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.utils.rx.RxActivityIndicator

interface PendingContactsActions {
     fun onReplyToInvitation(contact: Contact, accept: Boolean, activityIndicator: RxActivityIndicator): Unit
     fun onViewProfile(contact: Contact, view: ImageView): Unit
}
