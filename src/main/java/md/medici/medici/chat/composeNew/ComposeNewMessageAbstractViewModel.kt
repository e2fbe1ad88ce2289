/*
 * Holds the compose screen's state as BehaviorSubjects, so the activity receives the current value
 * as soon as it subscribes. It delegates contact loading, the session check and shared-document
 * extraction to injected handlers. The contacts count comes from ContactsModel, and its first
 * emission is tracked by progressBarIndicator, so the overlay shows until that count is known.
 */
package md.medici.medici.chat.composeNew

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import md.medici.medici.data.dto.SharedContent
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.storage.SessionValidator
import md.medici.medici.data.useCases.contacts.Contacts
import md.medici.medici.data.useCases.contacts.ContactsHandler
import md.medici.medici.data.useCases.documents.GetSharedDocuments
import md.medici.medici.data.useCases.documents.GetSharedDocumentsHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.Title
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

@Suppress("MemberVisibilityCanBePrivate")
abstract class ComposeNewMessageAbstractViewModel(
        protected val contactsModel: ContactsModel,
        private val contactsHandler: ContactsHandler,
        private val sessionHelper: SessionValidator,
        private val sharedContentHandler: GetSharedDocumentsHandler
) : ViewModel() {

    protected val contacts: ContactsModel get() = contactsModel

    /**
     * Starts with an empty string, so the activity's query subscription fires at once and sets
     * shouldScrollToTop before any typing.
     */
    val searchQuery: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    val title = BehaviorSubject.createDefault(Title.ResourceText(R.string.compose_new_message_title))

    val description = BehaviorSubject.createDefault("")
    val descriptionVisible = BehaviorSubject.createDefault(false)

    val startButtonVisible = BehaviorSubject.createDefault(false)

    val activityIndicator = RxActivityIndicator()
    val progressBarIndicator = RxActivityIndicator()
    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.start, false)

    private val disposables = CompositeDisposable()

    /**
     * take(1) limits tracking to the first count. Later count updates never show the progress
     * overlay.
     */
    init {
        // Initial contacts count load drives the progress bar
        contactsModel
            .observeContactsCount()
            .take(1L)
            .trackObservable(progressBarIndicator)
            .subscribe()
            .addTo(disposables)
    }

    fun onVisiblePositionChanged(position: Int?) = Unit

    fun isSessionValid() = sessionHelper.isAuthorized()

    fun getSharedContent(intent: Intent): SharedContent? = sharedContentHandler.execute(GetSharedDocuments(intent))

    /**
     * Failures are reported through errorHandler and end the stream without an error. Each result
     * is mapped to Unit, so callers only see that loading produced output.
     */
    fun loadContacts(errorHandler: ErrorHandler): Observable<Unit> = contactsHandler.execute(Contacts())
        .catchErrorJustComplete(errorHandler)
        .map { }

    /**
     * This count drives the empty state and whether the chips input is enabled.
     */
    fun observeContactsCount(): Observable<Int> = contactsModel.observeContactsCount()

    /**
     * Disposing here also stops the init tracking if the view model is cleared before the first
     * count arrives.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

}
