/*
 * Builds the compose screen's contact list, reports whether the current search has any contacts,
 * and sends the request that starts or extends a chat. The searchQuery and activityIndicator
 * streams are shared by these methods. A search change rebuilds the list and the count, and a
 * change in the indicator rebuilds the list so items reflect whether a request is in flight.
 */
package md.medici.medici.chat.composeNew

import androidx.paging.PagedList
import androidx.paging.toObservable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject
import md.medici.medici.chat.contacts.ContactSelectableItemViewModel
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatStartWrapper
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.storage.SessionValidator
import md.medici.medici.data.useCases.chat.AddParticipant
import md.medici.medici.data.useCases.chat.AddParticipantHandler
import md.medici.medici.data.useCases.chat.StartChat
import md.medici.medici.data.useCases.chat.StartChatHandler
import md.medici.medici.data.useCases.contacts.ContactsHandler
import md.medici.medici.data.useCases.documents.GetSharedDocumentsHandler
import md.medici.medici.main.contacts.ContactLayout
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.rx.trackObservable

/**
 * The first four dependencies go to the base class, and only the two handlers are kept here for
 * startChat.
 */
class ComposeNewMessageViewModel @Inject constructor(
    contactsModel: ContactsModel,
    contactsHandler: ContactsHandler,
    sessionHelper: SessionValidator,
    sharedContentHandler: GetSharedDocumentsHandler,
    private val startChatHandler: StartChatHandler,
    private val addParticipantHandler: AddParticipantHandler
) : ComposeNewMessageAbstractViewModel(
    contactsModel,
    contactsHandler,
    sessionHelper,
    sharedContentHandler
) {
    fun observeContacts(onClick: (Contact) -> Unit): Observable<PagedList<ContactLayout>> {
        // combineLatest emits only after both streams have emitted, and distinctUntilChanged drops
        // repeated pairs. switchMap drops the previous paged source, so typing "an" while idle
        // shows ("an", false), and a request starting then rebuilds the same query as ("an",
        // true).
        return Observables.combineLatest(searchQuery, activityIndicator)
            .distinctUntilChanged()
            .switchMap {
                val (query, progress) = it
                // Each contact is wrapped with the inverse of progress and paged ten at a time.
                // The two false flags and the two nulls are the same for every item.
                contactsModel.observePagedContacts(keyword = query)
                    .map<ContactLayout> { contact ->
                        ContactLayout.ChatSelectableContact(
                            ContactSelectableItemViewModel(
                                contact,
                                contact.available,
                                false,
                                false,
                                !progress,
                                onClick = { onClick(contact) }
                            ),
                            null,
                            null
                        )
                    }
                    .toObservable(pageSize = 10)
            }
    }

    /**
     * Counts contacts for each query and maps the count to count > 0. A count of 0 gives false,
     * and only changes reach subscribers.
     */
    fun observeHasContacts(): Observable<Boolean> = searchQuery.switchMap {
        contactsModel.observeContactsCount(it)
    }.map {
        it > 0
    }.distinctUntilChanged()

    /**
     * With a [chatId] the contact is added to that chat, which is emitted; without one a chat with
     * the contact is started.
     */
    fun startChat(contact: Contact, chatId: String?, errorHandler: ErrorHandler): Observable<Chat> {
        // A contact without a userUid still yields a participant list with one entry, an empty
        // string.
        val wrapper = ChatStartWrapper(listOf(contact.userUid ?: ""))

       // activityIndicator follows this request and gates the chips and contact items. Errors go
       // to errorHandler and the stream completes without emitting.
       val request = if (chatId == null) startChatHandler.execute(StartChat(wrapper))
           else addParticipantHandler.execute(AddParticipant(chatId, wrapper.participants))
       // Tracking wraps the raw request ahead of the error catch, so the indicator follows the
       // request whether it succeeds or fails.
       return request
           .trackObservable(activityIndicator)
           .catchErrorJustComplete(errorHandler)
    }
}
