/*
 * Provides incoming practitioner invitations for the pending-contacts screen and sends replies to
 * them. It holds the activity indicator up until the first list arrives.
 */
package md.medici.medici.main.home.pending

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.data.dto.contacts.ContactStatus
import md.medici.medici.data.dto.contacts.ContactType
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.useCases.contacts.ReplyToInvitation
import md.medici.medici.data.useCases.contacts.ReplyToInvitationHandler
import md.medici.medici.utils.rx.RxActivityIndicator

class PendingContactsViewModel @Inject constructor(
  private val contactsModel: ContactsModel,
  private val replyToInvitationHandler: ReplyToInvitationHandler
) : ViewModel() {

  val activityIndicator = RxActivityIndicator()

  /**
   * Emits whether any linked practitioner user exists and drops repeats. For example, counts 0, 2,
   * 3 give false, true.
   */
  private fun observeHasContacts(): Observable<Boolean> = contactsModel
    .observeContactsCount(
      statuses = arrayOf(ContactStatus.LINKED),
      role = ContactRole.PRACTITIONER,
      types = arrayOf(ContactType.USER)
    ).map { it > 0 }
    .distinctUntilChanged()

  /**
   * Defer gives each subscriber its own AtomicBoolean, so each subscription decrements the
   * indicator exactly once. That happens on the first list or, if none arrives, on termination or
   * disposal. take(1) only waits for the first count result; its value is ignored.
   */
  fun observePendingContacts(): Observable<List<Contact>> = Observable.defer {
    val decremented = AtomicBoolean(false)
    observeHasContacts()
      .doOnSubscribe { activityIndicator.increment() }
      .take(1)
      .switchMap {
        contactsModel
          .observeContacts(
            statuses = arrayOf(ContactStatus.INVITATION_RECEIVED),
            role = ContactRole.PRACTITIONER,
            types = arrayOf(ContactType.USER)
          )
      }
      .doOnNext { if (decremented.compareAndSet(false, true)) activityIndicator.decrement() }
      .doFinally { if (decremented.compareAndSet(false, true)) activityIndicator.decrement() }
  }

  /**
   * Discards the handler's result so callers see only completion or an error.
   */
  fun replyToInvitation(contact: Contact, accepted: Boolean): Observable<Unit> = replyToInvitationHandler
    .execute(ReplyToInvitation(contact.id, accepted))
    .map { }
}
