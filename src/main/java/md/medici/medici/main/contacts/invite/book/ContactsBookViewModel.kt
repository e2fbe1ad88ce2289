/*
 * Loads device contacts, turns each valid one into a single row or a phone/email group, and
 * publishes a filtered, name-sorted adapter model whenever the list or search query changes. The
 * contacts subject holds mutable row objects: the callbacks flip flags in place and then re-emit
 * the same list, which rebuilds the adapter model and the selected count. adapterModel only emits
 * after loadContacts has been called, and only while its returned disposable is kept alive.
 * sendInvites reads the selection at call time and reports progress through activityIndicator.
 */
package md.medici.medici.main.contacts.invite.book

import android.content.ContentResolver
import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import md.medici.medici.analytics.AnalyticsHandler
import md.medici.medici.analytics.AnalyticsHolder
import md.medici.medici.analytics.TrackedEvent
import md.medici.medici.data.dto.common.Expandable
import md.medici.medici.data.dto.common.Selectable
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.data.dto.contacts.LocalContact
import md.medici.medici.data.useCases.contacts.LocalContacts
import md.medici.medici.data.useCases.contacts.LocalContactsHandler
import md.medici.medici.data.useCases.contacts.SendInvites
import md.medici.medici.data.useCases.contacts.SendInvitesHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.bindTo
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class ContactsBookViewModel @Inject constructor(
    private val localContactsHandler: LocalContactsHandler,
    private val sendInvitesHandler: SendInvitesHandler,
    override val analyticsHandler: AnalyticsHandler
) : ViewModel(), ContactsBookCallbacks, AnalyticsHolder {

    /**
     * Starts as an empty list, so value!! in the callbacks and in getSelectedContacts has a list
     * even before loading finishes.
     */
    val contacts = BehaviorSubject.createDefault(emptyList<ContactItem>())
    /**
     * The default empty query is contained in every name, so all contacts show until the user
     * types.
     */
    val searchQuery = BehaviorSubject.createDefault("")

    val activityIndicator = RxActivityIndicator()
    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.empty, false)

    /**
     * Has no default and is fed only by the stream built in loadContacts.
     */
    val adapterModel: BehaviorSubject<ContactBookAdapterModel> = BehaviorSubject.create()

    /**
     * Mutates the group in place; re-emitting the same list instance is what makes combineLatest
     * rebuild the adapter model.
     */
    override fun changeState(model: Expandable<Selectable<LocalContact>, LocalContactGroup>) {
        model.isExpanded = !model.isExpanded
        contacts.onNext(contacts.value!!)
    }

    /**
     * The type argument is ignored; only the given Selectable toggles, whether it is a standalone
     * row or the phone or email entry of a group.
     */
    override fun changedSelection(type: InviteType, contact: Selectable<LocalContact>) {
        contact.isSelected = !contact.isSelected
        contacts.onNext(contacts.value!!)
    }


    /**
     * Both subscriptions are added to the returned CompositeDisposable; disposing it stops loading
     * and adapter updates.
     */
    fun loadContacts(contentResolver: ContentResolver, withNumber: Boolean, errorHandler: ErrorHandler): Disposable {
        val disposables = CompositeDisposable()

        localContactsHandler
            .execute(LocalContacts(contentResolver, withNumber))
            .catchErrorJustComplete(errorHandler)
            .map { it.filter { it.isValid() }.map {
                // Contacts flagged by getMultipleContactType become collapsed groups with separate
                // phone and email choices; all others become one unselected row.
                if(it.getMultipleContactType()) ContactItem.Group(Expandable(false, LocalContactGroup(it))) else ContactItem.Contact(Selectable(false, it))
            } }
            .subscribe(contacts::onNext)
            .addTo(disposables)

        // Filter by the search query (case-insensitive) and sort by full name
        Observable.combineLatest(
            contacts,
            searchQuery.distinctUntilChanged(),
            BiFunction<List<ContactItem>, String, List<ContactItem>> { contacts, query ->
                contacts.filter { it.getContact().getFullName().contains(query, true) }
                    .sortedBy { it.getContact().getFullName() }
            })
            .map { ContactBookAdapterModel(it, this@ContactsBookViewModel) }
            .bindTo(adapterModel)
            .addTo(disposables)

        return disposables
    }

    /**
     * Yields one InviteType per selected choice. A single row invites by phone if it has a number,
     * otherwise by email. A group can yield both, email first. For example, a selected single with
     * a phone plus a fully selected group gives [Phone, Email, Phone].
     */
    private fun getSelectedContacts(): List<InviteType> {
        return contacts.value!!.fold<ContactItem, MutableList<InviteType>>(mutableListOf()) { acc, contactItem ->
            acc.addAll(
                when(contactItem) {
                    is ContactItem.Contact -> if(contactItem.selectable.isSelected) {
                        if(contactItem.selectable.item.phoneNumber != null) listOf(
                                InviteType.Phone(contactItem.getContact())
                            ) else listOf(
                                InviteType.Email(contactItem.getContact())
                            )
                    } else {
                        emptyList()
                    }
                    is ContactItem.Group -> {
                        mutableListOf<InviteType>().apply {
                            if(contactItem.expandable.group.email.isSelected) {
                                add(InviteType.Email(contactItem.getContact()))
                            }
                            if(contactItem.expandable.group.phone.isSelected) {
                                add(InviteType.Phone(contactItem.getContact()))
                            }
                        }
                    }
                }
            )
            // fold reuses the one mutable list, so returning acc carries the appends forward to
            // the next item.
            acc
        }
    }

    fun logInviteCount(count: Int) {
        onTrackEvent(TrackedEvent.SendInviteFromPhoneClicked(count))
    }

    /**
     * Counts choices, not people: a group with both phone and email selected adds 2.
     * distinctUntilChanged drops re-emissions, such as expand toggles, that leave the count
     * unchanged.
     */
    fun observeSelectedCount(): Observable<Int> {
        return contacts.map {
            it.fold(0) { acc, contactItem ->
                acc +
                        when(contactItem) {
                            is ContactItem.Contact -> if(contactItem.selectable.isSelected) 1 else 0
                            is ContactItem.Group -> (if(contactItem.expandable.group.email.isSelected) 1 else 0) +
                                    (if(contactItem.expandable.group.phone.isSelected) 1 else 0)
                        }
            }
        }.distinctUntilChanged()
    }

    /**
     * getSelectedContacts runs when this method is called, not on subscribe, so selection changes
     * made afterwards are not sent; map { } reduces each result to Unit.
     */
    fun sendInvites(contactRole: ContactRole): Observable<Unit> {
        return sendInvitesHandler.execute(SendInvites(getSelectedContacts(), contactRole))
            .map { }
            .trackObservable(activityIndicator)
    }
}
