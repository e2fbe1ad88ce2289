/*
 * Shows one chat screen: the message list, a bottom bar that holds either the message input or a
 * blocking banner, a secondary bar of collaborator avatars, toolbar headers, call controls and a
 * draggable video preview. Nearly all state comes from ChatViewModel as Rx streams that initView,
 * onResume and the bar builders subscribe to and write into views on the main thread. User actions
 * such as sending, attaching, prescribing and ending a consult run back through the ViewModel,
 * often behind a payment check. The activity shares a few pieces of state across these paths:
 * menuVisibility, shouldScrollToLastPosition, canScrollBottomSubject, and two CompositeDisposables
 * that are cleared whenever their bar is rebuilt. showChatInput must assign inputBinding before
 * anything reads attachmentsBarViewModel.
 */
package md.medici.medici.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.opengl.GLSurfaceView
import android.text.format.Formatter
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.medici.R
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function4
import io.reactivex.functions.Function6
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.merge
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import md.medici.design.utils.dp
import md.medici.files.FileMeta
import md.medici.medici.MediciActivity
import md.medici.medici.activity.WebViewActivity
import md.medici.medici.binding.ActivityChatBinding
import md.medici.medici.binding.ChatInputBannerBinding
import md.medici.medici.binding.CollabPrBinding
import md.medici.medici.binding.LayoutChatInputBinding
import md.medici.medici.binding.ViewCollabAvatarBinding
import md.medici.medici.binding.ViewCollabPaBinding
import md.medici.medici.call.Call
import md.medici.medici.chat.composeNew.ComposeNewMessageActivity
import md.medici.medici.chat.missingInfo.MissingInfoActivity
import md.medici.medici.data.dto.CallRoom
import md.medici.medici.data.dto.Consultation
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.DocumentHost
import md.medici.medici.data.dto.DocumentStatus
import md.medici.medici.data.dto.Language
import md.medici.medici.data.dto.SharedContent
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatAnnouncementData
import md.medici.medici.data.dto.chat.ChatMessage
import md.medici.medici.data.dto.chat.ChatMessageDestinationType
import md.medici.medici.data.dto.chat.consultationId
import md.medici.medici.data.dto.chat.documentId
import md.medici.medici.data.dto.chat.documentStatus
import md.medici.medici.data.useCases.payment.FundsStatus
import md.medici.medici.main.documentPreview.DocumentPreviewActivity
import md.medici.medici.main.documentPreview.PreviewOptions
import md.medici.medici.main.documentPreview.DocumentPreviewType
import md.medici.medici.main.documentPreview.DocumentPreview
import md.medici.medici.main.ePrescription.PrescriptionActivity
import md.medici.medici.main.endConsult.EndConsultDialogAction
import md.medici.medici.main.endConsult.EndConsultDialogResult
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.main.fragmentContainer.startFragmentContainerActivity
import md.medici.medici.main.consultChat.ConsultChatIntents
import md.medici.medici.main.settings.files.FilesActivity
import md.medici.medici.main.settings.files.FilesViewMode
import md.medici.medici.picker.BottomSheetPicker
import md.medici.medici.picker.CameraPicker
import md.medici.medici.resultDialog.ResultDialog
import md.medici.medici.tooltipDialog.TooltipDialog
import md.medici.medici.tooltipDialog.TooltipViewModel
import md.medici.medici.utils.AttachmentsBarViewModel
import md.medici.medici.utils.FilesChooser
import md.medici.medici.utils.Title
import md.medici.medici.utils.Tuple4
import md.medici.medici.utils.Tuple6
import md.medici.medici.utils.converters.DateTimeToDocumentTimeStringConverter
import md.medici.medici.utils.extensions.animateRotate
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.extensions.delayEach
import md.medici.medici.utils.extensions.getPriceFormatted
import md.medici.medici.utils.extensions.hideKeyboard
import md.medici.medici.utils.extensions.hideKeyboardOnScroll
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.extensions.toDisplayName
import md.medici.medici.utils.extensions.toVisibilityOrGone
import md.medici.medici.utils.extensions.vibrate
import md.medici.medici.utils.isPatientsBuild
import md.medici.medici.utils.isPractitionersFlavor
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.recyclerView.AdapterDataObserverCallback
import md.medici.medici.utils.recyclerView.MediciAdapter
import md.medici.medici.utils.recyclerView.models.AttachmentOption
import md.medici.medici.utils.recyclerView.models.AttachmentOptionAdapterModel
import md.medici.medici.utils.recyclerView.models.AttachmentOptionLayout
import md.medici.medici.utils.recyclerView.models.AttachmentOptionListener
import md.medici.medici.utils.runIfPractitionersFlavor
import md.medici.medici.utils.rx.AvailabilityComposer
import md.medici.medici.utils.rx.AvatarComposer
import md.medici.medici.utils.rx.HintResComposer
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.utils.rx.TitleComposer
import md.medici.medici.utils.rx.VisibilityComposer
import md.medici.medici.utils.rx.valve
import md.medici.medici.utils.setSubview
import md.medici.medici.utils.setTitle
import md.medici.medici.utils.setVisible

/**
 * Screen for a single chat, built on MediciActivity with a view binding and a ChatViewModel. It
 * also serves as the listener for the attachment option grid and as the ChatScreenCallbacks that
 * message rows call for documents, translations, announcements and calls.
 */
class ChatActivity :
    MediciActivity<ActivityChatBinding, ChatViewModel>(ChatViewModel::class.java, ActivityChatBinding::inflate),
    AttachmentOptionListener,
    ChatScreenCallbacks {
    /**
     * Intent extra keys and fixed limits for the collaborator bar and for attachment size.
     */
    companion object {
        private const val ARG_CHAT_ID = "ARG_CHAT_ID"
        private const val ARG_SHARED_CONTENT = "ARG_SHARED_CONTENT"

        /**
         * Caps how many collaborator avatars are drawn. With 5, the indices stay within 0..4, well
         * inside the ten ids that getCollabAvatarId knows.
         */
        private const val MAX_COLLAB_AVATARS = 5
        /**
         * 500 × 1024 × 1024 = 524,288,000 bytes. validateFileSize rejects a file at or above this
         * size and shows it formatted in the size dialog.
         */
        private const val MAX_FILE_SIZE = 500L * 1024L * 1024L

        /**
         * Builds the launch intent and adds each extra only when it is non-null. Announcement data
         * goes under its class simple name, the same key that initView and onNewIntent read back.
         */
        fun newIntent(
            context: Context,
            chatId: String? = null,
            sharedContent: SharedContent? = null,
            announcementData: ChatAnnouncementData? = null
        ): Intent {
            return Intent(context, ChatActivity::class.java).apply {
                chatId?.let { putExtra(ARG_CHAT_ID, it) }
                sharedContent?.let { putExtra(ARG_SHARED_CONTENT, it) }
                announcementData?.let { putExtra(ChatAnnouncementData::class.java.simpleName, it) }
            }
        }
    }

    /**
     * Read once, on first access. The `!!` makes ARG_CHAT_ID a precondition of this screen, so
     * callers of newIntent must supply chatId.
     */
    val chatId: String by lazy { intent.getStringExtra(ARG_CHAT_ID)!! }
    /**
     * Optional text and files shared into the chat. initView sends them only when hasContent is
     * true.
     */
    private val sharedContent: SharedContent? by lazy { intent.getParcelableExtra<SharedContent>(ARG_SHARED_CONTENT) }

    /**
     * Pager adapter for toolbar descriptions. initView uses it only when there is more than one
     * title.
     */
    private val toolbarDescriptionAdapter: ToolbarDescriptionAdapter by lazy { ToolbarDescriptionAdapter(this) }
    /**
     * Null until showChatInput inflates the input layout. It is replaced by a fresh binding each
     * time the input is rebuilt after a banner.
     */
    private var inputBinding: LayoutChatInputBinding? = null
    /**
     * A custom getter, so every read builds a new AttachmentsBarViewModel bound to the current
     * inputBinding. Reading it while inputBinding is null throws through the `!!`.
     */
    private val attachmentsBarViewModel: AttachmentsBarViewModel get() =
        AttachmentsBarViewModel(
            inputBinding!!.attachmentsBar,
            this,
            false,
            viewModel::removeAttachment
        )
    private val filesChooser: FilesChooser by lazy { FilesChooser(this) }
    private val cameraPicker: CameraPicker by lazy { CameraPicker(this) }
    /**
     * Holds the subscription of the latest payment check. requirePayment and
     * requireNoPendingPayment dispose it before they start a new check, so only the newest check's
     * callback can run.
     */
    private var userActionDisposable: Disposable = Disposables.empty()
    /**
     * The message list adapter. dateHeaders is built on the same adapter so the sticky date
     * headers follow its items.
     */
    private val adapter: ChatAdapter = ChatAdapter(ChatMessageLayout.Companion::getInflater)
    private val dateHeaders: StickyRecyclerHeadersDecoration = StickyRecyclerHeadersDecoration(adapter)
    private val attachmentMenuAdapter: MediciAdapter<AttachmentOptionLayout> =
        MediciAdapter(AttachmentOptionLayout.Companion::inflate)
    /**
     * Set once the automatic swipe to the second toolbar description has happened. The onResume
     * animation filters on it so the swipe is not repeated.
     */
    private var toolbarRotated: Boolean = false

    /**
     * Whether the attachment option grid is open. It starts false; the add button toggles it, and
     * touching the list, picking an enabled option or hideBottomBar closes it.
     */
    private val menuVisibility: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * True when the user is at the newest message or has just sent one or shared content. The
     * adapter change callback then jumps to position 0, the newest row.
     */
    private var shouldScrollToLastPosition: Boolean = false
    /**
     * True when the newest message is scrolled out of view, meaning the bottom-most visible
     * adapter position is above 0. It is combined with the unread count to show the unread bar.
     */
    private val canScrollBottomSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Subscriptions that feed the current bottom bar's views. hideBottomBar clears them before it
     * removes those views.
     */
    private val bottomBarDisposable = CompositeDisposable()
    /**
     * Subscriptions that feed the collaborator bar. hideSecondaryBar clears them together with its
     * views.
     */
    private val secondaryBarDisposable = CompositeDisposable()

    /**
     * Appends the link on its own line after any existing text and puts the cursor at the end. For
     * example, "Hi" becomes "Hi\n" followed by the URL. Nothing happens while a banner is shown,
     * because inputBinding is null then.
     */
    private fun addWaitingRoomLinkToEditText(url: String) {
        inputBinding?.messageEditText?.let { editText ->
            val text = editText.text.toString()
            val newText = if (text.isNotEmpty()) text + "\n" + url else url
            editText.setText(newText)
            editText.requestFocus()
            editText.setSelection(newText.length)
        }
    }

    /**
     * Shows or hides the send button by cloning the layout's constraints, changing one visibility
     * and applying them back. When animate is set, a 250 ms AutoTransition animates the change.
     */
    private fun animateSend(layout: ConstraintLayout, sendVisible: Boolean, animate: Boolean) {
        if (animate) {
            TransitionManager.beginDelayedTransition(
                layout,
                AutoTransition()
                    .setOrdering(TransitionSet.ORDERING_TOGETHER)
                    .setDuration(250L)
            )
        }
        ConstraintSet().apply {
            clone(layout)
            setVisibility(R.id.send_message_button, sendVisible.toVisibilityOrGone())
        }.applyTo(layout)
    }

    /**
     * True only when the bar has exactly one child and that child has the given id. showChatInput
     * and showBlockingBanner use it to avoid rebuilding a bar that is already shown.
     */
    private fun bottomBarShows(@IdRes viewId: Int): Boolean {
        if (binding.bottomBar.childCount == 1) {
            val view = binding.bottomBar.getChildAt(0)
            return view.id == viewId
        }
        return false
    }

    /**
     * The list is laid out reversed, so adapter position 0 is the bottom row.
     * findLastVisibleItemPosition therefore gives the topmost visible row, which is stored as the
     * first visible position. A result of -1, meaning no rows, is dropped by takeIf.
     */
    private fun checkVisiblePositions() {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePosition: Int? = layoutManager.findLastVisibleItemPosition().takeIf { it >= 0 }
        firstVisiblePosition?.let { position ->
            viewModel.firstVisibleAdapterPosition = position
            // Adapter positions map to message positions through the adapter. When that lookup
            // returns null, nothing is posted.
            adapter.getChatMessagePositionAt(position)?.let {
                viewModel.postFirstVisiblePosition(it)
            }
        }
        // findFirstVisibleItemPosition gives the bottom-most visible row, which is the newest
        // message on screen.
        val lastVisiblePosition: Int? = layoutManager.findFirstVisibleItemPosition().takeIf { it >= 0 }
        lastVisiblePosition?.let { position ->
            canScrollBottomSubject.onNext(position > 0)
            adapter.getChatMessagePositionAt(position)?.let {
                viewModel.postLastVisiblePosition(it)
            }
        }
    }

    private fun chooseCamera() {
        // Camera results go through the same size check and attach path as picked files.
        subscribeFile(cameraPicker.captureMedia())
    }

    private fun chooseFiles(vararg mimeTypes: String) {
        // Passes the false flag and any MIME filters straight to FilesChooser. The gallery option
        // uses image and video filters; the file option passes none.
        subscribeFile(filesChooser.show(false, *mimeTypes))
    }

    /**
     * Opens FilesActivity in chooser mode. Each returned file is uploaded with a 200 ms gap
     * between them, and each completed upload is logged.
     */
    private fun chooseMediciFile() {
        val intent = Intent(this, FilesActivity::class.java)
            .putExtra(FilesViewMode::class.java.simpleName, FilesViewMode.CHOOSER)
        // Results the predicate rejects end the flow with nothing sent. The mapper's output is
        // flattened so the files go one at a time into uploadDocument.
        activityResult.start(intent).toObservable()
            .filter(ChooseMediciFileResultPredicate)
            .map(ChooseMediciFileResultMapper)
            .flatMapIterable { it.toList() }
            .delayEach(200L, TimeUnit.MILLISECONDS)
            .flatMap(viewModel::uploadDocument)
            .catchErrorJustComplete(errorHandler)
            .subscribe {
                viewModel.logFileSentToChat("App File")
            }.addTo(disposables)
    }

    /**
     * Maps the chosen dialog action to the charge flag passed to endConsultation: ChargeAndEnd
     * ends with a charge, while WaiveAndEnd and EndWithoutCharge end without one.
     */
    private fun endConsult(consultation: Consultation, action: EndConsultDialogAction): Observable<Unit> {
        return when (action) {
            is EndConsultDialogAction.ChargeAndEnd,
            -> viewModel.endConsultation(consultation, true, errorHandler)
            is EndConsultDialogAction.WaiveAndEnd,
            is EndConsultDialogAction.EndWithoutCharge,
            -> viewModel.endConsultation(consultation, false, errorHandler)
            else -> IllegalStateException("This action is not implemented yet, please do so.").let { Observable.error(it) }
        }
    }

    /**
     * Gives each avatar index a fixed view id so the next avatar can be constrained to the
     * previous one. Indices outside 0..9 throw IllegalArgumentException.
     */
    private fun getCollabAvatarId(index: Int): Int {
        return when (index) {
            0 -> R.id.avatar_0
            1 -> R.id.avatar_1
            2 -> R.id.avatar_2
            3 -> R.id.avatar_3
            4 -> R.id.avatar_4
            5 -> R.id.avatar_5
            6 -> R.id.avatar_6
            7 -> R.id.avatar_7
            8 -> R.id.avatar_8
            9 -> R.id.avatar_9
            else -> throw IllegalArgumentException("Index $index not supported")
        }
    }

    /**
     * Picks the timestamp in this order: the message content's instant, then the message dateTime,
     * then createdAt. The chosen value is formatted with the document time converter.
     */
    private fun getDateString(chatMessage: ChatMessage): String {
        val instant = chatMessage.message.instant ?: chatMessage.dateTime
        return DateTimeToDocumentTimeStringConverter(this)
            .convert(instant ?: chatMessage.createdAt)
    }

    /**
     * Closes the attachment menu and keyboard, then disposes the bar's subscriptions before
     * removing its views so no stream keeps writing into removed views. The background goes back
     * to white because private mode tints it gray.
     */
    private fun hideBottomBar() {
        menuVisibility.onNext(false)
        hideKeyboard()
        bottomBarDisposable.clear()
        binding.bottomBar.removeAllViews()
        binding.bottomBar.setBackgroundResource(R.color.white)
    }

    /**
     * Removes the collaborator views and disposes the streams that fed them.
     */
    private fun hideSecondaryBar() {
        binding.secondaryBar.removeAllViews();
        secondaryBarDisposable.clear()
    }

    /**
     * Logs the click, then starts the rate update screen with the intent the ViewModel provides;
     * errors go to errorHandler.
     */
    private fun launchUpdateRateActivity() {
        viewModel.logUpdateRateClicked()
        viewModel.getUpdateConsultRateIntent()
            .catchErrorJustComplete(errorHandler)
            .subscribe(::startActivity)
            .addTo(disposables)
    }

    /**
     * Merges five tooltip triggers into one stream of (tooltip model, anchor view) pairs, and each
     * trigger emits on its own. Group settings and response time anchor to the toolbar, the
     * payment hold tooltip to the warning icon, and the two collaborator tooltips to the secondary
     * bar. The empty starting observable only fixes the element type for the merges.
     */
    private fun listenTooltips(): Observable<Pair<TooltipViewModel, View>> {
        return Observable.empty<Pair<TooltipViewModel, View>>()
            .mergeWith(
                viewModel.listenToGroupSettingsTooltip()
                    .map {
                        Pair(
                            GroupSettingsTooltip(),
                            binding.toolbar
                        )
                    }
            )
            .mergeWith(
                viewModel.listenToResponseTimeTooltip()
                    .map {
                        Pair(
                            ResponseTimeTooltip(),
                            binding.toolbar
                        )
                    }
            )
            .mergeWith(
                viewModel.listenToPaymentWarningTooltip()
                    .map {
                        Pair(
                            PaymentHoldFailTooltip(),
                            binding.warningImageView
                        )
                    }
            )
            .mergeWith(
                viewModel.listenToCollabParticipantsTooltip()
                    .map {
                        Pair(
                            ChatTooltip(Title.ResourceText(R.string.collab_participants_tooltip)),
                            binding.secondaryBar
                        )
                    }
            )
            .mergeWith(
                viewModel.listenToCollabMessagesTooltip()
                    .map {
                        Pair(
                            ChatTooltip(Title.ResourceText(R.string.collab_message_tooltip)),
                            binding.secondaryBar
                        )
                    }
            )
    }

    /**
     * Merges two streams that are subscribed for the activity's lifetime. The first picks between
     * the input and a banner; the second shows or hides the collaborator bar.
     */
    private fun observeLinkedChat(): Observable<Any> {
        return Observable.merge<Any>(
            Observables.combineLatest(
                viewModel.observeIsMember(),
                viewModel.observeSmsSubscriptionOptedIn()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { (hasJoined, patientOptedIn) ->
                    if (hasJoined && patientOptedIn) {
                        showChatInput()
                    } else {
                        // The opt-out banner wins over the left-chat banner. For example, a member
                        // whose patient opted out sees the opt-out message, and a non-member whose
                        // patient opted in sees the left-chat message.
                        showBlockingBanner(if (!patientOptedIn) {
                            R.string.banner_patient_opted_out
                        } else {
                            R.string.banner_left_chat
                        })
                    }
                },
            Observable.combineLatest(
                viewModel.observeIsCollab(),
                viewModel.observeIsMember(),
                viewModel.observeCollabDoctorAvatars(),
                viewModel.observeSmsSubscriptionOptedIn(),
                Function4 { isCollab: Boolean, isMember: Boolean, avatars: List<String>, optedIn: Boolean ->
                    Tuple4(isCollab, isMember, avatars, optedIn)
                }
            )
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { tuple ->
                    if (tuple.first && tuple.second && tuple.fourth) {
                        showCollaborators(tuple.third.take(MAX_COLLAB_AVATARS))
                    } else {
                        hideSecondaryBar()
                    }
                }
        )
    }

    /**
     * Leaving the chat swaps in the banner, and deleting it closes the screen. Other actions are
     * ignored.
     */
    private fun onChatAction(action: ChatAction) {
        when (action) {
            ChatAction.LEAVE_CHAT -> onLeftChat()
            ChatAction.DELETE_CHAT -> onDeletedChat()
            else -> Unit
        }
    }

    private fun onDeletedChat() {
        finish()
    }

    /**
     * When the ViewModel offers exactly one bottom action, it runs right away. When it offers
     * more, a bottom sheet lets the user pick one. The chosen action either starts the end-consult
     * flow or opens the rate update screen.
     */
    private fun onEndConsultClicked() {
        viewModel.logBillingOptionsButtonClicked()
        viewModel.chatBottomActions
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                if (it.size == 1) {
                    Observable.just(it.first())
                } else {
                    BottomSheetPicker(getContext()).showWithResources(
                        R.string.chat_bottom_action_title,
                        R.string.chat_bottom_action_description,
                        *it
                    )
                }
            }
            .subscribe { action ->
                when (action) {
                    is ToolbarActionModel.EndConsultationAction -> startEndConsultFlow()
                    is ToolbarActionModel.UpdateRateAction -> launchUpdateRateActivity()
                    else -> Unit
                }
            }
            .addTo(disposables)
    }

    /**
     * Drops the collaborator bar and shows the default left-chat banner.
     */
    private fun onLeftChat() {
        hideSecondaryBar()
        showBlockingBanner()
    }

    private fun refreshAnnouncementData(data: ChatAnnouncementData?) {
        viewModel.refreshAnnouncementData(data)
    }

    /**
     * Reads end-bill availability once. It runs the action when ending is allowed and otherwise
     * shows a payment-pending alert.
     */
    private fun requireNoPendingPayment(function: () -> Unit) {
        // Cancels any earlier check still in flight, so a double tap cannot run the action twice
        // from two checks.
        userActionDisposable.dispose()

        viewModel.observeEndBillAvailable()
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isAbleToEndConsult ->
                if (isAbleToEndConsult) {
                    function()
                } else {
                    MaterialAlertDialogBuilder(ContextThemeWrapper(this@ChatActivity, R.style.AppTheme))
                        .setTitle(R.string.payment_pending)
                        .setMessage(getString(R.string.chat_declined_payment_message))
                        .setPositiveButton(R.string.ok, null)
                        .show()
                }
            }
            .also { userActionDisposable = it }
            .addTo(foregroundDisposables)
    }

    /**
     * Runs the action only when funds are usable. A declined payment offers the payment screen,
     * and a missing method shows PaymentRequiredDialog. Any other status, including null, runs the
     * action.
     */
    private fun requirePayment(function: () -> Unit) {
        userActionDisposable.dispose()
        viewModel.checkFunds()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { fundsStatus: FundsStatus? ->
                when (fundsStatus) {
                    FundsStatus.DECLINED_PAYMENT -> MaterialAlertDialogBuilder(ContextThemeWrapper(this@ChatActivity, R.style.AppTheme))
                        .setTitle(R.string.update_payment_info)
                        .setMessage(getString(R.string.declined_payment_alert_message))
                        .setPositiveButton(R.string.update) { _, _ ->
                            FragmentContainerActivityStartItem.PAYMENT.startFragmentContainerActivity(this@ChatActivity)
                        }
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                    FundsStatus.NO_PAYMENT_METHOD -> PaymentRequiredDialog(this@ChatActivity)
                        .show(activityResult)
                        .addTo(disposables)
                    else -> function.invoke()
                }
            }
            .also { userActionDisposable = it }
            .addTo(foregroundDisposables)
    }

    /**
     * Starts the prescription screen for results. onStartDosespot runs as a separate subscription
     * at the moment of subscribing. When the screen returns, the completion is logged and
     * onStopDosespot runs, and its output is reduced to Unit.
     */
    private fun sendDosespotPrescription(consultationId: String): Observable<Unit> {
        return activityResult.start(viewModel.getPrescriptionIntent(this, consultationId))
            .toObservable()
            .doOnSubscribe {
                viewModel.onStartDosespot(consultationId)
                    .catchErrorJustComplete(errorHandler)
                    .subscribe()
                    .addTo(disposables)
            }
            .flatMap {
                viewModel.logEPrescribeCompleted()
                viewModel.onStopDosespot(consultationId)
            }
            .map { }
    }

    /**
     * Only a RESULT_OK return continues, and the returned intent must carry a FileMeta under its
     * class simple name. After the file is sent, the free-consult flag is read once to choose the
     * result dialog. An EndWithoutCharge or EndConsult choice then starts the end-consult flow.
     */
    private fun sendImagePrescription(consultationId: String): Observable<Unit> {
        return activityResult.start(Intent(this, PrescriptionActivity::class.java))
            .toObservable()
            .filter { it.resultCode == Activity.RESULT_OK }
            .map { it.data!!.getParcelableExtra<FileMeta>(FileMeta::class.java.simpleName)!! }
            .flatMap { file ->
                viewModel.sendSouthAfricaPrescription(consultationId, file)
            }
            .flatMap {
                viewModel.logEPrescribeCompleted()
                viewModel.observeEndConsultFree().take(1)
            }
            .flatMap { isFree ->
                val dialogViewModel = EndConsultDialogResult.PrescriptionSentResult(this, isFree)
                ResultDialog<EndConsultDialogAction>(this, dialogViewModel)
            }
            .doOnNext { result ->
                when (result) {
                    is EndConsultDialogAction.EndWithoutCharge,
                    is EndConsultDialogAction.EndConsult,
                    -> startEndConsultFlow()
                    is EndConsultDialogAction.Close -> {
                    }
                    else -> Unit
                }
            }
            .map { }
    }

    /**
     * Continues only when the patient's settings are complete, then reads the consultation once. A
     * practitioner with dosespotRegistered exactly true gets the registered flow; false or null
     * gets the image prescription flow.
     */
    private fun sendPrescription() {
        viewModel.logEPrescribeClicked()
        viewModel.isPatientFilledSettings()
            .filter { it }
            .flatMap {
                viewModel.getConsultation()
                    .take(1)
                    .map { consultation ->
                        if (consultation.practitioner.dosespotRegistered == true) {
                            sendDosespotPrescription(consultation.uid)
                        } else {
                            sendImagePrescription(consultation.uid)
                        }
                    }
            }
            .flatMap { it }
            .catchErrorJustComplete(errorHandler)
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Opens the referral screen for the current consultation and chat. A result mapped to
     * EndWithoutCharge or EndConsult starts the end-consult flow.
     */
    private fun sendReferral() {
        viewModel.getConsultation()
            .catchErrorJustComplete(errorHandler)
            .map<Intent> {
                ConsultChatIntents.newReferralIntent(this@ChatActivity, it.uid, chatId)
            }
            .flatMap { intent ->
                activityResult.start(intent).toObservable()
                    .filter(ReferralResultFilter)
                    .map(ReferralResultMapper)
            }
            .subscribe { result: EndConsultDialogAction ->
                when (result) {
                    is EndConsultDialogAction.EndWithoutCharge,
                    is EndConsultDialogAction.EndConsult,
                    -> startEndConsultFlow()
                    is EndConsultDialogAction.Close -> {
                    }
                    is EndConsultDialogAction.ChargeAndEnd -> {
                    }
                    is EndConsultDialogAction.WaiveAndEnd -> {
                    }
                    else -> Unit
                }
            }
            .addTo(disposables)
    }

    /**
     * Rebuilds the attachment grid, four columns wide, from ChatModelFactory. The options depend
     * on the chat, SMS mode, current user, free consult, prescribe availability, destination type
     * and country. The activity itself is the listener passed into the adapter model.
     */
    private fun setupAttachmentOptions(
        chat: Chat,
        smsOnly: Boolean,
        freeConsult: Boolean,
        prescribeAvailable: Boolean,
        messageDestinationType: ChatMessageDestinationType,
        countryCode: CountryCode
    ) {
        binding.attachmentsRecyclerView.layoutManager = GridLayoutManager(this, 4)

        binding.attachmentsRecyclerView.adapter = attachmentMenuAdapter

        ChatModelFactory(
            chat,
            smsOnly,
            viewModel.currentUserId,
            freeConsult,
            prescribeAvailable,
            messageDestinationType,
            countryCode
        )
            .createModels()
            .let { AttachmentOptionAdapterModel(it, this) }
            .let(attachmentMenuAdapter::update)
    }

    /**
     * Shows a text banner in place of the input. The bar's tag remembers which string is shown, so
     * the same banner is left alone but a different message replaces it.
     */
    private fun showBlockingBanner(@StringRes messageRes: Int = R.string.banner_left_chat) {
        // Skip if the same message is already shown
        if (bottomBarShows(R.id.blocking_banner) && binding.bottomBar.tag == messageRes) return

        hideBottomBar()
        // Attached straight to the bar, so the banner's root becomes the single child that
        // bottomBarShows checks for.
        val inflatedBinding = ChatInputBannerBinding.inflate(
            layoutInflater,
            binding.bottomBar,
            true
        )
        binding.bottomBar.tag = messageRes
        inflatedBinding.text.setText(messageRes)
    }

    /**
     * Builds the message input once per appearance. If it is already the bar's only child, nothing
     * is rebuilt. Every subscription made here goes into bottomBarDisposable so hideBottomBar can
     * tear them all down.
     */
    private fun showChatInput() {
        if (bottomBarShows(R.id.chat_input_container)) return

        hideBottomBar()

        // Inflated without attaching. The root is added only after all of its wiring is done, near
        // the end of this method.
        inputBinding = LayoutChatInputBinding.inflate(
            layoutInflater,
            binding.bottomBar, false
        )

        inputBinding!!.sendMessageButton.setOnClickListener {
            // Sending is gated by the funds check. The scroll flag makes the next adapter change
            // jump to the new message.
            requirePayment {
                shouldScrollToLastPosition = true
                viewModel.addMessage(errorHandler)
                    .catchErrorJustComplete(errorHandler)
                    .subscribe()
                    .addTo(disposables)
            }
        }
        inputBinding!!.addButton.setOnClickListener {
            // Flips the menu state; a missing value counts as closed.
            menuVisibility.onNext(menuVisibility.value != true)
        }
        inputBinding!!.scheduleButton.setOnClickListener {
            startActivity(viewModel.getScheduleMessageIntent(this@ChatActivity))
        }

        // Rotates the add button and shows or hides the grid only when the state actually changes.
        menuVisibility.distinctUntilChanged()
            .subscribe  { showAttachmentMenu ->
                inputBinding!!.addButton.animateRotate(showAttachmentMenu)
                binding.attachmentsCardView.visibility = if (showAttachmentMenu) View.VISIBLE else View.GONE
            }.addTo(bottomBarDisposable)

        // Practitioner builds only: the schedule button shows for collab chats, and its badge
        // shows when a collab chat has one or more scheduled messages.
        runIfPractitionersFlavor {
            viewModel.observeIsCollab()
                .compose(VisibilityComposer(inputBinding!!.scheduleButton))
                .subscribe()
                .addTo(bottomBarDisposable)

            Observables.combineLatest(viewModel.observeChat(), viewModel.observeIsCollab())
                .map { (chat, isCollab) -> isCollab && chat.scheduledMessagesCount > 0 }
                .compose(VisibilityComposer(inputBinding!!.scheduleBadge))
                .subscribe()
                .addTo(bottomBarDisposable)
        }

        // Rebuilds the attachment options whenever any of the six inputs changes. Repeated
        // identical tuples are skipped.
        Observable.combineLatest(
                viewModel.observeChat(),
                viewModel.smsOnlyMode,
                viewModel.observeEndConsultFree(),
                viewModel.getPrescriptionAvailability(errorHandler),
                viewModel.messageDestinationType,
                viewModel.observeCountry(),
                Function6 { chat: Chat, smsOnly: Boolean, freeConsult: Boolean, prescribeAvailable: Boolean,
                            messageDestinationType: ChatMessageDestinationType, countryCode: CountryCode ->
                    Tuple6(chat, smsOnly, freeConsult, prescribeAvailable, messageDestinationType, countryCode)
                }
        ).distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tuple ->
                setupAttachmentOptions(
                    tuple.first,
                    tuple.second,
                    tuple.third,
                    tuple.fourth,
                    tuple.fifth,
                    tuple.sixth
                )
            }
            .addTo(bottomBarDisposable)

        // Keeps the text field and viewModel.message in sync; the binding is disposed with the
        // bar.
        inputBinding!!.messageEditText.let { editText ->
            RxBindings.bindText(editText, viewModel.message).addTo(bottomBarDisposable)
        }

        // The send button shows when the text has non-whitespace content or at least one
        // attachment is pending. For example, "  " with no attachments hides it.
        val sendEnabled = viewModel.message.map { it.isNotBlank() }
        val sendVisible = viewModel.attachments.map { it.isNotEmpty() }

        // Only changes in visibility pass through. The 200 ms debounce keeps rapid typing from
        // animating back and forth, and animate is always true on this path.
        Observables.combineLatest(sendEnabled, sendVisible)
            .map { (hasText, hasAttachments) -> Pair(hasText || hasAttachments, true) }
            .distinctUntilChanged { it: Pair<Boolean, Boolean> -> it.first }
            .debounce(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (visible, animate) ->
                animateSend(inputBinding!!.root, visible, animate)
            }
            .addTo(bottomBarDisposable)

        // Chooses the input hint. SMS-only mode takes priority over the colleagues hint; for
        // example, SMS mode with destination COLLEAGUES still shows the SMS hint.
        Observable.combineLatest(
                viewModel.messageDestinationType,
                viewModel.observeIsCollab(),
                viewModel.observeCollabDoctors(),
                viewModel.smsOnlyMode,
                Function4 { destinationType: ChatMessageDestinationType, isCollab: Boolean, doctors: List<*>, smsOnly: Boolean ->
                    Tuple4(destinationType, isCollab, doctors, smsOnly)
                }
        )
            .distinctUntilChanged()
            .map { tuple ->
                when {
                    tuple.fourth -> R.string.chat_input_hint_sms
                    tuple.first == ChatMessageDestinationType.COLLEAGUES -> R.string.chat_input_hint_colleagues
                    else -> R.string.chat_input_hint
                }
            }
            .distinctUntilChanged()
            .compose(HintResComposer(inputBinding!!.messageEditText))
            .subscribe()
            .addTo(bottomBarDisposable)

        // Tints the input for the current mode: green for SMS, gray for colleague-only messages
        // and blue otherwise, with SMS winning when both apply. Colleague-only mode also grays the
        // backgrounds and disables scheduling.
        Observables.combineLatest(
                viewModel.messageDestinationType,
                viewModel.smsOnlyMode
        ).distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (destinationType, isSms) ->
                val isPrivate = destinationType == ChatMessageDestinationType.COLLEAGUES
                val colorRes = when {
                    isSms -> R.color.darkGreen
                    isPrivate -> R.color.midGray
                    else -> R.color.secondaryBlue
                }
                inputBinding!!.addButton.imageTintList =
                    ContextCompat.getColorStateList(this@ChatActivity, colorRes)
                inputBinding!!.sendMessageButton.imageTintList =
                    ContextCompat.getColorStateList(this@ChatActivity, colorRes)

                val backgroundRes = if (isPrivate) R.color.grayInputBackground else R.color.white
                binding.bottomBar.setBackgroundResource(backgroundRes)

                val inputBackgroundRes =
                    if (isPrivate) R.drawable.bg_chat_input_private else R.drawable.bg_chat_input
                inputBinding!!.messageEditText.setBackgroundResource(inputBackgroundRes)

                inputBinding!!.scheduleButton.isEnabled = !isPrivate
            }
            .addTo(bottomBarDisposable)

        // Added last, so the input only appears after every stream is bound.
        binding.bottomBar.addView(inputBinding!!.root)

        // attachmentsBarViewModel is built from inputBinding on each read, so its use must come
        // after inputBinding is assigned above.
        attachmentsBarViewModel.subscribeFiles(viewModel.attachments).addTo(bottomBarDisposable)
    }

    /**
     * Rebuilds the collaborator bar from scratch; an empty list leaves it empty. Patient builds
     * show an overlapping avatar stack that opens group details when tapped. Practitioner builds
     * make each avatar tappable and add public and colleague-only toggles.
     */
    private fun showCollaborators(avatars: List<String>) {
        hideSecondaryBar()
        if (avatars.isEmpty()) return
        if (isPatientsBuild()) {
            val viewCollabBinding =  ViewCollabPaBinding.inflate(layoutInflater, binding.secondaryBar, false)
            avatars.forEachIndexed { index, avatarUrl ->
                val viewAvatarBinding =
                    ViewCollabAvatarBinding.inflate(layoutInflater, viewCollabBinding.root, false)

                // avatar view from the binding object
                val cardView = viewAvatarBinding.root
                // Avatar 0 ends at the parent's end. Each later avatar aligns its end to the
                // previous avatar's end and adds a 14 dp margin, so avatar i ends (i + 1) × 14 dp
                // from the parent's end. The 36 dp avatars therefore overlap.
                cardView.id = getCollabAvatarId(index)
                val params = ConstraintLayout.LayoutParams(36.dp, 36.dp)
                params.topToTop = ConstraintSet.PARENT_ID
                params.bottomToBottom = ConstraintSet.PARENT_ID
                params.endToEnd = when (index) {
                    0 -> ConstraintSet.PARENT_ID
                    else -> getCollabAvatarId(index - 1)
                }
                params.marginEnd = 14.dp
                viewCollabBinding.root.addView(cardView, params)

                // now add avatar to that image view
                cardView.loadAvatar(avatarUrl)
            }

            // update layout params of text view based on index of last avatar
            viewCollabBinding.textView.layoutParams = (viewCollabBinding.textView.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The label ends where the last avatar starts. Its original endToEnd constraint is
                // unset so only this end constraint applies.
                endToStart = getCollabAvatarId(avatars.size - 1)
                endToEnd = ConstraintLayout.LayoutParams.UNSET
            }

            // Reads the chat once per tap to get its id, then opens the group details screen.
            viewCollabBinding.root.clicksOnce()
                .switchMap { viewModel.observeChat().take(1) }
                .map { FragmentContainerActivity.createIntent(getContext(), FragmentContainerActivityStartItem.GROUP_DETAILS, it.chatId) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { startActivity(it) }
                .addTo(secondaryBarDisposable)

            binding.secondaryBar.addView(viewCollabBinding.root)
        } else {
            val viewCollabBinding = CollabPrBinding.inflate(layoutInflater, binding.secondaryBar, false)

            avatars.forEachIndexed { index, avatarUrl ->
                val viewAvatarBinding =
                    ViewCollabAvatarBinding.inflate(layoutInflater, viewCollabBinding.root, false)

                // avatar view from the binding object
                val cardView = viewAvatarBinding.root
                cardView.id = getCollabAvatarId(index)
                val params = ConstraintLayout.LayoutParams(36.dp, 36.dp)
                params.topToTop = ConstraintSet.PARENT_ID
                params.bottomToBottom = ConstraintSet.PARENT_ID
                params.endToEnd = when (index) {
                    0 -> ConstraintSet.PARENT_ID
                    else -> getCollabAvatarId(index - 1)
                }
                params.marginEnd = 14.dp
                viewCollabBinding.root.addView(cardView, params)

                // now add avatar
                cardView.loadAvatar(avatarUrl)

                // In practitioner builds each avatar is its own tap target for group details.
                cardView.clicksOnce()
                    .switchMap { viewModel.observeChat().take(1) }
                    .map { FragmentContainerActivity.createIntent(getContext(), FragmentContainerActivityStartItem.GROUP_DETAILS, it.chatId) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { startActivity(it) }
                    .addTo(secondaryBarDisposable)
            }

            // These buttons only push the destination type. The subscription below reflects the
            // current value back as the selected state.
            viewCollabBinding.publicButton.setOnClickListener { viewModel.messageDestinationType.onNext(ChatMessageDestinationType.ALL) }
            viewCollabBinding.collaboratorsOnlyButton.setOnClickListener { viewModel.messageDestinationType.onNext(ChatMessageDestinationType.COLLEAGUES) }

            binding.secondaryBar.addView(viewCollabBinding.root)

            viewModel.messageDestinationType
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { destinationType ->
                    viewCollabBinding.publicButton.isSelected = destinationType == ChatMessageDestinationType.ALL
                    viewCollabBinding.collaboratorsOnlyButton.isSelected = destinationType == ChatMessageDestinationType.COLLEAGUES
                }
                .addTo(secondaryBarDisposable)
        }
    }

    /**
     * Uses the consultation's own pricing model, or the practitioner's when that is null. A
     * non-null price that is not free gives the dialog with the formatted price; otherwise the
     * free-consult dialog is shown.
     */
    private fun showEndConsultDialog(consultation: Consultation): ResultDialog<EndConsultDialogAction> {
        val price = consultation.pricingModel ?: consultation.practitioner.pricingModel
        val dialogViewModel = if (price != null && !price.isFree) {
            EndConsultDialogResult.ConsultEndedResult(this, getPriceFormatted(price))
        } else {
            EndConsultDialogResult.FreeConsultEndedResult(this)
        }
        return ResultDialog(this, dialogViewModel)
    }

    /**
     * Emits one Unit once the tooltip dialog finishes, even if it completes without emitting. This
     * lets the onResume chain mark tooltips as ready again.
     */
    private fun showTooltip(viewModel: TooltipViewModel, anchorView: View): Observable<Unit> {
        return TooltipDialog(this, viewModel, anchorView)
            .toObservable()
            .map { }
            .switchIfEmpty(Observable.just(Unit))
    }

    /**
     * Logs the click, checks for a pending payment, then reads the consultation once. Creating the
     * dialog is deferred until subscription on the main thread, and the chosen action decides how
     * the consult is ended.
     */
    private fun startEndConsultFlow() {
        viewModel.logEndConsultClicked()
        requireNoPendingPayment {
            viewModel.getConsultation()
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { consultation ->
                    Observable.defer { showEndConsultDialog(consultation) }
                        .flatMap { action -> endConsult(consultation, action) }
                }
                .catchErrorJustComplete(errorHandler)
                .subscribe()
                .addTo(disposables)
        }
    }

    // Attaches every picked file that passes the size check.
    private fun subscribeFile(fileObservable: Observable<FileMeta>) {
        // Each picked file is size-checked. Files that fail are dropped after the size dialog; the
        // rest are attached.
        fileObservable.flatMap { fileMeta ->
            validateFileSize(fileMeta)
                .filter { it }
                .map { fileMeta }
        }
            .doOnNext(viewModel::attachFile)
            .catchErrorJustComplete(errorHandler)
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Keeps the remote video preview hidden until a view arrives, and lets it be dragged within
     * bounds. A tap on the preview rejoins the call.
     */
    private fun subscribeForCallEvent() {
        binding.previewCardView.visibility = View.GONE

        // Drag state lives in the listener closure and persists between events.
        var dragging = false;
        var lastX = 0f;
        var lastY = 0f;
        val margin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)

        binding.previewCardView.setOnTouchListener { view, event ->
            when (event.action) {
                // Returns false so the click listener on the same view still receives the gesture.
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX;
                    lastY = event.rawY;
                    false
                }
                MotionEvent.ACTION_MOVE -> {
                    val rawX = event.rawX
                    val rawY = event.rawY
                    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams

                    // The largest right margin keeps the preview inside the main layout's width.
                    // The largest bottom margin keeps its top below the secondary bar's y
                    // position.
                    val right = binding.mainLayout.width  - view.width - margin
                    val bottom = binding.secondaryBar.y - view.height - margin

                    // The card is anchored by its margins, so a finger moving 30 px to the right
                    // lowers rightMargin by 30 and moves the card right. The result is then
                    // clamped; for example, with margin 16, a value of -10 becomes 16.
                    layoutParams.rightMargin = layoutParams.rightMargin - (rawX - lastX).toInt()
                    layoutParams.bottomMargin = layoutParams.bottomMargin - (rawY - lastY).toInt()

                    layoutParams.rightMargin = Math.max(margin, Math.min(layoutParams.rightMargin, right))
                    layoutParams.bottomMargin = Math.max(margin, Math.min(layoutParams.bottomMargin, bottom.toInt()))
                    view.layoutParams = layoutParams
                    lastX = rawX
                    lastY = rawY
                    dragging = true
                    true
                }
                // Consumes the up event only when a drag happened, so finishing a drag does not
                // count as a click.
                MotionEvent.ACTION_UP -> {
                    val wasDragging = dragging
                    dragging = false;
                    wasDragging
                }
                else -> false
            }
        }

        viewModel.observeRemoteVideoView()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The card is visible only while a remote view is present.
                binding.previewCardView.visibility = it.isPresent.toVisibilityOrGone();

                val subview = it.orNull()
                // setZOrderMediaOverlay lets the GL surface layer above other surface views in the
                // window.
                if (subview is GLSurfaceView) {
                    subview.setZOrderMediaOverlay(true)
                }
                binding.previewContainer.setSubview(it.orNull())
            }
            .addTo(foregroundDisposables)

        // Tapping the preview calls launchCall with false.
        binding.previewCardView
            .clicksOnce()
            .flatMap { viewModel.launchCall(chatId, false) }
            .subscribe()
            .addTo(foregroundDisposables)
    }

    /**
     * Reads the size on the io scheduler and shows the dialog on the main thread. When getFileSize
     * returns null, -1 is used, so the file passes. For example, exactly 524,288,000 bytes fails.
     */
    private fun validateFileSize(fileMeta: FileMeta): Observable<Boolean> {
        return Observable.fromCallable {
            val size = fileMeta.getFileSize(this)
            (size ?: -1L) < MAX_FILE_SIZE
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { isValidSize ->
                if (isValidSize.not()) {
                    val size = Formatter.formatFileSize(getContext(), MAX_FILE_SIZE)
                    MaterialAlertDialogBuilder(ContextThemeWrapper(this, R.style.AppTheme))
                        .setTitle(R.string.file_size_exceeded_title)
                        .setMessage(getString(R.string.file_size_exceeded_message, size))
                        .setPositiveButton(R.string.ok, null)
                        .show()
                }
            }
    }

    // region Callbacks
    override fun findActiveCall(sessionId: String): Call? {
        // Looks up an active call for a message row.
        return viewModel.findActiveCall(sessionId)
    }

    override fun getFilesTracker(): ChatFilesTracker = viewModel.filesTracker

    override fun getTranslation(chatMessage: ChatMessage, language: Language): MessageTranslation {
        return viewModel.getTranslation(chatMessage, language)
    }

    /**
     * Wires the whole screen once. It loads and reloads the chat and its messages, feeds pages to
     * the adapter, chooses the bottom bar, sets up the list, binds header and call controls to
     * ViewModel streams, and then handles shared content and shortcut analytics.
     */
    override fun initView() {
        viewModel.loadTranslations(chatId)
        viewModel.loadChat(chatId)
            .subscribe()
            .addTo(disposables)
        viewModel.reloadChat(chatId, errorHandler)
            .subscribe()
            .addTo(disposables)
        viewModel.listenToScroll(errorHandler)
            .subscribe()
            .addTo(disposables)
        viewModel.loadLatestMessages()
            .catchErrorJustComplete(errorHandler)
            .subscribe()
            .addTo(disposables)
        // Pages of messages go to the adapter on the main thread.
        viewModel.observeMessages(this@ChatActivity)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(adapter::submitData)
            .addTo(disposables)
        observeLinkedChat()
            .subscribe()
            .addTo(disposables)

        // After any adapter change the item decorations are invalidated so the sticky date headers
        // are redrawn. When the scroll flag is set, the list then jumps to the newest row.
        AdapterDataObserverCallback.observeChanges(this, adapter) {
            binding.recyclerView.invalidateItemDecorations()
            if (shouldScrollToLastPosition) {
                binding.recyclerView.scrollToPosition(0)
                checkVisiblePositions()
            }
        }

        viewModel.subscribeForAutoTranslate(errorHandler)
                .addTo(disposables)
        viewModel.subscribeForNewMessagesAutoTranslation(errorHandler)
                .addTo(disposables)

        viewModel.subscribeForJoiningTheChat(errorHandler)
                .addTo(disposables)

        viewModel.subscribeForReconnects(errorHandler).addTo(disposables)

        binding
                .toolbar
                .let { toolbar ->
                    configureToolbar(toolbar)
                }

        // init the recycler view
        binding.recyclerView.layoutManager = (LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true))
        binding.recyclerView.addItemDecoration(dateHeaders)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false at the bottom, so the flag is true exactly when
                // the newest message is reached.
                shouldScrollToLastPosition = !recyclerView.canScrollVertically(1)
                checkVisiblePositions()
            }
        })
        adapter.headersDecoration = dateHeaders
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        // Touching the list closes an open attachment menu. Returning false lets the list still
        // scroll.
        binding.recyclerView.setOnTouchListener { _, _ ->
            if (binding.attachmentsCardView.visibility == View.VISIBLE) {
                menuVisibility.onNext(false)
            }
            false
        }
        hideKeyboardOnScroll(binding.recyclerView)

        // Any tap on the header opens the header screen, but only for members and only when the
        // ViewModel supplies an intent. A result that the predicate accepts becomes a ChatAction.
        listOf(
                binding.participantNameTextView.clicksOnce(),
                toolbarDescriptionAdapter.itemClicks,
                binding.descriptionTextView.clicksOnce(),
                binding.avatarImageView.clicksOnce(),
                binding.disclosureButton.clicksOnce()
        ).merge()
                .flatMap { viewModel.observeIsMember().take(1) }
                .filter { it }
                .flatMap { viewModel.takeHeaderClickIntent(this) }
                .filter { it.isPresent }
                .map { it.get() }
                .flatMap {
                    activityResult.start(it).toObservable()
                        .filter(ChatActionResultPredicate)
                        .map(ChatActionResultMapper)
                }
                .subscribe(::onChatAction)
                .addTo(disposables)

        // Arrays compare by identity, so contentEquals is used to drop repeats that have the same
        // titles. More than one title uses the pager and blanks the single text view; otherwise
        // the pager adapter gets null data and the text view shows the first title.
        viewModel.chatDescriptions
            .distinctUntilChanged { previous, current -> previous.contentEquals(current) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { titles ->
                if (titles.size > 1) {
                    toolbarDescriptionAdapter.data = arrayOf(*titles)
                    binding.descriptionTextView.text = null
                    binding.descriptionViewPager.adapter = toolbarDescriptionAdapter
                } else {
                    toolbarDescriptionAdapter.data = null
                    binding.descriptionViewPager.adapter = toolbarDescriptionAdapter
                    binding.descriptionTextView.setTitle(titles.first())
                }
            }
            .addTo(disposables)
        viewModel.observePaymentWarning()
            .compose(VisibilityComposer(binding.warningImageView))
            .subscribe()
            .addTo(disposables)
        // Each tap shows the payment hold tooltip anchored to the warning icon; switchMap drops a
        // tooltip still open from an earlier tap.
        binding.warningImageView
            .clicksOnce().switchMap {
                TooltipDialog(this, PaymentHoldFailTooltip(), binding.warningImageView)
            }
            .subscribe()
            .addTo(disposables)
        // Reads the call modal properties once per tap and passes them through CallModalComposer
        // before an audio call starts.
        binding
                .callControl
                .audioCallButton
                .clicksOnce()
                .flatMap {
                    viewModel
                            .callModalProperties
                            .take(1)
                }
                .compose(CallModalComposer(this))
                .flatMap { viewModel.launchCall(chatId, true) }
                .subscribe()
                .addTo(disposables)
        // Same as audio, but the extra true requests video.
        binding
                .callControl
                .videoCallButton
                .clicksOnce()
                .flatMap {
                    viewModel
                            .callModalProperties
                            .take(1)
                }
                .compose(CallModalComposer(this))
                .flatMap { viewModel.launchCall(chatId, true, true) }
                .subscribe()
                .addTo(disposables)
        // Either add-colleague button reads the chat once and opens the compose screen for it.
        Observable.merge(
                binding.callControl.addColleagueButton.clicksOnce(),
                binding.smsChat.smsAddColleagueButton.clicksOnce()
        )
            .switchMap {
                viewModel.observeChat().take(1)
            }
            .map { ComposeNewMessageActivity.createIntent(this, it.chatId) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe{
                startActivity(it)
            }
            .addTo(disposables)

        // Reads the waiting room link once per tap. When one is present, it is appended to the
        // input text.
        binding
                .smsChat
                .waitingRoomInviteButton
                .clicksOnce()
                .switchMap { viewModel.observeWaitingRoomInviteLink().take(1) }
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it.isPresent }
                .map { it.get() }
                .doOnNext { url -> addWaitingRoomLinkToEditText(url) }
                .subscribe()
                .addTo(disposables)

        // Hands off to onEndConsultClicked, which picks the action.
        binding.callControl.endConsultButton.clicksOnce().subscribe { onEndConsultClicked() }.addTo(disposables)

        viewModel.observeShowCallControlHeader()
                 .compose(VisibilityComposer(binding.callControl.root))
                 .subscribe()
                 .addTo(disposables)

        viewModel.observeShowWaitingRoomHeader()
                 .compose(VisibilityComposer(binding.smsChat.root))
                 .subscribe()
                 .addTo(disposables)

        viewModel.observeShowAddColleagueButton()
                .compose(VisibilityComposer(binding.callControl.addColleagueButton))
                .subscribe()
                .addTo(disposables)

        viewModel.observeShowSmsChatAddColleagueButton()
                .compose(VisibilityComposer(binding.smsChat.smsAddColleagueButton))
                .subscribe()
                .addTo(disposables)

        viewModel.observeShowEndConsultButton()
            .compose(VisibilityComposer(binding.callControl.endConsultButton))
            .subscribe()
            .addTo(disposables)
        viewModel.showParticipantAvatar
            .compose(VisibilityComposer(binding.avatarImageView))
            .subscribe()
            .addTo(disposables)
        viewModel.participantAvatarUrl
                .compose(AvatarComposer(binding.avatarImageView))
                .subscribe()
                .addTo(disposables)
        viewModel.participantAvailable
            .compose(AvailabilityComposer(binding.availabilityIndicator))
            .subscribe()
            .addTo(disposables)
        viewModel.chatTitle
            .compose(TitleComposer(binding.participantNameTextView))
            .subscribe()
            .addTo(disposables)
        viewModel.showDisclosure
            .compose(VisibilityComposer(binding.disclosureButton))
            .subscribe()
            .addTo(disposables)
        // Hidden as INVISIBLE rather than GONE.
        viewModel.messagesActivityIndicator
            .compose(VisibilityComposer(binding.progressBarContainer.root, View.INVISIBLE))
            .subscribe()
            .addTo(disposables)

        viewModel.observeIncomingMessageSignal()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                vibrate()
            }
            .addTo(disposables)

        // Shows the unread bar only when the newest message is off screen and the unread count is
        // above 0. For example, a count of 3 picks the plural string with 3.
        Observables.combineLatest(
                canScrollBottomSubject.distinctUntilChanged(),
                viewModel.observeUnreadCount()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe { (canScrollBottom, unreadCount) ->
                val newMessageButtonVisiblity = canScrollBottom && unreadCount > 0
                binding.unreadMessagesBar.setVisible(newMessageButtonVisiblity)
                binding.unreadMessagesBar.setVisible(newMessageButtonVisiblity)
                if (newMessageButtonVisiblity) {
                    binding.unreadMessagesValue.text = resources.getQuantityString(R.plurals.new_messages, unreadCount, unreadCount)
                }
            }
            .addTo(disposables)
        // Jumps to the newest message and hides the bar at once.
        binding.unreadMessagesBar.setOnClickListener {
            binding.recyclerView.scrollToPosition(0)
            binding.unreadMessagesBar.setVisible(false)
        }

        // Announcement data is passed to the ViewModel, or null when the extra is absent.
        intent.let { intent ->
            val key = ChatAnnouncementData::class.java.simpleName
            if (intent.hasExtra(key) && intent.getSerializableExtra(key) != null) {
                intent.getSerializableExtra(key) as ChatAnnouncementData
            } else{
                null
            }
        }.also { data ->
            refreshAnnouncementData(data)
        }

        viewModel.activityIndicator.subscribe(progressIndicator)

        // Registering the two bar composites with the activity's disposables ends them with the
        // activity, while hideBottomBar and hideSecondaryBar still clear them per rebuild.
        bottomBarDisposable.addTo(disposables)

        secondaryBarDisposable.addTo(disposables)

        // Shared content is sent only after the payment check passes.
        // Once membership is confirmed, the shared text goes into the input and the shared files
        // are attached 200 ms apart.
        sharedContent?.takeIf { it.hasContent }?.also { content ->
            requirePayment {
                subscribeFile(
                    viewModel.observeIsMember()
                        .take(1)
                        .filter { it }
                        .doOnNext { content.text?.let { viewModel.message.onNext(it); shouldScrollToLastPosition = true } }
                        .flatMapIterable { content.files.toList() }
                        .delayEach(200, TimeUnit.MILLISECONDS)
                )
            }
        }

        // Track the usage of the direct chat shortcuts
        intent.takeIf { it.hasExtra(ShortcutManagerCompat.EXTRA_SHORTCUT_ID) }?.let { shortcutIntent ->
            shortcutIntent.getStringExtra(ShortcutManagerCompat.EXTRA_SHORTCUT_ID)?.let { shortcutId ->
                if (shortcutId == chatId) {
                    FirebaseAnalytics.getInstance(this).logEvent("Shortcuts", null)
                }
            }
        }
    }

    /**
     * Looks up the practitioner's meeting room URL; a null URL stops the flow. If no app can open
     * the intent, a short toast is shown.
     */
    override fun launchWaitingRoomWebview(practitionerID: String, callRoom: CallRoom) {
        viewModel.getPractitioner(practitionerID)
            .filter { it.meetingRoomConnectUrl != null }
            .map { it.meetingRoomConnectUrl }
            .catchErrorJustComplete(errorHandler)
            .subscribe(object : Consumer<String?> {
                @Throws(Exception::class)
                override fun accept(meetingUrl: String?) {
                    try {
                        startActivity(viewModel.getWaitingRoomIntent(meetingUrl!!, callRoom))
                    } catch (ex: Exception) {
                        Toast.makeText(
                            this@ChatActivity,
                            getString(R.string.no_default_browser),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
            .addTo(disposables)
    }

    /**
     * Waits 5 s, takes the first call-active value and emits true when no call is active.
     */
    override fun listenToRatingRequests(): Observable<Boolean> {
        return Observable.timer(5000L, TimeUnit.MILLISECONDS)
            .flatMap { viewModel.observeCallActive() }
            .take(1)
            .map { !it }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Load errors go to errorHandler, and the returned stream completes without a file.
     */
    override fun loadDocumentFile(chatMessage: ChatMessage): Observable<FileMeta> {
        return viewModel.loadDocumentFile(chatMessage)
            .catchErrorJustComplete(errorHandler)
    }

    /**
     * Only enabled options close the menu. The chooser then follows from the option type: files
     * with no filter, gallery with image and video types, or the camera.
     */
    override fun onAttachmentOptionSelected(option: AttachmentOption) {
        if (option.isEnabled()) {
            menuVisibility.onNext(false)
        }

        when (option) {
            is AttachmentOption.FileOption -> chooseFiles()
            is AttachmentOption.GalleryOption -> chooseFiles("image/*", "video/*")
            is AttachmentOption.CameraOption -> chooseCamera()
            else -> Unit
        }
    }

    /**
     * Reads announcement data the same way initView does; a null intent gives null data.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent.let { intent ->
            val key = ChatAnnouncementData::class.java.simpleName
            if (intent != null && intent.hasExtra(key) && intent.getSerializableExtra(key) != null) {
                intent.getSerializableExtra(key) as ChatAnnouncementData
            } else{
                null
            }
        }.also { data ->
            refreshAnnouncementData(data)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops document playback when the screen leaves the foreground.
        ChatDocumentMessageViewModel.clearCurrentPlayer()
    }

    override fun onResume() {
        super.onResume()

        // The input may not exist while a banner is shown, so the lookup is nullable.
        findViewById<View>(R.id.message_edit_text)?.requestFocus()

        viewModel.removeChatNotifications().addTo(foregroundDisposables)
        viewModel.markAsRead().addTo(foregroundDisposables)
        // After 2 s, tooltips are shown one at a time. The subject is set to false when a tooltip
        // is taken and true once it is dismissed, and it gates the stream through valve.
        PublishSubject.create<Boolean>().also { subject ->
            Observable.just(Unit)
                .delay(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { listenTooltips() }
                .valve(subject)
                .doOnNext { subject.onNext(false) }
                .flatMap { item -> showTooltip(item.first, item.second) }
                .doOnNext { subject.onNext(true) }
                .subscribe()
                .addTo(foregroundDisposables)
        }

        // Rotates the toolbar once. When more than one description exists and no rotation has
        // happened, it waits for the titles to settle for 1 s and then 4 s more. It swipes to the
        // second page only if the activity is resumed, and 5 s later swipes back. Errors are
        // swallowed.
        viewModel.chatDescriptions
                .filter { it.size > 1 && !toolbarRotated }
                .debounce(1, TimeUnit.SECONDS)
                .valve(viewModel.chatDescriptions.map { it.size > 1 })
                .take(1)
                .delay(4, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter { resumed }
                .doOnNext {
                    binding.descriptionViewPager.setCurrentItem(1, true)
                    toolbarRotated = true
                }
                .delay(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { binding.descriptionViewPager.setCurrentItem(0, true) }
                .catchErrorJustComplete(null)
                .subscribe()
                .addTo(disposables)

        // Called on each resume, so the preview listeners and subscriptions are set again.
        subscribeForCallEvent()
    }

    override fun openAnnouncement(chatMessage: ChatMessage) {
        // Messages without announcement content are ignored.
        chatMessage.message.content.announcement?.let { announcement ->
            viewModel.getChatAnnouncementIntent(
                this@ChatActivity,
                announcement
            )
                .observeOn(AndroidSchedulers.mainThread())
                .catchErrorJustComplete(errorHandler)
                .subscribe(::startActivity)
                .addTo(disposables)
        }
    }

    /**
     * Opens a file the tracker already holds. Failing that, it builds a remote preview, but only
     * for a message with a document id whose status is AVAILABLE; otherwise nothing opens.
     */
    override fun openChatDocument(chatMessage: ChatMessage, options: PreviewOptions?) {
        viewModel.filesTracker.findFile(chatMessage)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { existingFile ->
                val intent: Intent? = if (existingFile.isPresent) {
                    DocumentPreviewActivity.newInstance(
                        this,
                        existingFile.get(),
                        options
                    )
                } else {
                    chatMessage.documentId?.takeIf { chatMessage.documentStatus == DocumentStatus.AVAILABLE }
                        ?.let { documentId ->
                            DocumentPreview(
                                DocumentPreviewType.UNKNOWN,
                                DocumentHost.CORE,
                                documentId,
                                null,
                                getDateString(chatMessage)
                            )
                                .let {
                                    DocumentPreviewActivity.newInstance(
                                        this,
                                        it,
                                        null,
                                        options
                                    )
                                }
                        }
                }
                intent?.let { startActivity(it) }
            }
            .addTo(disposables)
    }

    /**
     * Loads the consultation named by the message and opens its summary; messages without an id do
     * nothing.
     */
    override fun openConsultSummary(chatMessage: ChatMessage) {
        chatMessage.consultationId?.let { id ->
            viewModel.loadConsultation(id)
                .catchErrorJustComplete(errorHandler)
                .subscribe { consultation ->
                    FragmentContainerActivityStartItem.CONSULT_SUMMARY.startFragmentContainerActivity(
                        this,
                        consultation
                    )
                }
                .addTo(disposables)
        }
    }

    override fun openEPrescribe() {
        sendPrescription()
    }

    /**
     * Practitioner builds use the "sent" label as the subtitle; other builds use the message date.
     * The chat is read once before the preview opens.
     */
    override fun openEReferralPreview(chatMessage: ChatMessage) {
        chatMessage.documentId?.let { uid ->
            val subtitle = if (isPractitionersFlavor()) {
                getString(R.string.sent)
            } else {
                getDateString(chatMessage)
            }

            viewModel.observeChat().take(1)
                .subscribe { _ ->
                    val document = DocumentPreview(
                        DocumentPreviewType.UNKNOWN,
                        DocumentHost.CORE,
                        uid,
                        null,
                        subtitle
                    )
                    startActivity(DocumentPreviewActivity.newInstance(this, document))
                }
                .addTo(disposables)
        }
    }

    /**
     * A null link falls back to a fixed help page address.
     */
    override fun openLearnMore(learnMore: String?) {
        startActivity(
            WebViewActivity.newIntent(
                this,
                learnMore
                    ?: "https://help.telehealth.example/hc/en-us/articles/360048328191-Why-is-there-a-pending-charge-on-my-credit-card"
            )
        )
    }

    /**
     * Opens missing info only when the main participant and its user id are present.
     */
    override fun openMissingInfo() {
        viewModel.mainParticipant.let {
            it?.userId?.let { patientId ->
                startActivity(MissingInfoActivity.createIntent(this, patientId))
            }
        }
    }

    /**
     * Like openChatDocument, but the remote fallback is an image preview titled as a prescription
     * and does not check document status.
     */
    override fun openPrescriptionPreview(chatMessage: ChatMessage) {
        viewModel.filesTracker.findFile(chatMessage)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { existingFile ->
                val intent: Intent? = if (existingFile.isPresent) {
                    DocumentPreviewActivity.newInstance(
                        this,
                        existingFile.get(),
                    )
                } else {
                    chatMessage.documentId?.let { documentId ->
                        DocumentPreview(
                            DocumentPreviewType.IMAGE,
                            DocumentHost.CORE,
                            documentId,
                            getString(R.string.e_prescription),
                            getDateString(chatMessage)
                        )
                            .let { document ->
                                DocumentPreviewActivity.newInstance(
                                    this,
                                    document,
                                )
                            }
                    }
                }
                intent?.let { startActivity(it) }
            }
            .addTo(disposables)
    }

    override fun openUpdatePayment() {
        FragmentContainerActivityStartItem.PAYMENT.startFragmentContainerActivity(this)
    }

    /**
     * Resend errors go to errorHandler.
     */
    override fun resendMessage(chatMessage: ChatMessage) {
        viewModel.resendMessage(chatMessage)
            .catchErrorJustComplete(errorHandler)
            .subscribe()
            .addTo(disposables)
    }

    /**
     * When the ViewModel asks for it, shows a dialog that cannot be cancelled and offers
     * auto-translation, dismissal or the translation settings. The message's translation is
     * toggled whether or not the dialog appears.
     */
    override fun toggleTranslation(
        chatMessage: ChatMessage,
        language: Language
    ) {
        if (viewModel.needToAskForAutoTranslation(chatMessage, language)) {
            MaterialAlertDialogBuilder(ContextThemeWrapper(this, R.style.AppTheme))
                    .setTitle(getString(R.string.auto_translate_modal_title, language.toDisplayName(this)))
                    .setMessage(getString(R.string.auto_translate_modal_description, language.toDisplayName(this)))
                    .setPositiveButton(R.string.yes) { dialogInterface, i ->
                        viewModel.onAutoTranslationConfirmed()
                                .catchErrorJustComplete(errorHandler)
                                .subscribe()
                                .addTo(disposables)
                    }
                    .setNegativeButton(R.string.no) { dialogInterface, i ->
                        viewModel.onAutoTranslationDismissed()
                    }
                    .setNeutralButton(R.string.settings) { dialogInterface, i ->
                        FragmentContainerActivityStartItem.CHAT_TRANSLATION.startFragmentContainerActivity(this)
                    }
                    .setCancelable(false)
                    .show()
        }
        viewModel.toggleTranslation(chatMessage, language)
    }

    /**
     * The activity is its own context for the callback interface.
     */
    override fun getContext(): Context = this
    // endregion
}
