/*
 * Pages practitioner search results for the location and name in searchParams and keeps the
 * accumulated rows in an insertion-ordered map keyed by row identity. searchPractitioners builds
 * the pipeline: it fetches one page, then combines it with contacts, invitation statuses and
 * provider-network members to give each row an invitation state. Taps on a row or its button pick
 * an action from that state, and the resulting observable goes to the listener to run. Linking
 * posts LOADING, PENDING or ADD statuses to contactsModel, which come back through
 * invitationStatuses and rebuild the affected rows.
 */
package md.medici.medici.main.addDoctors.doctorsSearchResult

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.functions.Function4
import javax.inject.Inject
import md.medici.medici.data.dto.NpiSearchPractitioner
import md.medici.medici.data.dto.chat.ChatStartWrapper
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.data.dto.contacts.ContactStatus
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.models.ProviderNetworkQueries
import md.medici.medici.data.useCases.chat.LaunchChatActivity
import md.medici.medici.data.useCases.chat.LaunchChatActivityHandler
import md.medici.medici.data.useCases.chat.StartChat
import md.medici.medici.data.useCases.chat.StartChatHandler
import md.medici.medici.data.useCases.contacts.Contacts
import md.medici.medici.data.useCases.contacts.ContactsHandler
import md.medici.medici.data.useCases.contacts.LinkToPractitioner
import md.medici.medici.data.useCases.contacts.LinkToPractitionerHandler
import md.medici.medici.data.useCases.registration.SearchForPractitioners
import md.medici.medici.data.useCases.registration.SearchForPractitionersHandler
import md.medici.medici.main.addDoctors.ProviderLocation
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchError
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class DoctorsSearchResultViewModel @Inject constructor(
        private val contactsModel: ContactsModel,
        private val providerNetworkModel: ProviderNetworkQueries,
        private val searchForPractitionersHandler: SearchForPractitionersHandler,
        private val startChatHandler: StartChatHandler,
        private val launchChatActivityHandler: LaunchChatActivityHandler,
        private val linkToPractitionerHandler: LinkToPractitionerHandler,
        private val contactsHandler: ContactsHandler
) : ViewModel() {
    /**
     * Being a BehaviorSubject, this hands the last params to a subscription made later, and each
     * new emission starts a new page request.
     */
    val searchParams = BehaviorSubject.create<ProviderLocation>()
    /**
     * Starts true and afterwards is true only when a page came back full, e.g. 20 of 20 results
     * gives true, 13 gives false.
     */
    val canLoadMore = BehaviorSubject.createDefault(true)
    val activityIndicator = RxActivityIndicator()
    /**
     * Kept apart from activityIndicator so starting a chat does not trip the loading guard in
     * searchPractitioners.
     */
    val chatActivityIndicator = RxActivityIndicator()
    /**
     * A LinkedHashMap keeps the order in which rows first arrived across pages, and storing a row
     * under an existing identity replaces it without moving it.
     */
    private val doctors = BehaviorSubject.create<LinkedHashMap<Int, DoctorItemViewModel>>()
    private val contacts: Observable<List<Contact>> = contactsModel.observeContacts()
    /**
     * startWith(mapOf()) lets combineLatest emit before any invitation status has been posted.
     */
    private val invitationStatuses: Observable<Map<NpiSearchPractitioner, ContactInvitation>> =
            contactsModel.observeInvitationStatuses().startWith(mapOf())

    /**
     * Both the page size sent to the search and the full-page test behind canLoadMore.
     */
    private val querySize = 20

    /**
     * Emits a fresh list snapshot of the rows each time the map is re-emitted.
     */
    fun observeDoctors(): Observable<List<DoctorItemViewModel>> {
        return doctors.map { it.values.toList() }
    }

    fun searchPractitioners(errorHandler: ErrorHandler, listener: DoctorsSearchResultView): Observable<Unit> {
        // Returns at once while a page is loading, so two requests cannot read the same offset and
        // fetch the same page twice.
        if (this.activityIndicator.isLoading()) {
            return Observable.empty()
        }

        // The offset is the number of rows already held, read when params arrive, e.g. 40 loaded
        // rows request offset 40, size 20.
        val observable = searchParams
                .flatMap { params ->
                    searchForPractitionersHandler
                            .execute(
                                    SearchForPractitioners(
                                            lat = params.getLocation().latitude?.toString(),
                                            lng = params.getLocation().longitude?.toString(),
                                            query = params.getProviderName(),
                                            offset = doctors.value?.size ?: 0,
                                            size = querySize
                                    )
                            )
                            .trackObservable(activityIndicator)
                            .doOnNext { response ->
                                canLoadMore.onNext(response.results.size == querySize)
                            }
                }
                .map { it.results }.catchError {
                    // A failed search is reported and an empty page is emitted in its place, so
                    // the rows already loaded stay unchanged.
                    errorHandler.handle(it)
                    return@catchError Observable.just(listOf<NpiSearchPractitioner>())
                }

        // combineLatest emits only once each of the four sources has emitted, then emits again on
        // any change, so a new contact, status or network member rebuilds the latest page's rows.
        return Observable.combineLatest(
                observable,
                contacts,
                invitationStatuses,
                providerNetworkModel.observeMemberUids(isMember = true),
                Function4 { list: List<NpiSearchPractitioner>,
                            contacts: List<Contact>,
                            invitationStatuses: Map<NpiSearchPractitioner, ContactInvitation>,
                            providerNetworkMembers: List<String>
                    ->
                    list.map { doctor: NpiSearchPractitioner ->
                        val contact = getContact(doctor, contacts)
                        // The click lambdas capture the state computed here, and a later status
                        // change builds new view models with new lambdas.
                        val contactInvitation = getContactInvitation(doctor, contact, invitationStatuses, providerNetworkMembers)
                        DoctorItemViewModel(
                                doctor,
                                contact,
                                contactInvitation,
                                onRowClick = {
                                    performRowAction(doctor, contactInvitation, listener)
                                },
                                onButtonClick = {
                                    performButtonAction(doctor, contactInvitation, listener)
                                }
                        )
                    }
                }
        ).map { viewModels ->
            val values = doctors.value ?: linkedMapOf()

            // Rows with a known identity overwrite their entry in place and new ones are appended,
            // so overlapping pages add no duplicates.
            viewModels.forEach {
                values[it.identity] = it
            }

            // The same mutated map instance is re-emitted, which is what observeDoctors sees.
            doctors.onNext(values)
        }
    }

    private fun getContact(
            doctor: NpiSearchPractitioner,
            contacts: List<Contact>
    ): Contact? =
            contacts.firstOrNull {
                // Practitioner contacts with a user uid are matched by that uid and all others by
                // contact id, and a doctor with null srcId matches no contact.
                if (it.userUid != null && it.role == ContactRole.PRACTITIONER) {
                    doctor.srcId?.contains(it.userUid) ?: false
                } else {
                    doctor.srcId?.contains(it.id) ?: false
                }
            }

    /**
     * Checks run in order: network membership first, then the contact's status, then posted
     * invitation statuses, and last the ADD or null default.
     */
    private fun getContactInvitation(
            doctor: NpiSearchPractitioner,
            contact: Contact?,
            invitationStatuses: Map<NpiSearchPractitioner, ContactInvitation>,
            providerNetworkMembers: List<String>
    ): ContactInvitation? {
        // check if doctor present by practitionerId first
        if (doctor.practitionerId != null && providerNetworkMembers.contains(doctor.practitionerId)) {
            // Network membership by practitionerId wins over any contact or posted status.
            return ContactInvitation.LINKED
        }

        // only Medici users can be added
        var contactInvitation: ContactInvitation? = if (doctor.isMediciUser()) ContactInvitation.ADD else null

        // For a known contact its status decides and posted invitation statuses are never
        // consulted, and other contact statuses keep the ADD or null default.
        contact?.run {
            // get invitation status from contact
            contactInvitation = when (status) {
                ContactStatus.LINKED -> ContactInvitation.LINKED
                ContactStatus.INVITATION_SENT,
                ContactStatus.INVITATION_RECEIVED,
                ContactStatus.INVITATION_PENDING -> ContactInvitation.PENDING
                else -> contactInvitation
            }

            // Returning inside run leaves the function, so the invitationStatuses lookup below
            // runs only when there is no contact.
            return contactInvitation
        }

        // if it's not a contact, look the doctor up in the invitation statuses
        return invitationStatuses.get(doctor) ?: contactInvitation
    }

    /**
     * Only LINKED (start a chat) and ADD (link) do anything, and every other state hands the
     * listener an empty observable.
     */
    private fun performButtonAction(doctor: NpiSearchPractitioner, contactInvitation: ContactInvitation?, listener: DoctorsSearchResultView) {
        val observable = when (contactInvitation) {
            ContactInvitation.LINKED -> sendMessage(doctor)
            ContactInvitation.ADD -> linkDoctor(doctor, listener)
            else -> Observable.empty<Unit>()
        }

        listener.execute(observable)
    }

    /**
     * A row opens the profile only in the LINKED, ADD or PENDING state, and in any other state,
     * null included, the tap does nothing.
     */
    private fun performRowAction(doctor: NpiSearchPractitioner, contactInvitation: ContactInvitation?, listener: DoctorsSearchResultView) {
        val observable = when (contactInvitation) {
            ContactInvitation.LINKED,
            ContactInvitation.ADD,
            ContactInvitation.PENDING -> openProfile(doctor,listener)
            else -> Observable.empty<Unit>()
        }

        listener.execute(observable)
    }

    private fun linkDoctor(doctor: NpiSearchPractitioner, listener: DoctorsSearchResultView): Observable<Unit> =
            linkToPractitionerHandler
                    .execute(LinkToPractitioner(doctor))
                    .doOnSubscribe {
                        // LOADING is posted on subscription, before the link request has answered.
                        sendInviteStatus(doctor, ContactInvitation.LOADING)
                    }
                    .doOnNext {
                        sendInviteStatus(doctor, ContactInvitation.PENDING)
                    }
                    .doOnError {
                        // On failure the status goes back to ADD, so the row's button links again.
                        sendInviteStatus(doctor, ContactInvitation.ADD)
                    }
                    .doOnNext {
                        // Runs after PENDING has been posted, because doOnNext callbacks fire in
                        // the order they were chained.
                        listener.showInvitationResult()
                    }
                    .flatMap {
                        // Reloads contacts so the new contact and its status reach the contacts
                        // stream and take over from the posted status.
                        contactsHandler.execute(Contacts())
                    }

    private fun openProfile(doctor: NpiSearchPractitioner,listener: DoctorsSearchResultView): Observable<Unit>{
            // Only a doctor with a Medici user id gets a profile, and without one the result is
            // empty and nothing opens.
            doctor.getMediciUserId()?.let {
                listener.openProfile(it)
                return Observable.just(Unit)
            }
            return Observable.empty()
    }

    /**
     * With a null doctor nothing is posted.
     */
    private fun sendInviteStatus(doctor: NpiSearchPractitioner?, contactInvitation: ContactInvitation) {
        doctor?.run {
            contactsModel.postInvitationStatus(doctor, contactInvitation)
        }
    }

    /**
     * A chat needs a practitionerId, and a doctor without one yields an empty observable.
     */
    private fun sendMessage(doctor: NpiSearchPractitioner): Observable<Unit> =
            doctor.practitionerId
                    ?.let { startChat(it) }
                    ?: Observable.empty()

    /**
     * Tracked on chatActivityIndicator, it opens the chat screen with the returned chatId and then
     * maps the chat to Unit.
     */
    private fun startChat(practitionerId: String): Observable<Unit> =
            startChatHandler
                    .execute(StartChat(ChatStartWrapper(listOf(practitionerId))))
                    .trackObservable(chatActivityIndicator)
                    .doOnNext { chat -> launchChatActivityHandler.execute(LaunchChatActivity(chat.chatId)) }
                    .map { }
}
