/*
 * Loads the inbox and builds its paged list for the inbox screens. loadInbox fetches the chats and
 * then their last messages, allows only one such request at a time, and reports progress through
 * chatsLoadingIndicator. observeInbox rebuilds the paged list whenever contacts change, wrapping
 * each chat in an item view model whose click launches that chat. The fragment sets
 * firstVisibleItemPosition, and it is read each time a paged list is built.
 */
package md.medici.medici.main.inbox

import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toObservable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import md.medici.medici.MediciApplication
import md.medici.medici.analytics.AnalyticsHolder
import md.medici.medici.chat.InboxItemLayout
import md.medici.medici.chat.InboxItemViewModel
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.models.InboxModel
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.useCases.chat.LastMessages
import md.medici.medici.data.useCases.chat.LastMessagesHandler
import md.medici.medici.data.useCases.chat.LaunchChatActivity
import md.medici.medici.data.useCases.chat.LaunchChatActivityHandler
import md.medici.medici.data.useCases.inbox.Inbox
import md.medici.medici.data.useCases.inbox.InboxHandler
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

abstract class InboxAbstractViewModel(
        private val inboxModel: InboxModel,
        private val contactsModel: ContactsModel,
        private val inboxHandler: InboxHandler,
        private val appDataStorage: AppDataStorage,
        private val lastMessagesHandler: LastMessagesHandler,
        private val launchChatActivityHandler: LaunchChatActivityHandler,
        private val chatMessageToTitleConverter: ChatMessageTitleConverter,
        private val application: MediciApplication
) : ViewModel(), AnalyticsHolder {
    /**
     * Starts out disposed so the first loadInbox call goes through. It stays undisposed while a
     * request runs, and an RxJava subscription becomes disposed once it terminates.
     */
    private var inboxDisposable: Disposable = Disposables.disposed()
    fun launchChat(chat: Chat) {
        launchChatActivityHandler.execute(LaunchChatActivity(chat.chatId))
    }

    fun loadInbox(errorHandler: ErrorHandler, force: Boolean): Disposable {
        // A load is still running
        if (!inboxDisposable.isDisposed) {
            return Disposables.empty()
        }

        // Without force, an inbox that is already loaded is not fetched again: the call returns an
        // empty Disposable and starts nothing.
        if (!force && inboxModel.isInboxLoaded()) {
            return Disposables.empty()
        }

        // The indicator tracks the whole chain, covering both the inbox request and the
        // last-messages request.
        val inboxDisposable = inboxHandler.execute(Inbox())
                .flatMap { chats -> lastMessagesHandler.execute(LastMessages(chats)) }
                .trackObservable(chatsLoadingIndicator)
                .catchErrorJustComplete(errorHandler)
                .subscribe()
        this.inboxDisposable = inboxDisposable
        return inboxDisposable
    }

    fun observeInbox(keyword: String? = null): Observable<PagedList<InboxItemLayout>> {
        val userId = appDataStorage.userId
        // Without a stored user id, no items can be built, so the stream completes without
        // emitting.
        return if (userId != null) {
            // switchMap drops the previous paged list when contacts change, so the items are
            // always built against the latest contacts.
            contactsModel.observeContacts()
                    .switchMap { contacts ->
                        val dataSourceFactory = inboxModel.observeInbox(keyword).mapByPage { chats ->
                            chats.map {
                                InboxItemViewModel(it, contacts, userId, chatMessageToTitleConverter, application, ::launchChat)
                            }.map {
                                InboxItemLayout(it)
                            }
                        }
                        // Uses a page size of 10. The initial load key is the last first-visible
                        // position, so a value of 25 builds the new list around row 25 instead of
                        // row 0.
                        dataSourceFactory.toObservable(10, firstVisibleItemPosition, notifyScheduler = AndroidSchedulers.mainThread())
                    }
        } else {
            Observable.empty()
        }
    }

    /**
     * The count comes straight from the model and uses the same optional keyword filter as
     * observeInbox.
     */
    fun observeInboxCount(keyword: String? = null) = inboxModel.observeInboxCount(keyword)

    val chatsLoadingIndicator = RxActivityIndicator()

    /**
     * The fragment's scroll listener writes this value, and it is never negative.
     */
    var firstVisibleItemPosition = 0
}
