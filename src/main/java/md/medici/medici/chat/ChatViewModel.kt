/*
 * Drives one chat screen by turning a single chat stream into many UI-facing streams and sending
 * outgoing messages. loadChat feeds chatSubject, and the subscriptions wired in init derive
 * participants, read state, avatars, availability, titles, header flags and price from it.
 * Outgoing text, files and prescriptions are first built locally under a random temporary id and
 * posted to messagesModel as pending. They are then sent through the handlers, and
 * SendMessageComposer swaps the pending entry for the server copy or marks it as an error.
 * Internal subscriptions live in disposables until onCleared, methods returning a Disposable leave
 * disposal to the caller, and loadTranslations must run before any translation method.
 */
package md.medici.medici.chat

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function5
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.Optional
import java.util.UUID
import javax.inject.Inject
import kotlin.math.max
import md.medici.files.FileMeta
import md.medici.files.isMimeTypeImage
import md.medici.files.isMimeTypeVideo
import md.medici.medici.OpenForTesting
import md.medici.medici.activity.WebViewActivity
import md.medici.medici.analytics.AnalyticsHandler
import md.medici.medici.analytics.AnalyticsHolder
import md.medici.medici.analytics.TrackedEvent
import md.medici.medici.call.Call
import md.medici.medici.call.CallManager
import md.medici.medici.data.dto.CallRoom
import md.medici.medici.data.dto.Consultation
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.Document
import md.medici.medici.data.dto.MessageStatus
import md.medici.medici.data.dto.DocumentHost
import md.medici.medici.data.dto.DocumentStatus
import md.medici.medici.data.dto.DocumentType
import md.medici.medici.data.dto.Language
import md.medici.medici.data.dto.Message
import md.medici.medici.data.dto.Practitioner
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatAnnouncementData
import md.medici.medici.data.dto.chat.ChatDocument
import md.medici.medici.data.dto.chat.ChatMessage
import md.medici.medici.data.dto.chat.ChatMessageContent
import md.medici.medici.data.dto.chat.ChatMessageContentType
import md.medici.medici.data.dto.chat.ChatMessageDestinationType
import md.medici.medici.data.dto.chat.ChatMessageItem
import md.medici.medici.data.dto.chat.ChatMessageType
import md.medici.medici.data.dto.chat.ChatParticipant
import md.medici.medici.data.dto.chat.ChatRole
import md.medici.medici.data.dto.inapp.chatId
import md.medici.medici.data.dto.chat.documentId
import md.medici.medici.data.dto.chat.isChatMessageAdded
import md.medici.medici.data.dto.chat.isDocument
import md.medici.medici.data.dto.chat.senderUid
import md.medici.medici.data.dto.chat.temporaryMessageId
import md.medici.medici.data.dto.documentType
import md.medici.medici.data.dto.getOrDefault
import md.medici.medici.data.dto.payment.Price
import md.medici.medici.data.dto.prettyString
import md.medici.medici.data.models.AvailabilityModel
import md.medici.medici.data.models.ChatMessagesModel
import md.medici.medici.data.models.ChatsModel
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.storage.AuthStorage
import md.medici.medici.data.useCases.announcements.GetChatAnnouncementIntent
import md.medici.medici.data.useCases.announcements.GetChatAnnouncementIntentHandler
import md.medici.medici.data.useCases.call.LaunchCallActivity
import md.medici.medici.data.useCases.call.LaunchCallActivityHandler
import md.medici.medici.data.useCases.call.LaunchWaitingRoom
import md.medici.medici.data.useCases.call.LaunchWaitingRoomHandler
import md.medici.medici.data.useCases.chat.AvatarsHandler
import md.medici.medici.data.useCases.chat.ChatDetails
import md.medici.medici.data.useCases.chat.ChatDetailsHandler
import md.medici.medici.data.useCases.chat.ChatDocumentMessage
import md.medici.medici.data.useCases.chat.GetChatMessage
import md.medici.medici.data.useCases.chat.GetChatMessageHandler
import md.medici.medici.data.useCases.chat.LoadAvatars
import md.medici.medici.data.useCases.chat.LoadMessages
import md.medici.medici.data.useCases.chat.LoadMessagesHandler
import md.medici.medici.data.useCases.chat.MarkMessageAsRead
import md.medici.medici.data.useCases.chat.MarkMessageAsReadHandler
import md.medici.medici.data.useCases.chat.NewMessageHandler
import md.medici.medici.data.useCases.chat.SendChatMessage
import md.medici.medici.data.useCases.chat.SendPrescriptionMessageHandler
import md.medici.medici.data.useCases.consultations.CreateConsultation
import md.medici.medici.data.useCases.consultations.CreateConsultationHandler
import md.medici.medici.data.useCases.consultations.DosespotWindow
import md.medici.medici.data.useCases.consultations.DosespotWindowHandler
import md.medici.medici.data.useCases.consultations.EndConsultation
import md.medici.medici.data.useCases.consultations.EndConsultationHandler
import md.medici.medici.data.useCases.consultations.GetConsultation
import md.medici.medici.data.useCases.consultations.GetConsultationHandler
import md.medici.medici.data.useCases.customRates.UpdateFlexibleConsultRate
import md.medici.medici.data.useCases.customRates.UpdateFlexibleConsultRateHandler
import md.medici.medici.data.useCases.files.DocumentInfo
import md.medici.medici.data.useCases.files.DocumentInfoHandler
import md.medici.medici.data.useCases.files.DownloadDocument
import md.medici.medici.data.useCases.files.DownloadDocumentHandler
import md.medici.medici.data.useCases.payment.CheckFunds
import md.medici.medici.data.useCases.payment.CheckFundsHandler
import md.medici.medici.data.useCases.payment.FundsStatus
import md.medici.medici.data.useCases.practitioners.FetchPractitioner
import md.medici.medici.data.useCases.practitioners.FetchPractitionerHandler
import md.medici.medici.data.useCases.prescriptions.CheckPrescribabilityHandler
import md.medici.medici.data.useCases.prescriptions.PrescriptionAvailability
import md.medici.medici.data.useCases.prescriptions.PrescriptionAvailabilityHandler
import md.medici.medici.data.useCases.translate.UpdateAutoTranslate
import md.medici.medici.data.useCases.translate.UpdateAutoTranslateHandler
import md.medici.medici.inapp.InAppMessageManager
import md.medici.medici.main.endConsult.EndConsultData
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.utils.ApiConfig
import md.medici.medici.utils.Title
import md.medici.medici.utils.Tuple5
import md.medici.medici.utils.Tuple7
import md.medici.medici.utils.Urls
import md.medici.medici.utils.isPatientsBuild
import md.medici.medici.utils.isPractitionersFlavor
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.badged
import md.medici.medici.utils.extensions.bindTo
import md.medici.medici.utils.extensions.catchError
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.map
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.recyclerView.PagedListData
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

/**
 * The init block subscribes to chatSubject right away, but nothing derived from it fires until
 * loadChat pushes the first chat, because chatSubject starts without a value.
 */
@OpenForTesting
class ChatViewModel @Inject constructor(
    private val context: Context,
    private val authStorage: AuthStorage,
    private val appDataStorage: AppDataStorage,
    private val chatsModel: ChatsModel,
    internal val messagesModel: ChatMessagesModel,
    private val contactsModel: ContactsModel,
    internal val profileModel: ProfileModel,
    private val availabilityModel: AvailabilityModel,
    private val chatDetailsHandler: ChatDetailsHandler,
    private val messagesHandler: LoadMessagesHandler,
    private val chatNewMessageHandler: NewMessageHandler,
    private val getMessageHandler: GetChatMessageHandler,
    private val avatarsHandler: AvatarsHandler,
    private val documentInfoHandler: DocumentInfoHandler,
    private val downloadDocumentHandler: DownloadDocumentHandler,
    internal val markMessageAsReadHandler: MarkMessageAsReadHandler,
    private val updateAutoTranslateHandler: UpdateAutoTranslateHandler,
    private val sendPrescriptionMessageHandler: SendPrescriptionMessageHandler,
    private val prescriptionAvailabilityHandler: PrescriptionAvailabilityHandler,
    private val createConsultationHandler: CreateConsultationHandler,
    private val getConsultationHandler: GetConsultationHandler,
    private val endConsultationHandler: EndConsultationHandler,
    private val getChatAnnouncementIntentHandler: GetChatAnnouncementIntentHandler,
    private val launchCallActivityHandler: LaunchCallActivityHandler,
    private val dosespotWindowHandler: DosespotWindowHandler,
    private val checkFundsHandler: CheckFundsHandler,
    internal val webSocketsHolder: ChatWebSocketsClient,
    private val callManager: CallManager,
    internal val chatFilesManager: ChatFilesManager,
    internal val checkPrescribabilityHandler: CheckPrescribabilityHandler,
    private val inAppMessageManager: InAppMessageManager,
    private val updateFlexibleConsultRateHandler: UpdateFlexibleConsultRateHandler,
    private val fetchPractitionerHandler: FetchPractitionerHandler,
    private val launchWaitingRoomHandler: LaunchWaitingRoomHandler,
    override val analyticsHandler: AnalyticsHandler
) : ViewModel(), AnalyticsHolder {

    // Announcement attached to the next outgoing message; getAnnouncementDataOnce hands it out
    // once, and refreshAnnouncementData replaces it.
    private var announcementReplyData: ChatAnnouncementData? = null
    // Set once the current announcement has been attached to a message; only
    // refreshAnnouncementData with different data clears it.
    private var announcementReplySent: Boolean = false
    // Assigned only by loadTranslations; getTranslation, toggleTranslation,
    // needToAskForAutoTranslation and both auto-translate subscriptions throw
    // UninitializedPropertyAccessException if they run first.
    private lateinit var chatTranslations: ChatTranslations
    // Must be set before endConsultation, which otherwise returns an empty observable.
    var consultSummary: EndConsultData? = null
    var firstVisibleAdapterPosition: Int? = null
    // Counts the calls to needToAskForAutoTranslation that passed every check;
    // onAutoTranslationConfirmed and onAutoTranslationDismissed reset it to zero.
    private var translateActionsCount: Int = 0

    // Busy state for consultation, funds and end-consultation requests.
    val activityIndicator = RxActivityIndicator()

    // Busy state for message page loads and announcement intents; listenToScroll waits until it
    // reports false before paging.
    val messagesActivityIndicator = RxActivityIndicator()

    // Draft text of the composer; addMessage reads it and resets it to empty before sending.
    val message: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    // Always false in group chats; in single chats of the practitioners flavor, true when the user
    // is a member and the other party is not a phone user.
    val callVisible: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    // Mirrors whether the main participant is a phone user; it makes text messages use the SMS
    // content type and hides the call control toolbar.
    val smsOnlyMode: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    // Has no initial value, so observers see nothing until the first chat has been converted into
    // a title.
    val chatTitle: BehaviorSubject<Title> = BehaviorSubject.create()

    // For single chats, holds either an away badge alone, the description plus a response time, or
    // the description alone; group chats get the description alone.
    val chatDescriptions: BehaviorSubject<Array<out Title>> = BehaviorSubject.create()

    val participantAvatarUrl: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    // Stays empty for group chats and for single chats whose main participant is not a
    // practitioner.
    val participantAvailable: BehaviorSubject<Optional<Boolean>> =
        BehaviorSubject.createDefault(Optional.empty())

    val showParticipantAvatar: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    // True in group chats when the user is a member; single chats always set it to false.
    val showDisclosure: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val callModalProperties: BehaviorSubject<CallModalProperties> = BehaviorSubject.create()

    // Tags outgoing messages through createMessageSending; single-chat wiring forces it back to
    // ALL whenever the chat is not collab.
    val messageDestinationType: BehaviorSubject<ChatMessageDestinationType> =
        BehaviorSubject.createDefault(ChatMessageDestinationType.ALL)

    val showCallControlToolbar: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val showAddColleagueButton: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val showWaitingRoomHeader: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val showSmsChatAddColleagueButton: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(false)

    // Starts as true, then follows the chat's flag, where a null flag counts as false.
    val smsSubscriptionOptedIn: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    // Filled from the practitioner's meeting room URL by setWaitingRoomLinkAndHeaderVisibility and
    // never cleared back to empty.
    val waitingRoomInviteLink: BehaviorSubject<Optional<String>> =
        BehaviorSubject.createDefault(Optional.empty())

    // Filled by setSmsNumber from the collab primary doctor's practitioner record; nothing shown
    // sets it back to empty.
    val smsNumber: BehaviorSubject<Optional<String>> = BehaviorSubject.createDefault(Optional.empty())

    val canUpdateRate: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    // Files queued for the next addMessage; attachFile keeps the list free of equal duplicates.
    val attachments: BehaviorSubject<List<FileMeta>> = BehaviorSubject.createDefault(emptyList())

    // The single source of the current chat. Many methods read its value and return an empty
    // observable or null while it is unset.
    internal val chatSubject: BehaviorSubject<Chat> = BehaviorSubject.create()
    // Maps user id to avatar URL; replaced wholesale each time avatarsHandler emits for a new chat
    // id.
    private val avatarsSubject = BehaviorSubject.createDefault<Map<String, String>>(emptyMap())
    // Maps user id to availability; users whose availability is null are left out rather than
    // stored as false.
    private val availabilitiesSubject = BehaviorSubject.createDefault<Map<String, Boolean>>(emptyMap())
    // Only the patients build updates it, from the holdsEnabled flag of a practitioner fetched
    // through getPractitioner.
    private val holdsEnabled = BehaviorSubject.createDefault(false)
    // Unknown price is Optional.empty; observePaymentWarning treats an empty price as not free.
    private val priceSubject =
        BehaviorSubject.createDefault<Optional<Price>>(Optional.empty())
    // Read position of the current user as a participant, empty when the user is not found or has
    // none.
    internal val myReadPosition =
        BehaviorSubject.createDefault<Optional<Long>>(Optional.empty())
    // Unread count of the current user, zero when the user or the count is missing.
    internal val myUnreadCount = BehaviorSubject.createDefault(0)
    // The other primary user of the chat; only non-null participants are emitted, so
    // mainParticipant stays null until one exists.
    private val mainParticipantSubject = BehaviorSubject.create<ChatParticipant>()
    // The other active participants as returned by getOtherChatParticipants; observeCollabDoctors
    // filters practitioners from it.
    private val activeParticipantsSubject = BehaviorSubject.create<List<ChatParticipant>>()

    // With the pre-increment in needToAskForAutoTranslation, the prompt first appears on the
    // second qualifying call.
    private val maxTranslateActionsCount = 2

    // Fed only with positive values by postFirstVisiblePosition, or with zero by
    // loadLatestMessages when the chat has no messages.
    private val firstVisiblePosition = BehaviorSubject.create<Int>()
    internal val lastVisiblePosition = BehaviorSubject.create<Int>()
    internal val firstLoadedPosition = BehaviorSubject.create<Int>()

    // Each read of this property builds a fresh observable from observeCanUpdateRate, so every
    // caller gets its own subscription chain.
    val chatBottomActions: Observable<Array<ToolbarActionModel>>
        get() = observeCanUpdateRate()
            .map { canUpdateRate ->
                val firstAction = ToolbarActionModel.EndConsultationAction
                val secondAction = ToolbarActionModel.BillingOptionsAction
                // The order stays the same in both branches, with billing options before end
                // consultation; the rate action is only prepended in front of them.
                if (canUpdateRate) {
                    arrayOf(
                        ToolbarActionModel.UpdateRateAction,
                        secondAction,
                        firstAction
                    )
                } else {
                    arrayOf(
                        secondAction,
                        firstAction
                    )
                }
            }

    // Paging thresholds for listenToScroll: a page is requested once the first loaded position
    // comes within three of the first visible one, and each page asks for at most 50 items.
    private val prefetchDistance = 3
    private val limit = 50
    // Holds every subscription made inside this class; onCleared disposes them all at once.
    private val disposables = CompositeDisposable()

    // Exposes the same chatFilesManager instance through its ChatFilesTracker type only.
    val filesTracker: ChatFilesTracker
        get() = chatFilesManager

    val mainParticipant: ChatParticipant?
        get() = mainParticipantSubject.value

    // Read from storage on every access, so the value can change between two calls within one
    // method.
    val currentUserId: String?
        get() = appDataStorage.userId

    // All of these only subscribe. The derived subjects stay at their defaults until chatSubject
    // emits.
    init {
        listenChat()
        listenParticipants()
        listenMyReadPosition()
        listenAvatars()
        listenAvailabilities()
        setCallControlHeaderItems()
        setSmsChatHeaderItems()
    }

    // Builds a pending document message whose single document is a PROCESSING placeholder. The
    // default placeholder id is shared, and uploadFile passes a fresh UUID for videos so that each
    // video gets its own placeholder.
    private fun createDocumentMessageSending(
        announcementData: ChatAnnouncementData?,
        temporaryMessageId: String,
        documentType: DocumentType,
        placeholderId: String = "local_thumbnail_doc_id"
    ) =
        createMessageSending(temporaryMessageId) {
            ChatMessageContent(
                type = ChatMessageContentType.TEXT,
                docIds = listOf(placeholderId),
                documents = listOf(
                    ChatDocument(
                        placeholderId,
                        documentType,
                        DocumentStatus.PROCESSING
                    )
                ),
                announcement = announcementData
            )
        }

    // Builds the pending message straight from an already uploaded Document, so no placeholder is
    // needed.
    private fun createDocumentMessageSending(
        announcementData: ChatAnnouncementData?,
        temporaryMessageId: String,
        document: Document
    ) =
        createMessageSending(temporaryMessageId) {
            ChatMessageContent(
                type = ChatMessageContentType.TEXT,
                docIds = listOf(document.uid),
                documents = listOf(document.toChatDocument()),
                announcement = announcementData
            )
        }

    // Common builder of every pending message. It needs a non-null currentUserId, because both !!
    // calls throw otherwise, and it takes its index from messagesModel.getNextSendingIndex().
    private fun createMessageSending(
        temporaryMessageId: String,
        contentProvider: () -> ChatMessageContent
    ): ChatMessage {
        val now = Instant.now()
        // Both timestamps of the pending message are set to ten minutes after the current time
        // rather than to the current time.
        val timestamp = now.plus(10, ChronoUnit.MINUTES)
        val messageItem =
            ChatMessageItem(
                ChatMessageType.MESSAGE,
                timestamp,
                temporaryMessageId,
                contentProvider(),
                currentUserId!!
            )
        // destinationType is read at build time, so a later change of messageDestinationType does
        // not affect a message already built.
        return ChatMessage(
            messagesModel.getNextSendingIndex(),
            messageItem,
            currentUserId!!,
            timestamp,
            timestamp,
            destinationType = messageDestinationType.value
        )
    }

    private fun createSAPrescriptionMessageSending(temporaryMessageId: String) =
        createMessageSending(temporaryMessageId) {
            // A prescription message has only its content type: no text, no documents and no
            // announcement.
            ChatMessageContent(
                type = ChatMessageContentType.E_PRESCRIPTION
            )
        }

    private fun createTextMessageSending(
        text: String,
        temporaryMessageId: String,
        announcementData: ChatAnnouncementData?
    ) =
        createMessageSending(temporaryMessageId) {
            // The SMS type also makes sendTextMessage request notification.
            ChatMessageContent(
                type = if (smsOnlyMode.value == true) ChatMessageContentType.SMS else ChatMessageContentType.TEXT,
                text = text,
                announcement = announcementData
            )
        }

    // Sends the draft text and every queued attachment. Both parts report errors to errorHandler
    // and complete, and the result is the latest combination of the two sides.
    fun addMessage(errorHandler: ErrorHandler): Observable<Unit> {
        val newMessage = message.value!!
        val attachments = attachments.value!!
        // With no user id, the draft and the attachments stay untouched and nothing is sent.
        currentUserId ?: return Observable.empty()

        // The composer is cleared before any network work starts, so a failed send does not
        // restore the draft.
        message.onNext("")
        this.attachments.onNext(emptyList())

        // Empty text sends nothing, but Observable.just(Unit) still gives combineLatest a value to
        // pair with the file results.
        val sendMessage = if (newMessage.isNotEmpty()) {
            val announcementData = getAnnouncementDataOnce()
            // The random id links the pending entry to the server reply inside SendMessageComposer
            // and lets resendMessage find the entry later.
            val temporaryMessageId = UUID.randomUUID().toString()
            sendTextMessage(
                createTextMessageSending(newMessage, temporaryMessageId, announcementData),
            )
                .compose(SendMessageComposer(temporaryMessageId))
                .catchErrorJustComplete(errorHandler)
        } else {
            Observable.just(Unit)
        }

        // Files upload concurrently through flatMap, and each finished file emits one Unit.
        // combineLatest then emits again for each one once the text side has emitted, so the
        // result can fire several times.
        val sendFiles = if (attachments.isNotEmpty()) {
            Observable.fromIterable(attachments)
                .flatMap { uploadFile(it).catchErrorJustComplete(errorHandler) }
                .map { Unit }
        } else {
            Observable.just(Unit)
        }

        // combineLatest emits only after both sides have emitted at least once. If one side
        // completes without emitting, the result completes without emitting.
        return Observables.combineLatest(sendMessage, sendFiles)
            .map { Unit }
    }

    fun attachFile(fileMeta: FileMeta) {
        val files = attachments.value!!
        // distinct keeps the first of any equal FileMeta, so attaching the same file twice leaves
        // one entry.
        attachments.onNext(files.plus(fileMeta).distinct())
    }

    // The handler gets the live price stream rather than a snapshot.
    fun checkFunds(): Observable<FundsStatus> =
        checkFundsHandler.execute(CheckFunds(observePrice()))
            .trackObservable(activityIndicator)

    // Requires both consultSummary and a loaded chat; otherwise it completes at once without
    // calling the handler.
    fun endConsultation(
        consultation: Consultation,
        isPaid: Boolean,
        errorHandler: ErrorHandler
    ): Observable<Unit> {
        consultSummary ?: return Observable.empty()
        if (!chatSubject.hasValue()) return Observable.empty()

        // The consultation's amount is preferred, then the practitioner's amount. When isPaid is
        // false both takeIf calls yield null and the amount is 0. Example: isPaid true,
        // consultation amount null, practitioner amount 2500, giving 2500.
        val amountCents = consultation.pricingModel?.amount.takeIf { isPaid }
            ?: consultation.practitioner.pricingModel?.amount.takeIf { isPaid }
            ?: 0
        // Currency falls back from the practitioner's currency name to the currency symbol and
        // then to an empty string inside the request.
        val currency = consultation.practitioner.pricingModel?.currency

        // joinToString uses ", " by default. For example, codes A01 and B02 become "A01, B02".
        val codes = consultSummary!!.icdCodes.joinToString(transform = { it.code })

        return endConsultationHandler.execute(
            EndConsultation(
                amountCents,
                currency?.name ?: consultation.practitioner.currencySymbol ?: "",
                chatSubject.value!!.chatId,
                consultation.uid,
                consultSummary!!.notes,
                consultSummary!!.cptCode,
                codes,
                consultation.practitionerId
            )
        )
            .trackObservable(activityIndicator)
            .catchErrorJustComplete(errorHandler)
    }

    // Returns null when no chat is loaded; otherwise the call manager looks the call up by chat id
    // and session id.
    fun findActiveCall(sessionId: String): Call? =
        chatSubject.value?.chatId?.let {
            callManager.findActiveCall(it, sessionId)
        }

    fun getChatAnnouncementIntent(context: Context, data: ChatAnnouncementData): Observable<Intent> =
        getChatAnnouncementIntentHandler.execute(GetChatAnnouncementIntent(context, data))
            .trackObservable(messagesActivityIndicator)

    // Only the practitioners build asks the handler. The patients build always gets an empty
    // observable, which also makes getUpdateConsultRateIntent empty there.
    fun getConsultation(): Observable<Consultation> {
        if (isPatientsBuild()) {
            return Observable.empty()
        }
        // Uses only the first chat emission and the first active patient. A chat without an active
        // patient gives an empty observable rather than an error.
        return observeChat().take(1)
            .flatMap { chat ->
                chat.participants.firstOrNull { it.role == ChatRole.PATIENT && it.isActive }
                    ?.let { participant ->
                        createConsultationHandler.execute(
                            CreateConsultation(
                                chat.chatId,
                                participant.userId
                            )
                        )
                    } ?: Observable.empty()
            }
            .trackObservable(activityIndicator)
    }

    // Fetching is also how the patients build learns holdsEnabled. A null flag on the practitioner
    // counts as false.
    fun getPractitioner(id: String): Observable<Practitioner> {
        return fetchPractitionerHandler
            .execute(FetchPractitioner(id))
            .doOnNext {
                if (isPatientsBuild()) {
                    holdsEnabled.onNext(it.holdsEnabled == true)
                }
            }
    }

    // Failures are reported to errorHandler and then turned into false, so subscribers always
    // receive an answer.
    fun getPrescriptionAvailability(errorHandler: ErrorHandler): Observable<Boolean> =
        prescriptionAvailabilityHandler.execute(PrescriptionAvailability())
            .catchError {
                errorHandler.handle(it)
                Observable.just(false)
            }

    // Requires a stored access token, because the !! throws when it is missing. The consultation
    // id is placed into the URL as given.
    fun getPrescriptionIntent(context: Context, consultationId: String): Intent {
        val authToken = authStorage.accessToken!!
        val prescriptionUrl = "${ApiConfig.apiUrl}prescriptions/startPage?consultationId=$consultationId"
        return WebViewActivity.newIntent(context, prescriptionUrl, authToken)
    }

    fun getTranslation(message: ChatMessage, language: Language): MessageTranslation =
        chatTranslations.getMessageTranslation(message, language)

    // Resolves the consultation first and then asks for the rate-update intent of that
    // consultation's uid.
    fun getUpdateConsultRateIntent(): Observable<Intent> {
        return getConsultation()
            .flatMap { consult ->
                updateFlexibleConsultRateHandler.execute(UpdateFlexibleConsultRate(consult.uid))
            }
    }

    // Opens the scheduled-message screen for the current chat snapshot; a chat must be loaded.
    fun getScheduleMessageIntent(context: Context): Intent =
        FragmentContainerActivity.createIntent(
            context,
            FragmentContainerActivityStartItem.SCHEDULED_MESSAGE,
            chatSubject.value!!.chatId
        )

    // A missing access token is passed on as an empty string, and the handler may return null.
    fun getWaitingRoomIntent(prUrl: String, callRoom: CallRoom): Intent? {
        val authToken = authStorage.accessToken ?: ""
        return launchWaitingRoomHandler.execute(
            LaunchWaitingRoom(prUrl, authToken, callRoom)
        )
    }

    // Only NL practitioners-flavor chats with no collaborators (no primary doctor and no collab
    // practitioners) are checked. They count as filled when the profile has both gender and
    // address. Every other chat gives true.
    fun isPatientFilledSettings(): Observable<Boolean> {
        return Observables.combineLatest(observeChat(), observeCountry())
            .take(1)
            .flatMap { (chat, country) ->
                if (country.code == "nl"
                    && chat.collabPrimaryDoctor == null
                    && chat.collabPractitioners.isNullOrEmpty()
                    && isPractitionersFlavor()
                ) {
                    // Only the first profile emission is checked, so a later profile edit does not
                    // change this answer.
                    profileModel.observeProfile()
                        .take(1)
                        .map { profile ->
                            !(profile.gender == null
                                    || profile.location == null)
                        }
                } else {
                    Observable.just(true)
                }
            }
    }

    // The click is logged as soon as the method is called, even if the returned observable is
    // never subscribed.
    fun launchCall(chatId: String, startCall: Boolean, launchWithVideo: Boolean = false): Observable<Unit> {
        logCallClicked(launchWithVideo)
        return launchCallActivityHandler
            .execute(LaunchCallActivity(chatId, startCall, launchWithVideo = launchWithVideo))
    }

    // The flag is read once, at call time. The tooltip fires the first time the chat is collab and
    // the user is a member, and storing the flag prevents it from ever firing again.
    fun listenToCollabMessagesTooltip(): Observable<Unit> {
        return Observable.just(
            isPractitionersFlavor()
                    && !appDataStorage.collabMessagesTooltipShown
        )
            .filter { it }
            .flatMap {
                Observables.combineLatest(
                    observeIsCollab(),
                    observeIsMember(),
                    observeCollabDoctors()
                )
            }
            .filter { (isCollab, isMember, _) ->
                isCollab && isMember
            }
            .take(1)
            .doOnNext {
                appDataStorage.collabMessagesTooltipShown = true
            }
            .map { }
    }

    // Same pattern as the collab messages tooltip, but it needs the user to be an admin of the
    // collab chat.
    fun listenToCollabParticipantsTooltip(): Observable<Unit> {
        return Observable.just(
            isPractitionersFlavor()
                    && !appDataStorage.collabParticipantsTooltipShown
        )
            .filter { it }
            .flatMap {
                Observables.combineLatest(
                    observeIsCollab(),
                    observeIsAdmin(),
                    observeCollabDoctors()
                )
            }
            .filter { (isCollab, isAdmin, _) ->
                isCollab && isAdmin
            }
            .take(1)
            .doOnNext {
                appDataStorage.collabParticipantsTooltipShown = true
            }
            .map { }
    }

    // Here take(1) comes before the filter, so only the first chat and membership pair is judged.
    // If that pair does not qualify, the tooltip is not shown for this subscription.
    fun listenToGroupSettingsTooltip(): Observable<Unit> {
        return Observable.just(!appDataStorage.groupSettingsTooltipShown)
            .filter { it }
            .flatMap { Observables.combineLatest(observeChat(), observeIsMember()) }
            .take(1)
            .filter { (chat, isMember) ->
                chat.isGroup && isMember
            }
            .doOnNext {
                appDataStorage.groupSettingsTooltipShown = true
            }
            .map { }
    }

    // Checks only the first chat snapshot, then waits for the first time the payment warning
    // becomes true before marking the tooltip as shown.
    fun listenToPaymentWarningTooltip(): Observable<Unit> {
        return Observable.just(
            isPractitionersFlavor() && !appDataStorage.paymentWarningTooltipShown
        )
            .filter { it }
            .flatMap { observeChat().take(1) }
            .filter { it.collabPractitioners.isNullOrEmpty() && !it.isChannel }
            .flatMap { observePaymentWarning() }
            .filter { it }
            .take(1)
            .doOnNext {
                appDataStorage.paymentWarningTooltipShown = true
            }
            .map { }
    }

    // Patients build only: it fires once, for direct chats that are neither collab nor channels,
    // judged on the first chat snapshot.
    fun listenToResponseTimeTooltip(): Observable<Unit> {
        return Observable.just(
            isPatientsBuild()
                    && !appDataStorage.responseTimeTooltipShown
                    && currentUserId != null
        )
            .filter { it }
            .flatMap { observeChat().take(1) }
            .filter { it.collabPractitioners.isNullOrEmpty() && !it.isChannel }
            .filter { it.isDirect }
            .doOnNext {
                appDataStorage.responseTimeTooltipShown = true
            }
            .map { }
    }

    // Pages older messages as the list scrolls up. Example: firstLoaded 120 and firstVisible 122
    // pass the check because 120 > 119. The request uses offset max(120-50, 0) = 70 and limit 50,
    // and then the first loaded position becomes the returned range's first value.
    fun listenToScroll(errorHandler: ErrorHandler): Observable<Unit> {
        // firstVisiblePosition has no initial value, so nothing happens until a positive position
        // is posted or loadLatestMessages pushes zero.
        return Observables.combineLatest(firstLoadedPosition, firstVisiblePosition)
            .distinctUntilChanged()
            .switchMap { pair ->
                messagesActivityIndicator.filter { !it }
                    .take(1)
                    .map { pair }
            }
            .filter { (firstLoaded, firstVisible) ->
                firstLoaded > firstVisible - prefetchDistance && firstLoaded > 1
            }
            .concatMap { (firstLoaded, _) ->
                val offset = max(firstLoaded - limit, 0)
                // concatMap runs one page load at a time. With firstLoaded 30 the offset is
                // clamped to 0, and positions of 1 or below stop paging.
                loadMessages(offset, limit)
                    .catchErrorJustComplete(errorHandler)
            }
            .map { range -> firstLoadedPosition.onNext(range.first) }
    }

    // The caller's subscription keeps chatSubject updated; every derived stream in this class
    // depends on it being active.
    fun loadChat(chatId: String): Observable<Unit> =
        chatsModel.observeChat(chatId).doOnNext(chatSubject::onNext)
            .map { }

    fun loadConsultation(consultationId: String): Observable<Consultation> =
        getConsultationHandler.execute(GetConsultation(consultationId))
            .trackObservable(activityIndicator)

    // Messages without a document id give an empty observable. Otherwise a local copy is used when
    // one exists, and the file is downloaded only when there is none.
    fun loadDocumentFile(chatMessage: ChatMessage): Observable<FileMeta> {
        chatMessage.documentId ?: return Observable.empty()

        return chatFilesManager.findFile(chatMessage)
            .flatMap { filePath ->
                if (filePath.isPresent) {
                    Observable.just(filePath.get())
                } else {
                    downloadDocumentFile(chatMessage.documentId!!)
                }
            }
    }

    // Loads the newest page (null offset) and records where it starts for listenToScroll.
    fun loadLatestMessages(): Observable<Unit> =
        loadMessages(null, limit)
            .map { range ->
                firstLoadedPosition.onNext(range.first)
                // An empty range pushes zero as the first visible position so that
                // listenToScroll's combineLatest gets its second value. IntRange.first is the
                // start and does not throw on an empty range.
                if (range.isEmpty()) {
                    firstVisiblePosition.onNext(0)
                }
            }

    fun loadTranslations(chatId: String) {
        // Must run before any translation method, because it is the only place that assigns
        // chatTranslations.
        chatTranslations = messagesModel.getChatTranslations(chatId)
    }

    // Waits for a chat, then asks the handler for one message; translate = true asks for its
    // translation as well.
    private fun loadMessage(msgId: String, translate: Boolean = false): Observable<Unit> {
        return chatSubject.take(1)
            .flatMap { getMessageHandler.execute(GetChatMessage(it.chatId, it.validServer, msgId, translate)) }
    }

    // Returns the range of loaded positions and marks messagesActivityIndicator busy while
    // loading.
    private fun loadMessages(offset: Int?, limit: Int): Observable<IntRange> =
        chatSubject.take(1)
            .flatMap { messagesHandler.execute(LoadMessages(it.validServer, it.chatId, offset, limit)) }
            .trackObservable(messagesActivityIndicator)

    fun logBillingOptionsButtonClicked() {
        onTrackEvent(TrackedEvent.BillingOptionsClicked)
    }

    // Audio and video clicks are tracked as separate events.
    fun logCallClicked(isVideo: Boolean) {
        val event = if (isVideo) {
            TrackedEvent.VideoCallClicked
        } else {
            TrackedEvent.AudioCallClicked
        }
        onTrackEvent(event)
    }

    fun logEPrescribeClicked() {
        onTrackEvent(TrackedEvent.EPrescribeClicked)
    }

    fun logEPrescribeCompleted() {
        onTrackEvent(TrackedEvent.EPrescribeCompleted)
    }

    fun logEndConsultClicked() {
        onTrackEvent(TrackedEvent.EndConsultClicked)
    }

    fun logFileSentToChat(type: String) {
        onTrackEvent(TrackedEvent.FileSendClicked(type))
    }

    fun logUpdateRateClicked() {
        onTrackEvent(TrackedEvent.UpdateRateClicked)
    }

    // switchMap cancels the mark-as-read work when membership turns false. The handler receives
    // chatSubject itself rather than a chat value. The caller owns the returned Disposable.
    fun markAsRead(): Disposable = observeIsMember()
        .switchMap {
            if (it) {
                // currentUserId is non-null here because observeIsMember filters out emissions
                // made while it is null.
                markMessageAsReadHandler.execute(MarkMessageAsRead(currentUserId!!, chatSubject))
            } else {
                Observable.empty()
            }
        }
        .subscribe()

    // The checks run in a fixed order, and the counter is only touched after all of them pass and
    // the chat has not been dismissed. Example: the first qualifying call makes the count 1 and
    // returns false, and the second makes it 2 and returns true.
    fun needToAskForAutoTranslation(message: ChatMessage, language: Language): Boolean {
        // Users who already have auto-translate on are never asked.
        if (profileModel.autoTranslateOptional == true) {
            return false
        }

        if (!chatTranslations.isTranslationNeeded(message, language)) {
            return false
        }

        if (chatTranslations.isTranslationDisplayed(message, language)) {
            return false
        }

        val chatId = chatSubject.value?.chatId ?: return false
        // The stored set holds chat ids whose prompt was dismissed, and a null set counts as
        // empty.
        val dismissedModalIds = appDataStorage.autoTranslateModalsDismissed

        return if (dismissedModalIds?.contains(chatId) == true) {
            false
        } else {
            // Every qualifying call after the threshold also returns true until a confirmation or
            // dismissal resets the count.
            ++translateActionsCount >= maxTranslateActionsCount
        }
    }

    fun observeAvailabilities(): Observable<Map<String, Boolean>> =
        availabilitiesSubject.distinctUntilChanged()

    fun observeAvatars(): Observable<Map<String, String>> =
        avatarsSubject.distinctUntilChanged()

    // Looks at the call of the first chat only, because observeCall takes a single chat.
    fun observeCallActive(): Observable<Boolean> =
        observeCall().switchMap { it.observeCallActive() }.distinctUntilChanged()

    fun observeCanUpdateRate(): Observable<Boolean> =
        canUpdateRate.distinctUntilChanged()

    fun observeChat(): Observable<Chat> =
        chatSubject.distinctUntilChanged()

    // Doctors with no avatar in the map are left out, so the list can be shorter than
    // observeCollabDoctors.
    fun observeCollabDoctorAvatars(): Observable<List<String>> =
        Observables.combineLatest(
            observeAvatars(),
            observeCollabDoctors()
        )
            .map { (avatars, doctors) ->
                doctors.mapNotNull { avatars[it.userId] }
            }.distinctUntilChanged()

    // Uses the other active participants, so the current user never appears in the list.
    fun observeCollabDoctors(): Observable<List<ChatParticipant>> =
        activeParticipantsSubject
            .map { participants ->
                participants.filter { it.role == ChatRole.PRACTITIONER }
            }

    fun observeCountry(): Observable<CountryCode> =
        profileModel.country

    // Without a user id the answer is a fixed false. Otherwise CanBillComposer derives it from the
    // chat stream.
    fun observeEndBillAvailable(): Observable<Boolean> =
        currentUserId?.let { observeChat().compose(CanBillComposer(it)) }
            ?: Observable.just(false)

    fun observeEndConsultFree(): Observable<Boolean> =
        profileModel.observeProfile()
            .compose(FreeEndConsultComposer())

    fun observeHoldsEnabled(): Observable<Boolean> = holdsEnabled.distinctUntilChanged()

    // Listens on the first chat's socket and signals only added chat messages of type MESSAGE sent
    // by someone else.
    fun observeIncomingMessageSignal(): Observable<Unit> =
        chatSubject
            .take(1)
            .flatMap {
                webSocketsHolder
                    .addOnTextMessageEvent(it.validServer, it.chatId)
            }
            .filter { it.isChatMessageAdded() && it.senderUid != appDataStorage.userId }
            .map(ChatMessageConverter())
            .filter { it.message.type == ChatMessageType.MESSAGE }
            .map {}

    // Chat emissions that arrive while there is no user id are skipped, not answered with false.
    fun observeIsAdmin(): Observable<Boolean> {
        return observeChat()
            .filter { currentUserId != null }
            .map { chat ->
                chat.getChatParticipant(currentUserId!!, true)
                    ?.isAdmin == true
            }
            .distinctUntilChanged()
    }

    // The sms number joins only to re-evaluate on its changes, and since it has a default value it
    // does not delay the result.
    fun observeIsCollab(): Observable<Boolean> {
        return Observables.combineLatest(observeChat(), observeSmsNumber())
            .map { (chat, _) -> chat.isCollab }
            .distinctUntilChanged()
    }

    fun observeIsMember(): Observable<Boolean> {
        return observeChat()
            .filter { currentUserId != null }
            .map { chat ->
                chat.getChatParticipant(currentUserId!!, true) != null
            }
            .distinctUntilChanged()
    }

    fun observeLanguage(): Observable<Language> =
        profileModel.language

    // Combines seven streams, and combineLatest waits for all of them. The call state starts as
    // false so that a slow call lookup does not hold back the list. Without a user id the result
    // is empty.
    fun observeMessages(listener: ChatScreenCallbacks): Observable<PagedListData<ChatMessageLayout>> {
        val currentUserId = currentUserId ?: return Observable.empty()

        return Observables
            .combineLatest(
                observeChat(),
                observeAvatars(),
                observeAvailabilities(),
                observeLanguage(),
                observeCallActive().startWith(false).distinctUntilChanged(),
                observeHoldsEnabled(),
                observeCountry()
            ) { chat, avatars, availabilities, language, isActiveCall, holdsEnabled, country ->
                Tuple7(
                    chat,
                    avatars,
                    availabilities,
                    language,
                    isActiveCall,
                    holdsEnabled,
                    country
                )
            }
            .switchMap(ObserveMessagesMapper(this, currentUserId, listener))
    }

    // An empty price counts as not free. Example: price empty gives isFree != true, which is true,
    // so the warning depends only on the chat's showPaymentWarning.
    fun observePaymentWarning(): Observable<Boolean> {
        currentUserId ?: return Observable.just(false)

        return Observables.combineLatest(
            observePrice().map { it.orNull()?.isFree != true },
            observeChat().map { it.showPaymentWarning(currentUserId!!) }
        )
            .map { (isNotFree, showWarning) -> isNotFree && showWarning }
            .distinctUntilChanged()
    }

    fun observePrice(): Observable<Optional<Price>> =
        priceSubject.distinctUntilChanged()

    // Emits an empty Optional or a view according to the call, for the first chat only.
    fun observeRemoteVideoView(): Observable<Optional<View>> =
        observeCall().switchMap { it.observeRemoteVideoView() }

    fun observeShowAddColleagueButton(): Observable<Boolean> =
        showAddColleagueButton.distinctUntilChanged()

    fun observeShowCallControlHeader(): Observable<Boolean> {
        return showCallControlToolbar.distinctUntilChanged()
    }

    fun observeShowEndConsultButton(): Observable<Boolean> {
        return observeChat().map { it.isDirect && isPractitionersFlavor() }
            .distinctUntilChanged()
    }

    fun observeShowSmsChatAddColleagueButton(): Observable<Boolean> {
        return showSmsChatAddColleagueButton.distinctUntilChanged()
    }

    fun observeShowWaitingRoomHeader(): Observable<Boolean> {
        return showWaitingRoomHeader.distinctUntilChanged()
    }

    fun observeSmsNumber(): Observable<Optional<String>> {
        return smsNumber.distinctUntilChanged()
    }

    fun observeSmsSubscriptionOptedIn(): Observable<Boolean> {
        return smsSubscriptionOptedIn.distinctUntilChanged()
    }

    // hide() keeps callers from casting the result back to the subject and pushing values into it.
    fun observeUnreadCount(): Observable<Int> {
        return myUnreadCount
            .distinctUntilChanged()
            .hide()
    }

    fun observeWaitingRoomInviteLink(): Observable<Optional<String>> {
        return waitingRoomInviteLink.distinctUntilChanged()
    }

    // The count is reset at once, before the update request is subscribed or finishes.
    fun onAutoTranslationConfirmed(): Observable<Unit> {
        translateActionsCount = 0
        return updateAutoTranslateHandler.execute(UpdateAutoTranslate(true))
    }

    // Adds the chat to the stored set of dismissed chat ids, so needToAskForAutoTranslation stays
    // false for this chat. Does nothing while no chat is loaded.
    fun onAutoTranslationDismissed() {
        val chatId = chatSubject.value?.chatId ?: return
        // The stored set is copied to a mutable set before adding, and a missing set starts as a
        // new HashSet.
        var dismissedIds = appDataStorage.autoTranslateModalsDismissed?.toMutableSet()

        dismissedIds = dismissedIds ?: HashSet()
        dismissedIds.add(chatId)
        appDataStorage.autoTranslateModalsDismissed = dismissedIds

        translateActionsCount = 0
    }

    // Only internal subscriptions are disposed here. Disposables returned by markAsRead, the
    // subscribeFor methods and removeChatNotifications must be disposed by their callers.
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    // Start and stop differ only in the boolean sent to the same handler.
    fun onStartDosespot(consultationId: String): Observable<Message> =
        dosespotWindowHandler.execute(DosespotWindow(consultationId, true))

    fun onStopDosespot(consultationId: String): Observable<Message> =
        dosespotWindowHandler.execute(DosespotWindow(consultationId, false))

    // Zero and negative positions are ignored, so only loadLatestMessages can push zero.
    fun postFirstVisiblePosition(position: Int) {
        if (position > 0)
            firstVisiblePosition.onNext(position)
    }

    // Keeps the highest position seen. Example: posting 10 and then 7 leaves 10.
    fun postLastVisiblePosition(position: Int) {
        if (position > (lastVisiblePosition.value ?: 0)) {
            lastVisiblePosition.onNext(position)
        }
    }

    // Only a different announcement re-enables sending; passing the same data again keeps the sent
    // flag as it is.
    fun refreshAnnouncementData(announcementData: ChatAnnouncementData?) {
        if (announcementReplyData != announcementData) {
            announcementReplySent = false
            announcementReplyData = announcementData
        }
    }

    // Forces a network fetch of chat details. errorHandler may be null, and results continue on
    // the io scheduler.
    fun reloadChat(chatId: String, errorHandler: ErrorHandler?): Observable<Unit> =
        chatDetailsHandler.execute(ChatDetails(chatId, DataSource.NETWORK_ONLY))
            .catchErrorJustComplete(errorHandler)
            .observeOn(Schedulers.io())
            .map { }

    private fun reloadMessages(errorHandler: ErrorHandler): Observable<Unit> =
        loadLatestMessages().catchErrorJustComplete(errorHandler)

    // Removes the first element equal to fileMeta; an element not in the list leaves it unchanged.
    fun removeAttachment(fileMeta: FileMeta) {
        val files = attachments.value!!
        attachments.onNext(files.minus(fileMeta))
    }

    // Once the first chat is known, every in-app message whose chat id matches it is marked as
    // read.
    fun removeChatNotifications(): Disposable {
        return chatSubject
            .take(1)
            .map { it.chatId }
            .subscribe { chatId ->
                inAppMessageManager.read { it.chatId == chatId }
            }
    }

    // Only messages with TEXT content are retried, and document messages qualify because they are
    // built with TEXT content. SMS and e-prescription messages give an empty observable.
    fun resendMessage(message: ChatMessage): Observable<Unit> {
        if (message.message.content.type != ChatMessageContentType.TEXT) {
            return Observable.empty()
        }

        return if (message.isDocument) {
            resendDocumentMessage(message)
        } else {
            resendTextMessage(message)
        }
    }

    // The steps run in order: prepare the local file, post the pending message, upload the
    // prescription file, then send a message that references the uploaded uid. The pending message
    // is built before the chat check, so a missing chat still uses a sending index.
    fun sendSouthAfricaPrescription(consultationId: String, fileMeta: FileMeta): Observable<Unit> {
        val temporaryMessageId = UUID.randomUUID().toString()
        val sendingMessage = createSAPrescriptionMessageSending(temporaryMessageId)
        val chat = chatSubject.value ?: return Observable.empty()
        return chatFilesManager.prepareFile(sendingMessage, fileMeta)
            .observeOn(Schedulers.io())
            .doOnNext { messagesModel.postSendingMessage(chat.chatId, sendingMessage) }
            .flatMap { chatFilesManager.uploadPrescriptionFile(it, sendingMessage) }
            .flatMap {
                sendPrescriptionMessageHandler.execute(
                    ChatDocumentMessage(
                        chat.validServer,
                        chat.chatId,
                        temporaryMessageId,
                        consultationId,
                        it.uid
                    )
                )
            }
            .compose(SendMessageComposer(temporaryMessageId))
            .compose(chatFilesManager.taskComposer(sendingMessage))
            .map { }
    }

    // Public, and also called from init; each extra call adds another set of subscriptions to
    // disposables.
    fun setCallControlHeaderItems() {
        setCallControlHeaderVisibility()
        setShowAddColleagueButton()
        setCanUpdateRate()
    }

    // Also called from init through setSmsChatHeaderItems; calling it again adds a second
    // subscription that writes the same subject.
    fun setSmsSubscriptionOptedIn() {
        observeChat()
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.smsSubscriptionOptedIn == true }
            .subscribe(smsSubscriptionOptedIn::onNext)
            .addTo(disposables)
    }

    // skip(1) ignores the value present at subscription. Only a later switch to true clears the
    // translations and reloads the newest page.
    fun subscribeForAutoTranslate(errorHandler: ErrorHandler): Disposable {
        return profileModel.autoTranslate.distinctUntilChanged()
            .skip(1)
            .filter { it }
            .doOnNext { chatTranslations.resetTranslations() }
            .flatMap { reloadMessages(errorHandler) }
            .subscribe()
    }

    // Refetches the chat from the network once, as soon as the first chat is known.
    fun subscribeForJoiningTheChat(errorHandler: ErrorHandler): Disposable {
        return chatSubject
            .take(1)
            .flatMap { chat -> reloadChat(chat.chatId, errorHandler) }
            .subscribe()
    }

    // For each added message, a translation is fetched only when it is needed for the current
    // language, auto-translate is on and no translated text exists yet. Failures go to
    // errorHandler.
    fun subscribeForNewMessagesAutoTranslation(errorHandler: ErrorHandler): Disposable {
        return chatSubject
            .take(1)
            .flatMap { webSocketsHolder.addOnTextMessageEvent(it.validServer, it.chatId) }
            .filter { it.isChatMessageAdded() }
            .map(ChatMessageConverter())
            .withLatestFrom(observeLanguage())
            .filter { (message, language) ->
                chatTranslations.isTranslationNeeded(message, language)
            }
            .filter { profileModel.autoTranslateOptional == true }
            .filter { (message, language) ->
                chatTranslations.getTranslatedText(message, language) == null
            }
            .flatMap { (message, _) ->
                loadMessage(message.message.msgId!!, translate = true)
                    .catchErrorJustComplete(errorHandler)
            }
            .subscribe()
    }

    // Reloads the newest page once, as soon as the first chat is known.
    fun subscribeForReconnects(errorHandler: ErrorHandler): Disposable {
        return chatSubject
            .take(1)
            .flatMap { reloadMessages(errorHandler) }
            .subscribe()
    }

    // Gives an empty Optional when there is no user id or when the converter returns null.
    fun takeHeaderClickIntent(context: Context): Observable<Optional<Intent>> {
        return observeChat()
            .take(1)
            .map { chat ->
                Optional.ofNullable(currentUserId?.let { userId ->
                    ChatTitleIntentConverter(context, userId).convert(chat)
                })
            }
    }

    // Does nothing for messages that need no translation. Otherwise it flips between the original
    // and the translated text and clears any stored translation error.
    fun toggleTranslation(message: ChatMessage, language: Language) {
        if (chatTranslations.isTranslationNeeded(message, language)) {
            if (chatTranslations.isTranslationDisplayed(message, language)) {
                chatTranslations.displayOriginal(message)
            } else {
                chatTranslations.displayTranslated(message, language)
            }

            message.message.content.translationError = null

            // The updated message is saved on the io scheduler; the subscription lives in
            // disposables.
            Observable.fromCallable { messagesModel.updateMessage(message) }
                .subscribeOn(Schedulers.io())
                .catchErrorJustComplete(null)
                .subscribe()
                .addTo(disposables)

            // A missing translation is fetched from the server, so the first toggle can display
            // the translated state before its text arrives.
            if (chatTranslations.getTranslatedText(message, language) == null) {
                loadMessage(message.message.msgId!!, translate = true)
                    .catchErrorJustComplete(null)
                    .subscribe()
                    .addTo(disposables)
            }
        }
    }

    // The document already exists on the server, so no file upload happens; only the message that
    // references it is sent.
    fun uploadDocument(document: Document): Observable<Unit> {
        val announcementData = getAnnouncementDataOnce()
        val tempMessageId = UUID.randomUUID().toString()

        return sendDocumentMessage(
            createDocumentMessageSending(announcementData, tempMessageId, document)
        )
            .compose(SendMessageComposer(tempMessageId))
            .map { }
    }

    // Every step runs on io. The chat, announcement and temporary id are captured at call time, so
    // the announcement counts as sent even if the upload later fails.
    fun uploadFile(fileMeta: FileMeta): Observable<*> {
        val chat = chatSubject.value ?: return Observable.empty<Unit>()
        val announcementData = getAnnouncementDataOnce()
        val tempMessageId = UUID.randomUUID().toString()

        return Observable.just(fileMeta)
            .map {
                // The MIME type is used both for the analytics label and for choosing the document
                // type.
                val mimeType = it.getMimeType(context)
                logFileSentToChat(
                    when {
                        mimeType.isMimeTypeImage() -> "Image File"
                        mimeType.isMimeTypeVideo() -> "Video File"
                        else -> "Regular File"
                    }
                )
                mimeType.documentType()
            }
            .flatMap { documentType ->
                val messageSending = if (documentType == DocumentType.VIDEO) {
                    // Videos get a fresh random placeholder id; every other type uses the shared
                    // default id.
                    createDocumentMessageSending(
                        announcementData,
                        tempMessageId,
                        documentType,
                        UUID.randomUUID().toString()
                    )
                } else {
                    createDocumentMessageSending(
                        announcementData,
                        tempMessageId,
                        documentType
                    )
                }

                // Steps run in order: prepare the local file, post the pending message, upload,
                // replace the placeholder with the real document, then send and swap the pending
                // entry through SendMessageComposer.
                chatFilesManager.prepareFile(messageSending, fileMeta)
                    .observeOn(Schedulers.io())
                    .doOnNext { messagesModel.postSendingMessage(chat.chatId, messageSending) }
                    .flatMap { chatFilesManager.uploadFile(it, messageSending) }
                    .observeOn(Schedulers.io())
                    .map { updateDocumentMessageSending(messageSending, it) }
                    .flatMap { sendDocumentMessage(it) }
                    .compose(SendMessageComposer(tempMessageId))
                    .compose(chatFilesManager.taskComposer(messageSending))
            }
            .subscribeOn(Schedulers.io())
    }

    // Looks up document info first. An empty original link means the content is fetched from CORE
    // through its content URL; otherwise the original link is downloaded from AMAZON.
    private fun downloadDocumentFile(documentId: String): Observable<FileMeta> {
        return documentInfoHandler.execute(DocumentInfo(DocumentHost.CORE, documentId))
            .flatMap {
                val documentUrl = if (it.originalLink.isNullOrEmpty()) {
                    Urls.getDocumentContentUrl(documentId)
                } else {
                    it.originalLink
                }
                val documentHost = if (it.originalLink.isNullOrEmpty()) {
                    DocumentHost.CORE
                } else {
                    DocumentHost.AMAZON
                }
                downloadDocumentHandler.execute(
                    DownloadDocument(
                        documentId,
                        documentHost,
                        documentUrl,
                        it.name,
                        it.contentType
                    )
                )
            }
    }

    // Returns the announcement to the first caller only and then null. Example: after
    // refreshAnnouncementData(a), the first send carries a and the next one carries null.
    private fun getAnnouncementDataOnce(): ChatAnnouncementData? =
        if (!announcementReplySent) {
            announcementReplySent = true
            announcementReplyData
        } else {
            null
        }

    // Inserts the message into local storage on io and always emits false; with no chat loaded it
    // emits false without inserting.
    private fun insertMissingInfoMessage(message: ChatMessage): Observable<Boolean> =
        chatSubject.value?.let { chat ->
            Observable
                .fromCallable { messagesModel.insertMessage(chat.chatId, message) }
                .subscribeOn(Schedulers.io())
                .map { false }
        } ?: Observable.just(false)

    // Re-subscribes only when the chat id changes, so the practitioner ids come from the first
    // emission for each chat.
    private fun listenAvailabilities() {
        observeChat()
            .distinctUntilChanged { old, new -> old.chatId == new.chatId }
            .map {
                it.practitioners?.map(ChatParticipant::userId) ?: emptyList()
            }
            .switchMap { userIds -> availabilityModel.observeAvailabilities(userIds) }
            .map { availabilities -> availabilities.mapNotNull { (userId, available) -> available?.let { userId to it } }.toMap() }
            .catchErrorJustComplete(null)
            .subscribe(availabilitiesSubject::onNext)
            .addTo(disposables)
    }

    // Avatars reload only when the chat id changes, not on every update of the same chat.
    private fun listenAvatars() {
        observeChat()
            .distinctUntilChanged { old, new -> old.chatId == new.chatId }
            .switchMap { chat -> avatarsHandler.execute(LoadAvatars(chat)) }
            .doOnNext(avatarsSubject::onNext)
            .catchErrorJustComplete(null)
            .subscribe()
            .addTo(disposables)
    }

    // The group or single wiring is chosen once, from the first chat, and is not switched if later
    // emissions differ.
    private fun listenChat() {
        observeChat().map { it.isGroup }
            .take(1)
            .subscribe {
                if (it) listenGroupChat() else listenSingleChat()
            }
            .addTo(disposables)
    }

    private fun listenChatDescription(): Observable<Title> {
        return currentUserId?.let { userId ->
            observeChat().map(ChatDescriptionConverter(context, userId, true))
        } ?: Observable.empty()
    }

    private fun listenChatTitle(): Observable<Title> {
        return currentUserId?.let { userId ->
            observeChat().map(ChatTitleConverter(userId))
        } ?: Observable.empty()
    }

    // A missing contact, or one without availability, counts as unavailable.
    private fun listenContactStatus(practitionerId: String): Observable<Boolean> {
        return contactsModel
            .observeContactOptional(practitionerId)
            .map { it.orNull()?.available ?: false }
    }

    private fun listenGroupChat() {
        listenChatTitle()
            .bindTo(chatTitle)
            .addTo(disposables)
        // Each update of the participants resets the single-chat controls to hidden or empty for
        // group chats.
        activeParticipantsSubject
            .subscribe {
                callVisible.onNext(false)
                showParticipantAvatar.onNext(false)
                participantAvailable.onNext(Optional.empty())
            }
            .addTo(disposables)
        Observables
            .combineLatest(
                observeIsMember(),
                activeParticipantsSubject
            )
            .subscribe { (isMember) ->
                showDisclosure.onNext(isMember)
            }
            .addTo(disposables)
        listenChatDescription()
            .map {
                arrayOf(it)
            }
            .subscribe(chatDescriptions::onNext)
            .addTo(disposables)
        // Group chats push one fixed set of call modal properties with no participant details.
        callModalProperties.onNext(CallModalProperties(group = true))
    }

    private fun listenMyReadPosition() {
        observeChat()
            .filter { currentUserId != null }
            .map {
                // Read position uses the lookup without the extra true argument, while the unread
                // count below passes true.
                val participant = it.getChatParticipant(currentUserId!!)
                Optional.ofNullable(participant?.readPosition)
            }
            .subscribe(myReadPosition::onNext)
            .addTo(disposables)
        observeChat()
            .filter { currentUserId != null }
            .map {
                it.getChatParticipant(currentUserId!!, true)?.nbUnreadMessages?.toInt() ?: 0
            }
            .subscribe(myUnreadCount::onNext)
            .addTo(disposables)
    }

    private fun listenParticipants() {
        observeChat()
            .filter { currentUserId != null }
            .map { it.getOtherChatParticipants(currentUserId!!, true) }
            .distinctUntilChanged()
            .subscribe(activeParticipantsSubject::onNext)
            .addTo(disposables)
        observeChat()
            .filter { currentUserId != null }
            .flatMap {
                // Chats without another primary user emit nothing, so the last main participant is
                // kept.
                val participant = it.getOtherPrimaryUser(currentUserId!!)
                if (participant != null) {
                    Observable.just(participant)
                } else {
                    Observable.empty()
                }
            }
            .distinctUntilChanged()
            .subscribe(mainParticipantSubject::onNext)
            .addTo(disposables)
    }

    private fun listenSingleChat() {
        listenChatTitle()
            .bindTo(chatTitle)
            .addTo(disposables)
        // Every main participant update sets SMS mode from isPhoneUser, shows the avatar and hides
        // the disclosure.
        mainParticipantSubject
            .subscribe {
                smsOnlyMode.onNext(it.isPhoneUser)
                showParticipantAvatar.onNext(true)
                showDisclosure.onNext(false)
            }
            .addTo(disposables)
        // Only practitioners have their contact status observed; switchMap drops the previous
        // contact when the participant changes.
        mainParticipantSubject
            .filter { it.role == ChatRole.PRACTITIONER }
            .switchMap { listenContactStatus(it.userId) }
            .map { Optional.of(it) }
            .subscribe(participantAvailable::onNext)
            .addTo(disposables)
        // Only the practitioners flavor makes the call button depend on membership and on the
        // participant not being a phone user.
        if (isPractitionersFlavor()) {
            Observables.combineLatest(mainParticipantSubject, observeIsMember())
                .map { (participant, isMember) -> isMember && !participant.isPhoneUser }
                .distinctUntilChanged()
                .subscribe(callVisible::onNext)
                .addTo(disposables)
        }
        val listenResponseTime = mainParticipantSubject
            .map {
                if (it.role == ChatRole.PRACTITIONER) {
                    // A missing response time falls back through getOrDefault before it is
                    // formatted.
                    val prettyResponseTime = it.responseTime.getOrDefault().prettyString(context)
                    val title = context.getString(R.string.response_time_typically_responds,
                        prettyResponseTime)
                    Optional.of(Title.PlainText(title))
                } else {
                    Optional.empty<Title.PlainText>()
                }
            }
        val listenAvailability = mainParticipantSubject
            .flatMap { participant ->
                if (participant.role == ChatRole.PRACTITIONER) {
                    availabilitiesSubject
                        .map { availabilities ->
                            Optional.ofNullable(availabilities[participant.userId])
                        }
                } else {
                    Observable.just(Optional.empty<Boolean>())
                }
            }
        // Away wins over everything: an unavailable practitioner shows only the badge. Example:
        // available, with a response time, gives the description plus the response line; no
        // response time gives the description alone.
        Observable
            .combineLatest(
                listenChatDescription(),
                listenResponseTime,
                listenAvailability,
                Function3 { description: Title, responseTime: Optional<Title.PlainText>, availability: Optional<Boolean> ->
                    when {
                        availability.orNull() == false -> {
                            val title = context.getString(R.string.away)
                                .toUpperCase(Locale.getDefault())
                                .badged(context)
                            arrayOf<Title>(Title.SpannedText(title))
                        }
                        responseTime.isPresent -> arrayOf<Title>(description, responseTime.get())
                        else -> arrayOf<Title>(description)
                    }
                }
            )
            .subscribe(chatDescriptions::onNext)
            .addTo(disposables)
        // The practitioners flavor uses the user's own profile price; patients use the first
        // practitioner participant's pricing model, with repeats of the same price suppressed.
        if (isPractitionersFlavor()) {
            profileModel.price
                .subscribe(priceSubject::onNext)
                .addTo(disposables)
        } else {
            activeParticipantsSubject
                .map { participants ->
                    Optional.ofNullable(
                        participants.firstOrNull { it.role == ChatRole.PRACTITIONER }?.pricingModel
                    )
                }
                .distinctUntilChanged { old, new -> old.orNull() == new.orNull() }
                .subscribe(priceSubject::onNext)
                .addTo(disposables)
        }
        // Emits only when the avatar map already has the main participant's id, so an unknown
        // avatar keeps the previous URL.
        Observable.combineLatest(
            avatarsSubject,
            mainParticipantSubject.map { it.userId },
            BiFunction { avatars: Map<String, String>, userId: String -> Pair(avatars, userId) }
        )
            .filter { (avatars, userId) -> avatars.containsKey(userId) }
            .map { (avatars, userId) -> avatars.getValue(userId) }
            .subscribe(participantAvatarUrl::onNext)
            .addTo(disposables)
        // Recomputed whenever the participant, language or payment warning changes.
        Observables.combineLatest(
            mainParticipantSubject,
            observeLanguage(),
            observePaymentWarning()
        )
            .map { (participant, language, showWarning) ->
                CallModalProperties(
                    hasPaymentIssue = showWarning,
                    selfLanguage = language,
                    targetLanguage = participant.language,
                    patient = participant.role == ChatRole.PATIENT
                )
            }
            .distinctUntilChanged()
            .subscribe(callModalProperties::onNext)
            .addTo(disposables)
        // Whenever the chat is not collab, any destination other than ALL is reset to ALL.
        Observables.combineLatest(
            observeIsCollab(),
            observeCollabDoctors()
        )
            .filter { (isCollab, _) -> !isCollab }
            .filter { messageDestinationType.value != ChatMessageDestinationType.ALL }
            .doOnNext {
                messageDestinationType.onNext(ChatMessageDestinationType.ALL)
            }
            .subscribe()
            .addTo(disposables)
    }

    // Uses only the first chat, so a later switch of chat keeps the earlier call.
    private fun observeCall(): Observable<Call> =
        chatSubject.take(1).flatMapSingle { callManager.getCall(it.chatId) }

    // Works from the stored pending message. If it already holds a document id it is only resent;
    // otherwise the local file is uploaded again first.
    private fun resendDocumentMessage(message: ChatMessage): Observable<Unit> {
        val tempId = message.temporaryMessageId ?: return Observable.empty()
        var msg = messagesModel.getSendingMessage(tempId) ?: return Observable.empty()

        return if (msg.documentId != null) {
            sendDocumentMessage(msg)
                .compose(SendMessageComposer(tempId))
                .map { }
        } else {
            val chat = chatSubject.value ?: return Observable.empty()

            // When no local file is found the chain completes without sending anything.
            chatFilesManager.findFile(msg)
                .filter { it.isPresent }
                .map { it.get() }
                .observeOn(Schedulers.io())
                .doOnNext { messagesModel.postSendingMessage(chat.chatId, msg) }
                .flatMap {
                    chatFilesManager.uploadFile(it, msg)
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    // The pending entry is replaced with the version that holds the uploaded
                    // document before the message is sent.
                    msg = updateDocumentMessageSending(msg, it)
                    messagesModel.postSendingMessage(chat.chatId, msg)
                    sendDocumentMessage(msg)
                }
                .compose(SendMessageComposer(tempId))
                .compose(chatFilesManager.taskComposer(msg))
                .map { }
        }
    }

    private fun resendTextMessage(message: ChatMessage): Observable<Unit> {
        val tempId = message.temporaryMessageId ?: return Observable.empty()
        val msg = messagesModel.getSendingMessage(tempId) ?: return Observable.empty()

        return sendTextMessage(msg)
            .compose(SendMessageComposer(tempId))
            .map { Unit }
    }

    // Posts the pending message and then sends it with empty text and the document id; both the
    // temporary id and the document id must be set.
    private fun sendDocumentMessage(message: ChatMessage): Observable<ChatMessage> {
        val chat = chatSubject.value ?: return Observable.empty()

        return Observable.fromCallable { messagesModel.postSendingMessage(chat.chatId, message) }
            .subscribeOn(Schedulers.io())
            .flatMap {
                chatNewMessageHandler.execute(
                    SendChatMessage(
                        chat.validServer,
                        chat.chatId,
                        message.temporaryMessageId!!,
                        "",
                        message.documentId!!,
                        announcement = message.message.content.announcement,
                        destinationType = message.destinationType
                    )
                )
            }
    }

    // Posts the pending message, then sends its text; the text must be non-null. Only SMS messages
    // request notification.
    private fun sendTextMessage(message: ChatMessage): Observable<ChatMessage> {
        val chat = chatSubject.value ?: return Observable.empty()

        return Observable.fromCallable { messagesModel.postSendingMessage(chat.chatId, message) }
            .subscribeOn(Schedulers.io())
            .flatMap {
                chatNewMessageHandler.execute(
                    SendChatMessage(
                        chat.validServer,
                        chat.chatId,
                        message.temporaryMessageId!!,
                        message.message.content.text!!,
                        notify = message.message.content.type == ChatMessageContentType.SMS,
                        announcement = message.message.content.announcement,
                        destinationType = message.destinationType
                    )
                )
            }
    }

    // All conditions must hold. Example: practitioners flavor, active member, a collegial chat
    // with exactly 2 active practitioners, not support and not SMS, which shows the toolbar.
    private fun setCallControlHeaderVisibility() {
        Observables.combineLatest(
            observeChat(),
            smsOnlyMode
        ).filter { currentUserId != null }
            .map { (chat, isSmsOnly) ->
                isPractitionersFlavor()
                        && chat.getChatParticipant(currentUserId!!, false)?.isActive == true
                        && (((chat.isCollegial && chat.activePractitionersCount == 2) || chat.isCollab || chat.isDirect)
                        && !chat.isSupport && !isSmsOnly)
            }
            .subscribe(showCallControlToolbar::onNext)
            .addTo(disposables)
    }

    // True when the chat is not support and the profile may bill; it re-evaluates when either one
    // changes.
    private fun setCanUpdateRate() {
        Observables.combineLatest(
            observeChat(),
            profileModel.mayBill
        ).map { (chat, mayBillPractitioner) ->
            !chat.isSupport && mayBillPractitioner
        }
            .subscribe(canUpdateRate::onNext)
            .addTo(disposables)
    }

    // Requires the practitioners flavor, admin rights in the chat and a collab chat.
    private fun setShowAddColleagueButton() {
        observeChat()
            .filter { currentUserId != null }
            .map { chat ->
                isPractitionersFlavor()
                        && chat.getChatParticipant(currentUserId!!, true)?.isAdmin == true
                        && chat.isCollab
            }
            .subscribe(showAddColleagueButton::onNext)
            .addTo(disposables)
    }

    // Without a user id at init time the subject keeps its default false. profileModel.smsNumber
    // is read again on every emission.
    private fun setShowSmsChatAddColleagueButton() {
        val currentUserId = currentUserId ?: return

        Observables.combineLatest(observeChat(), observeShowWaitingRoomHeader())
            .map { (chat, showWaitingRoomHeader) ->
                val participant = chat.getChatParticipant(currentUserId, true)
                return@map participant?.isAdmin == true && showWaitingRoomHeader
                        && profileModel.smsNumber != null
            }
            .subscribe(showSmsChatAddColleagueButton::onNext)
            .addTo(disposables)
    }

    private fun setSmsChatHeaderItems() {
        setWaitingRoomLinkAndHeaderVisibility()
        setShowSmsChatAddColleagueButton()
        setSmsSubscriptionOptedIn()
        setSmsNumber()
    }

    // Only chats with a collab primary doctor are checked, and only practitioners with an SMS
    // number publish one.
    private fun setSmsNumber() {
        observeChat()
            .filter { it.collabPrimaryDoctor != null }
            .flatMap { chat -> getPractitioner(chat.collabPrimaryDoctor!!.userId) }
            .filter { practitioner -> practitioner.smsNumber != null }
            .catchErrorJustComplete(null)
            .subscribe { practitioner ->
                smsNumber.onNext(Optional.of(practitioner.smsNumber!!))
            }
            .addTo(disposables)
    }

    // Patients and users without an id always hide the header. The header also stays at false
    // until the practitioner has a meeting room URL.
    private fun setWaitingRoomLinkAndHeaderVisibility() {
        if (!isPractitionersFlavor() || currentUserId == null) {
            showWaitingRoomHeader.onNext(false)
            return
        }

        Observable
            .combineLatest(
                observeShowCallControlHeader(),
                smsOnlyMode,
                getPractitioner(currentUserId!!),
                observeIsMember(),
                observeSmsSubscriptionOptedIn(),
                Function5 { showCallToolbar: Boolean, isSmsChat: Boolean, practitioner: Practitioner,
                            isMember: Boolean, smsSubscribedIn: Boolean ->
                    Tuple5(showCallToolbar, isSmsChat, practitioner, isMember, smsSubscribedIn)
                }
            )
            .filter { it.third.meetingRoomUrl != null }
            .map {
                // Writes the invite link as a side effect while computing visibility.
                waitingRoomInviteLink.onNext(Optional.of(it.third.meetingRoomUrl!!))
                // Shows the header when the call toolbar is hidden, the chat is SMS-only, the user
                // is a member and the chat is opted in. Example: false, true, true, true shows it.
                !it.first && it.second && it.fourth && it.fifth
            }
            .catchErrorJustComplete(null)
            .subscribe(showWaitingRoomHeader::onNext)
            .addTo(disposables)
    }

    // Swaps the placeholder document for the uploaded one, so the message content refers to the
    // real document uid.
    private fun updateDocumentMessageSending(message: ChatMessage, document: Document) =
        message.copy(
            message = message.message.copy(
                content = message.message.content.copy(
                    docIds = listOf(document.uid),
                    documents = listOf(document.toChatDocument())
                )
            )
        )

    // Builds a copy whose single document is a PROCESSING video placeholder with the given id.
    private fun updateVideoPlaceholderMessageSending(message: ChatMessage, placeholderId: String) =
        message.copy(
            message = message.message.copy(
                content = message.message.content.copy(
                    docIds = listOf(placeholderId),
                    documents = listOf(
                        ChatDocument(
                            placeholderId,
                            DocumentType.VIDEO,
                            DocumentStatus.PROCESSING
                        )
                    )
                )
            )
        )

    // Inner class so that it can reach messagesModel; one instance is bound to one temporary id.
    inner class SendMessageComposer(val temporaryMessageId: String) :
        ObservableTransformer<ChatMessage, ChatMessage> {
        override fun apply(upstream: Observable<ChatMessage>): ObservableSource<ChatMessage> {
            // Success swaps the pending entry for the confirmed message. Failure marks the same
            // temporary message as ERROR. Results are delivered on the main thread.
            return upstream
                .observeOn(Schedulers.io())
                .doOnNext {
                    // The swap runs on the io scheduler.
                    messagesModel.swapMessage(
                        temporaryMessageId,
                        it
                    )
                }
                .doOnError { messagesModel.updateMessageStatus(temporaryMessageId, MessageStatus.ERROR) }
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
