/*
 * Holds the search query and turns each value into a paged stream of contact rows and a
 * has-matches flag. Both streams switchMap on the query subject, so each new query drops the
 * previous query's stream. The role must be set before subscribing, since it is read inside every
 * switch.
 */
package md.medici.medici.main.contacts.search

import androidx.lifecycle.ViewModel
import androidx.paging.toObservable
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.main.contacts.ContactDisplay
import md.medici.medici.main.contacts.ContactItemViewModel
import md.medici.medici.main.contacts.ContactLayout
import md.medici.medici.main.contacts.ContactsPagedDataComposer
import md.medici.medici.main.contacts.viewBinders.SimpleContactViewBinder
import md.medici.medici.utils.isPractitionersFlavor
import md.medici.medici.utils.recyclerView.PagedListData

class ContactsSearchViewModel @Inject constructor(private val contactsModel: ContactsModel): ViewModel() {

    var role: ContactRole? = null

    /**
     * Replays the latest query, starting empty, to each new subscriber.
     */
    val searchQuery: Subject<String> = BehaviorSubject.createDefault("")

    /**
     * This is true only in the practitioners flavor with a role other than PRACTITIONER, a null
     * role included.
     */
    fun shouldUseTypedAdapter() = isPractitionersFlavor() && role != ContactRole.PRACTITIONER

    fun observeContacts(listener: ContactDisplay): Observable<PagedListData<ContactLayout>> {
        return searchQuery.switchMap { query ->
            val factory = contactsModel.observePagedContacts(query, role).map<ContactLayout> { contact ->
                ContactLayout.SimpleContact(
                    ContactItemViewModel(contact, contact.available, true, SimpleContactViewBinder()) {
                        // Each row's click calls back to the display with its contact. The label
                        // depends on whether the contact is a phone user.
                        listener.show(contact)
                    },
                    if (contact.isPhoneUser) R.string.available_by_sms else R.string.medici_users,
                    null)
            }
            // Pages of 10 with main-thread notifications. The composer receives the same query,
            // role and adapter choice.
            factory.toObservable(10, notifyScheduler = AndroidSchedulers.mainThread())
                .compose(
                    ContactsPagedDataComposer(
                        contactsModel,
                        query,
                        role,
                        useTypedAdapter = shouldUseTypedAdapter()
                    )
                )
        }
    }

    fun observeHasContacts(): Observable<Boolean> = searchQuery.switchMap { query ->
        contactsModel.observeContactsCount(query, role)
    }.map { it > 0 }.distinctUntilChanged()
}
