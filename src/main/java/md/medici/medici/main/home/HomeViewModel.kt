/*
 * Backs a home screen with a practitioner carousel, the selected state, loading flags,
 * practitioner invitations, chat start and a date-of-birth prompt. listenToCarouselUpdates turns
 * linked-practitioner count changes and chat-update notifications into refresh requests. It
 * combines those requests with the current state to reload the carousel into carouselSubject.
 * State comes from initializeState (cache or profile) or from getCurrentState/updateState (GPS or
 * IP). No carousel load happens until stateSubject has emitted at least once, so a state source
 * must run alongside listenToCarouselUpdates. carouselActivityIndicator is shared by carousel
 * loads and startChat.
 */
package md.medici.medici.main.home

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Optional
import javax.inject.Inject
import md.medici.medici.chat.ChatWebSocketsClient
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.LocationSource
import md.medici.medici.data.dto.PractitionerCarouselSlot
import md.medici.medici.data.dto.StateCode
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatStartWrapper
import md.medici.medici.data.dto.chat.isChatMessageAdded
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.data.dto.contacts.ContactStatus
import md.medici.medici.data.dto.contacts.ContactType
import md.medici.medici.data.dto.inapp.InAppMessageType
import md.medici.medici.data.dto.inapp.chatId
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.storage.UserDataStorage
import md.medici.medici.data.useCases.chat.LaunchChatActivity
import md.medici.medici.data.useCases.chat.LaunchChatActivityHandler
import md.medici.medici.data.useCases.chat.StartChat
import md.medici.medici.data.useCases.chat.StartChatHandler
import md.medici.medici.data.useCases.contacts.ReplyToInvitation
import md.medici.medici.data.useCases.contacts.ReplyToInvitationHandler
import md.medici.medici.data.useCases.location.GetCurrentState
import md.medici.medici.data.useCases.location.GetCurrentStateHandler
import md.medici.medici.data.useCases.practitioners.GetPractitionersCarousel
import md.medici.medici.data.useCases.practitioners.GetPractitionersCarouselHandler
import md.medici.medici.inapp.InAppMessageManager
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.getDisplayName
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class HomeViewModel @Inject constructor(
    private val appDataStorage: AppDataStorage,
    private val contactsModel: ContactsModel,
    private val profileModel: ProfileModel,
    private val userDataStorage: UserDataStorage,
    private val webSocketsHolder: ChatWebSocketsClient,
    private val inAppMessageManager: InAppMessageManager,
    private val carouselHandler: GetPractitionersCarouselHandler,
    private val getCurrentStateHandler: GetCurrentStateHandler,
    private val replyToInvitationHandler: ReplyToInvitationHandler,
    private val launchChatActivityHandler: LaunchChatActivityHandler,
    private val startChatHandler: StartChatHandler
) : ViewModel() {

    /**
     * Starts with an empty list, so a new subscriber always gets a value at once.
     */
    private val carouselSubject = BehaviorSubject.createDefault<List<PractitionerCarouselSlot>>(listOf())
    private val carouselRefreshSubject = PublishSubject.create<Unit>()
    /**
     * Has no initial value; an empty Optional means no state is known and is still an emission
     * that allows a carousel load.
     */
    private val stateSubject = BehaviorSubject.create<Optional<StateCode>>()
    private val carouselActivityIndicator = RxActivityIndicator()
    /**
     * A plain field that observeSkeletonLoading reads each time the indicator emits, not a stream
     * of its own.
     */
    private var skeletonLoading = true

    private val carouselLimit = 10

    fun observeCarousel(): Observable<List<PractitionerCarouselSlot>> {
        return carouselSubject.hide()
    }

    /**
     * True until the first carousel load after a state change has finished or failed.
     */
    fun isSkeletonLoading() = skeletonLoading

    fun observeSkeletonLoading(): Observable<Boolean> {
        // Shows the skeleton only while loading and before the first result for the current state.
        // After the first load, a refresh emits true from the indicator but false here.
        return carouselActivityIndicator.map { it && isSkeletonLoading() }.distinctUntilChanged()
    }

    fun observeState(): Observable<Optional<StateCode>> {
        return stateSubject.distinctUntilChanged()
    }

    fun observeCarouselLoading(): Observable<Boolean> {
        return carouselActivityIndicator.hide().distinctUntilChanged()
    }

    fun observeCountry(): Observable<CountryCode> {
        return profileModel.country
    }

    fun refreshCarousel() {
        carouselRefreshSubject.onNext(Unit)
    }

    fun listenToCarouselUpdates(errorHandler: ErrorHandler): Disposable {
        val disposables = CompositeDisposable()

        // skip(1) drops the count reported on subscription. Filtering before distinctUntilChanged
        // means counts 2, 0, 2 reach distinct as 2, 2, so they trigger one refresh, not two.
        val subscribeContactsUpdates = contactsModel.observeContactsCount(role = ContactRole.PRACTITIONER, statuses = arrayOf(ContactStatus.LINKED))
            .skip(1)
            .filter { it > 0 }
            .distinctUntilChanged()
            .subscribe { refreshCarousel() }
        subscribeContactsUpdates.addTo(disposables)

        // Chat ids from in-app messages and socket notifications are merged. The same chat id
        // arriving twice in a row, even once from each source, causes only one refresh.
        val subscribeWsNotificationsUpdates = Observable.merge(
            inAppMessageManager.newMessage()
                .filter { it.type == InAppMessageType.CHAT_UPDATE && it.chatId != null }
                .map { it.chatId!! },
            webSocketsHolder
                .notifications()
                .filter { it.isChatMessageAdded() && it.data!!.data.chatId != null }
                .map { it.data!!.data.chatId!! }
        )
            .distinctUntilChanged()
            .subscribe { refreshCarousel() }
        subscribeWsNotificationsUpdates.addTo(disposables)

        // Refresh requests are dropped while anything tracked by the shared indicator is loading,
        // including startChat. startWith gives one load as soon as a state is known. switchMap
        // discards an in-flight load when a newer request or state arrives.
        val subscribeCarouselUpdates = Observables.combineLatest(carouselRefreshSubject.filter { !carouselActivityIndicator.isLoading() }.startWith(Unit), observeState())
            .switchMap {
                // With no state, stateCode is null; at most carouselLimit (10) slots are
                // requested.
                carouselHandler.execute(GetPractitionersCarousel(stateCode = it.second.orNull(), size = carouselLimit))
                    .doOnNext { skeletonLoading = false }
                    .doOnError { skeletonLoading = false }
                    .trackObservable(carouselActivityIndicator)
                    .catchErrorJustComplete(errorHandler)
            }
            .subscribe { carouselSubject.onNext(it.carousel) }
        subscribeCarouselUpdates.addTo(disposables)

        return disposables
    }

    fun launchChat(chatId: String) {
        launchChatActivityHandler.execute(LaunchChatActivity(chatId = chatId))
    }

    fun observeInvitations(): Observable<List<Contact>> {
        return contactsModel.observeContacts(role = ContactRole.PRACTITIONER, types = arrayOf(ContactType.USER), statuses = arrayOf(ContactStatus.INVITATION_RECEIVED))
    }

    fun replyToInvitation(contact: Contact, accepted: Boolean): Observable<Unit> {
        return replyToInvitationHandler.execute(
            ReplyToInvitation(
                contactId = contact.id,
                accepted = accepted
            )
        ).map { }
    }

    /**
     * Tracked on the carousel indicator, so observeCarouselLoading reports true while a chat is
     * being started and carousel refreshes are ignored meanwhile.
     */
    fun startChat(userId: String, errorHandler: ErrorHandler): Observable<Chat> {
        return startChatHandler.execute(StartChat(chatParticipants = ChatStartWrapper(participants = listOf(userId))))
            .catchErrorJustComplete(errorHandler)
            .trackObservable(carouselActivityIndicator)
    }

    /**
     * Emits true when a state was found. The found value, or null, goes through updateState, which
     * can re-enable the skeleton.
     */
    fun getCurrentState(permissionRequest: () -> Observable<Boolean>): Observable<Boolean> {
        return getCurrentStateHandler.execute(GetCurrentState(LocationSource.GPS_OR_IP, permissionRequest))
            .doOnNext { updateState(it.orNull()) }
            .map { it.isPresent }
    }

    /**
     * Pushes straight into stateSubject and skips updateState, so skeletonLoading and the stored
     * state name are left unchanged.
     */
    fun initializeState(): Disposable {
        return getCurrentStateHandler.execute(GetCurrentState(LocationSource.CACHE_OR_PROFILE))
            .subscribe(stateSubject::onNext)
    }

    fun updateState(stateCode: StateCode?) {
        // Compares before emitting, so choosing the same state again keeps skeletonLoading false.
        // Before any emission, value is null and never equals an Optional, so the flag is set.
        if (stateSubject.value != Optional.ofNullable(stateCode))
            skeletonLoading = true
        stateSubject.onNext(Optional.ofNullable(stateCode))
        // Cleared to null when no state is given.
        appDataStorage.stateName = stateCode?.getDisplayName()
    }

    fun needDobInput(): Observable<Boolean> {
        // "!= true" treats both null and false as not yet shown. Once a missing birthday is seen,
        // the flag is stored, so every later call returns just(false).
        return if (userDataStorage.dobInputPresented != true) {
            profileModel.observePatient()
                .map { it.birthday == null }
                .doOnNext {
                    if (it)
                        userDataStorage.dobInputPresented = true
                }
        } else {
            Observable.just(false)
        }
    }
}
