/*
 * Keeps the contact list current. subscribeAll checks that contacts are loaded and fetches them
 * once. It then refetches whenever unread invitations exist or a user-registered chat message
 * arrives. Each fetch is its own subscription that retries on network errors via
 * retryWhenNetworkError and completes quietly on other errors.
 */
package md.medici.medici.data.sync

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import md.medici.medici.OpenForTesting
import md.medici.medici.chat.ChatWebSocketsClient
import md.medici.medici.data.dto.chat.ChatMessageContentType
import md.medici.medici.data.dto.chat.isChatMessageAdded
import md.medici.medici.data.dto.chat.isContentType
import md.medici.medici.data.dto.inapp.InAppMessageType
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.useCases.contacts.Contacts
import md.medici.medici.data.useCases.contacts.ContactsHandler
import md.medici.medici.inapp.InAppMessageManager
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.retryWhenNetworkError

@OpenForTesting
class ContactsUpdater @Inject constructor(
    private val inAppMessageManager: InAppMessageManager,
    private val webSocketsHolder: ChatWebSocketsClient,
    private val contactsHandler: ContactsHandler,
    private val contactsModel: ContactsModel
) {

    private fun ensureContactsLoaded() = contactsModel.checkContactsLoaded()

    /**
     * Any positive unread invitation count, such as 2, triggers a fetch; a count of 0 is filtered
     * out.
     */
    private fun listenToInvites() = inAppMessageManager.unreadCount(InAppMessageType.INVITATION)
        .filter { it > 0 }
        .subscribe { fetchContacts() }

    private fun listenToNewContacts() = webSocketsHolder.notifications()
        .filter { it.isChatMessageAdded() && it.isContentType(ChatMessageContentType.USER_REGISTERED) }
        .subscribe { fetchContacts() }

    /**
     * Each call starts a new subscription. Only the one made directly in subscribeAll is added to
     * its composite.
     */
    private fun fetchContacts() = contactsHandler.execute(Contacts())
        .retryWhenNetworkError(1000L)
        .catchErrorJustComplete()
        .subscribe()

    /**
     * Disposing the result stops the loaded check, both listeners and the initial fetch.
     */
    fun subscribeAll(): Disposable {
        return CompositeDisposable().apply {
            ensureContactsLoaded().addTo(this)
            fetchContacts().addTo(this)
            listenToInvites().addTo(this)
            listenToNewContacts().addTo(this)
        }
    }

}
