/*
 * Backs a contact profile screen by exposing BehaviorSubjects that the view observes.
 * initializeProfile stores the user id, starts a network fetch of the contact and subscribes to
 * the contacts and profile models to fill the specialty, contact and call modal subjects.
 * Subclasses supply fetchProfile and may add their own subscriptions through loadExtras.
 * replyToInvitation and startChat read the stored id, so initializeProfile must run before them.
 */
package md.medici.medici.main.contactProfile

import androidx.lifecycle.ViewModel

import com.medici.R

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

import java.util.Optional

import md.medici.medici.chat.CallModalProperties
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatStartWrapper
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.useCases.call.LaunchCallActivityHandler
import md.medici.medici.data.useCases.chat.LaunchChatActivity
import md.medici.medici.data.useCases.chat.LaunchChatActivityHandler
import md.medici.medici.data.useCases.chat.StartChat
import md.medici.medici.data.useCases.chat.StartChatHandler
import md.medici.medici.data.useCases.contacts.FetchContact
import md.medici.medici.data.useCases.contacts.FetchContactHandler
import md.medici.medici.data.useCases.contacts.ReplyToInvitation
import md.medici.medici.data.useCases.contacts.ReplyToInvitationHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.recyclerView.AdapterModel
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

abstract class ContactProfileViewModel(
    val contactsModel: ContactsModel,
    private val profileModel: ProfileModel,
    private val startChatHandler: StartChatHandler,
    private val launchChatActivityHandler: LaunchChatActivityHandler,
    launchCallActivityHandler: LaunchCallActivityHandler,
    private val replyToInvitationHandler: ReplyToInvitationHandler,
    private val fetchContactHandler: FetchContactHandler
) : ViewModel() {

    /**
     * The text subjects start with empty values so subscribers always have something to render;
     * contact, callModalProperties and adapterModel have no seed and emit only once a value is
     * pushed.
     */
    val name = BehaviorSubject.createDefault<CharSequence>("")
    val specialty = BehaviorSubject.createDefault<CharSequence>("")
    val profilePicture = BehaviorSubject.createDefault<String>("")
    val contact = BehaviorSubject.create<Optional<Contact>>()
    val callModalProperties = BehaviorSubject.create<CallModalProperties>()
    val adapterModel = BehaviorSubject.create<AdapterModel<ContactProfileItemLayout>>()

    val activityIndicator = RxActivityIndicator()
    val chatButtonIndicator = ButtonLoadingIndicator(R.string.empty)

    val callIndicator = RxActivityIndicator()

    val replyButtonIndicator = ButtonLoadingIndicator(R.string.empty)
    val replyIndicator = RxActivityIndicator()

    /**
     * Set only by initializeProfile; reading it before that, as replyToInvitation and startChat
     * do, throws UninitializedPropertyAccessException.
     */
    protected lateinit var userUid: String

    abstract fun fetchProfile(userUid: String, errorHandler: ErrorHandler?): Observable<Boolean>

    fun initializeProfile(userUid: String, errorHandler: ErrorHandler): Disposable {
        this.userUid = userUid

        // Every subscription made here goes into this one disposable, and it is returned, so the
        // caller disposes it to stop them all at once.
        val disposable: CompositeDisposable = CompositeDisposable()

        // The emitted values are discarded; only the request's side effects and its progress on
        // activityIndicator matter here.
        fetchContactHandler.execute(FetchContact(userUid, DataSource.PREFER_NETWORK))
            .catchErrorJustComplete(errorHandler)
            .trackObservable(activityIndicator)
            .subscribe()
            .addTo(disposable)

        // The specialty is pushed before the filter below, so it updates on every emission. The
        // contact subject only gets emissions whose key, hash(status) * 31 + hash(available),
        // differs from the previous key; an empty Optional makes both hashes 0, so its key is 0.
        contactsModel.observeContactOptional(userUid)
            .doOnNext {
                it.orNull()?.specialtyName?.let {
                    specialty.onNext(it)
                }
            }
            // only changes of status or availability are passed on
            .distinctUntilChanged { c -> c.orNull()?.status.hashCode() * 31 + c.orNull()?.available.hashCode() }
            .doOnNext(contact::onNext)
            .subscribe()
            .addTo(disposable)

        // startWith(Optional.empty()) lets combineLatest emit as soon as the profile language
        // arrives, with a null contact language, instead of waiting for the first contact.
        Observables.combineLatest(contact.startWith(Optional.empty()), profileModel.language)
            .map { (optionalContact, language) ->
                CallModalProperties(false, language, optionalContact.orNull()?.language, true, false)
            }
            .subscribe(callModalProperties::onNext)
            .addTo(disposable)

        loadExtras(userUid, errorHandler).addTo(disposable)

        return disposable
    }

    fun openChat(chatId: String) {
        launchChatActivityHandler.execute(LaunchChatActivity(chatId))
    }

    /**
     * Hook for subclasses to add subscriptions; the base version adds nothing. The result is added
     * to initializeProfile's composite, so it is disposed together with the profile subscriptions.
     */
    open fun loadExtras(userUid: String, errorHandler: ErrorHandler): Disposable {

        return Disposables.empty()
    }

    /**
     * Uses only the first contact emitted for the stored user, sends the reply with that contact's
     * id, and maps every result to Unit.
     */
    fun replyToInvitation(accepted: Boolean, errorHandler: ErrorHandler): Observable<Unit> {
        return contactsModel.observeContact(userUid).take(1)
            .flatMap { contact ->
                replyToInvitationHandler.execute(ReplyToInvitation(contact.id, accepted))
            }.catchErrorJustComplete(errorHandler)
            .map { }
    }

    /**
     * The chat's participant list holds only the stored user id; progress shows on the same
     * activityIndicator as the profile fetch.
     */
    fun startChat(errorHandler: ErrorHandler): Observable<Chat> {
        return startChatHandler.execute(StartChat(ChatStartWrapper(listOf(userUid))))
            .catchErrorJustComplete(errorHandler)
            .trackObservable(activityIndicator)
    }
}
