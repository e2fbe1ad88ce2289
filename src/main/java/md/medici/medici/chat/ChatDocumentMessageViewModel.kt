/*
 * A view model for one chat message that carries a document. It derives display flags from the
 * message and document status and exposes Rx streams for file loading, upload progress, preview
 * bitmaps and video playback, each delivered on the main thread. The binding delegate subscribes
 * to these streams through bind. Playback state lives in two per-instance BehaviorSubjects that
 * the inline player's callbacks update. A companion subject shared by every instance holds the
 * current player, and observeCurrentPlayer disposes this instance's player once a different one is
 * published.
 */
package md.medici.medici.chat

import android.graphics.Bitmap
import android.media.session.PlaybackState
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.halilibo.bvpkotlin.BetterVideoPlayer
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.time.Instant
import java.util.Optional
import md.medici.files.FileMeta
import md.medici.medici.binding.ViewChatMessageVideoPlayerBinding
import md.medici.medici.data.dto.DocumentStatus
import md.medici.medici.data.dto.DocumentType
import md.medici.medici.data.dto.MessageStatus
import md.medici.medici.data.dto.Thumbnail
import md.medici.medici.data.dto.chat.ChatMessageDestinationType
import md.medici.medici.data.dto.chat.ChatRole
import md.medici.medici.data.dto.chat.documentDuration
import md.medici.medici.data.dto.chat.documentId
import md.medici.medici.data.dto.chat.documentStatus
import md.medici.medici.data.dto.chat.documentType
import md.medici.medici.main.documentPreview.VideoPreviewOptions
import md.medici.medici.main.documentPreview.video.VideoPlayerCallback
import md.medici.medici.utils.ChatMessageDisplayProps
import md.medici.medici.utils.ChatMessageDisplayPropsProvider
import md.medici.medici.utils.DayIdProvider
import md.medici.medici.utils.Urls
import md.medici.medici.utils.extensions.mapNullable
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.recyclerView.DisposableViewBinder
import md.medici.medici.utils.recyclerView.DisposableViewBinderDelegate
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable
import timber.log.Timber

/**
 * Generic over the view binding so one class serves several layouts. The delegate does the actual
 * binding and receives this instance along with the binding.
 */
class ChatDocumentMessageViewModel<T : ViewBinding>(
    override val props: ChatMessageDisplayProps,
    val messageStatus: MessageStatus?,
    val chatRole: ChatRole?,
    val listener: ChatScreenCallbacks,
    val delegate: DisposableViewBinderDelegate<T, ChatDocumentMessageViewModel<T>>
) : ChatMessageDisplayPropsProvider, DayIdProvider, DisposableViewBinder<T> {

    var player: BetterVideoPlayer? = null

    /**
     * Combines fields with the usual 31-multiplier scheme, and null fields add 0. Because it is
     * lazy, it runs once on first access, so the player state it captures (isPlayerInitialized,
     * isPlaying) stays fixed afterwards even if a player is later added or removed.
     */
    private val hashCodeLazy = lazy {
        var result = props.getStableHash()
        result = 31 * result + (messageStatus?.hashCode() ?: 0)
        result = 31 * result + isPlayerInitialized().hashCode()
        result = 31 * result + isPlaying().hashCode()
        result = 31 * result + documentStatus.hashCode()
        result = 31 * result + (documentDuration?.hashCode() ?: 0)
        result = 31 * result + (documentType?.hashCode() ?: 0)
        result = 31 * result + (thumbnail.url?.hashCode() ?: 0)
        result = 31 * result + (props.message.message.content.documentId?.hashCode() ?: 0)
        result = 31 * result + (showError.hashCode())
        result = 31 * result + (isPrivate.hashCode())
        result
    }

    override val dayId: Long?
        get() = props.dayId

    override val instant: Instant?
        get() = props.instant

    /**
     * Does nothing when no player exists. Otherwise it stops and releases the player, then
     * detaches it through removePlayer.
     */
    fun disposePlayer() {
        if (isPlayerInitialized()) {
            player!!.stop()
            player!!.release()
            removePlayer()
        }
    }

    fun isPlayerInitialized(): Boolean = player != null
    /**
     * Is false whenever no player has been set up, so callers need no null check.
     */
    fun isPlaying(): Boolean = isPlayerInitialized() && player!!.isPlaying()

    val documentDuration: Long?
        get() = props.message.documentDuration
    val documentStatus: DocumentStatus
        get() = props.message.documentStatus
    val documentType: DocumentType?
        get() = props.message.documentType
    fun getHashCode(): Int = hashCodeLazy.value

    /**
     * A URL is built only when the message has a document id, passing 300 to getDocumentThumbUrl.
     * Without an id the URL is null and only the placeholder drawable is available.
     */
    val thumbnail: Thumbnail = run {
        val documentId = props.message.documentId
        val url = documentId?.let {
            Urls.getDocumentThumbUrl(it, 300)
        }
        Thumbnail(
            url,
            R.drawable.ic_file_placeholder_filled,
        )
    }
    /**
     * Evaluated once at construction. A message still SENDING, or a document UPLOADED or
     * PROCESSING, counts as in progress.
     */
    val sending: Boolean =
        messageStatus == MessageStatus.SENDING ||
                documentStatus == DocumentStatus.UPLOADED ||
                documentStatus == DocumentStatus.PROCESSING
    val isPrivate: Boolean =
        chatRole == ChatRole.PRACTITIONER && props.message.destinationType == ChatMessageDestinationType.COLLEAGUES
    val showError: Boolean = messageStatus == MessageStatus.ERROR
    /**
     * A null message status is treated like SENT. For example, SENT with a PROCESSING document
     * makes sending true, so showStatus is false.
     */
    val showStatus: Boolean =
        !sending && (messageStatus == MessageStatus.SENT || messageStatus == null)
    val showAck: Boolean = !sending && messageStatus == MessageStatus.ACK
    /**
     * Video is the only document type that gets a play button, and only once it is neither in
     * progress nor failed.
     */
    val showPlayButton: Boolean =
        !sending && !showError && documentType == DocumentType.VIDEO
    /**
     * Dims the content to half opacity while sending or after an error.
     */
    val contentAlpha: Float = if (sending || showError) 0.5f else 1f

    val fileIndicator: RxActivityIndicator = RxActivityIndicator()
    val picassoIndicator: RxActivityIndicator = RxActivityIndicator()
    /**
     * The default values make new subscribers receive STATE_NONE and position 0 immediately.
     */
    private val playStatusSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault<Int>(PlaybackState.STATE_NONE)
    private val playPositionSubject: BehaviorSubject<Long> = BehaviorSubject.createDefault<Long>(0)

    /**
     * Resets the playback streams, clears the field and detaches the view. The shared subject is
     * emptied only if it still points to this player, so another message's current player is left
     * alone. The isPlayerInitialized guard makes repeated calls harmless.
     */
    private fun removePlayer() {
        if (isPlayerInitialized()) {
            playStatusSubject.onNext(PlaybackState.STATE_NONE)
            playPositionSubject.onNext(0)
            val player = this.player!!
            this.player = null
            (player.parent as? FrameLayout)?.removeView(player)
            if (currentPlayerSubject.value?.let(Optional<BetterVideoPlayer>::orNull) == player) {
                currentPlayerSubject.onNext(Optional.empty())
            }
        }
    }

    /**
     * Tracked by fileIndicator, which lets observeLoading report true while the file request is in
     * flight.
     */
    fun loadFile(): Observable<FileMeta> =
        listener.loadDocumentFile(props.message).trackObservable(fileIndicator)
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Preview generation runs on the io scheduler. Any error is logged and replaced with an empty
     * Optional, so subscribers never receive onError.
     */
    fun loadFilePreview(): Observable<Optional<Bitmap>> =
        listener.getFilesTracker()
            .findFile(props.message)
            .observeOn(Schedulers.io())
            .map { it.mapNullable { it.getPreview(listener.getContext()) } }
            .doOnError { Timber.e(it, "Some Error happens silently") }
            .onErrorReturnItem(Optional.empty())
            .observeOn(AndroidSchedulers.mainThread())

    // Disposes this player as soon as another message's player becomes the current one
    fun observeCurrentPlayer(): Disposable =
        currentPlayerSubject.filter {
            // Passes only when this instance holds a player and the shared value is a different
            // player or empty. clearCurrentPlayer therefore also disposes it. The subject replays
            // its latest value on subscription, so this check runs immediately.
            isPlayerInitialized() && it.orNull() != player
        }.observeOn(AndroidSchedulers.mainThread()).subscribe { disposePlayer() }

    override fun bind(binding: T): Disposable = delegate.bind(binding, this)

    /**
     * combineLatest emits only after both indicators have emitted. It yields true while either the
     * file load or the image load is active.
     */
    fun observeLoading(): Observable<Boolean> = Observables
        .combineLatest(fileIndicator, picassoIndicator)
        .map { (file, picasso) -> file || picasso }
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * hide exposes a plain Observable, so subscribers cannot cast it back to the subject and push
     * values.
     */
    fun observePlayPosition(): Observable<Long> =
        playPositionSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())

    fun observePlayStatus(): Observable<Int> =
        playStatusSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * startWith gives the view a 0 progress value before the tracker emits anything.
     */
    fun observeProgress(): Observable<Float> = listener
        .getFilesTracker()
        .observeProgress(props.message)
        .startWith(0f)
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * For video, the current playing flag and last reported position are handed over so the
     * preview can continue from there. Other document types pass null.
     */
    fun onClick() {
        listener.openChatDocument(
            props.message,
            if (documentType == DocumentType.VIDEO)
                VideoPreviewOptions(isPlaying(), playPositionSubject.value)
            else
                null
        )
    }

    fun onRetryClick() {
        listener.resendMessage(props.message)
    }

    /**
     * Inflates a fresh player whose callbacks drive the status subject and detach the player on
     * release or completion. The player field is assigned before the player is published to the
     * shared subject, so this instance's own filter sees its own player and does not dispose it.
     * The !! throws if the view lacks video_container.
     */
    fun setupVideoPlayer(view: View, uri: Uri) {
        val b = ViewChatMessageVideoPlayerBinding.inflate(LayoutInflater.from(view.context))
        b.root.setCallback(object : VideoPlayerCallback() {
            override fun onReleased(player: BetterVideoPlayer) {
                removePlayer()
            }

            override fun onPaused(player: BetterVideoPlayer) {
                playStatusSubject.onNext(PlaybackState.STATE_PAUSED)
            }

            override fun onCompletion(player: BetterVideoPlayer) {
                removePlayer()
            }

            override fun onStarted(player: BetterVideoPlayer) {
                playStatusSubject.onNext(PlaybackState.STATE_PLAYING)
            }
        })
        b.root.setProgressCallback(object : com.halilibo.bvpkotlin.VideoProgressCallback {
            override fun onProgressUpdate(currentPosition: Int, duration: Int) {
                // The Int position is widened to Long to match the subject's type.
                playPositionSubject.onNext(currentPosition.toLong())
            }
        })
        b.root.setSource(uri)
        view.findViewById<FrameLayout>(R.id.video_container)!!.apply {
            player = b.root
            addView(b.root)
            currentPlayerSubject.onNext(Optional.of(player!!))
        }
    }

    /**
     * Captures the message data up front and leaves the choice of binding type to create.
     */
    class Factory(
        private val props: ChatMessageDisplayProps,
        private val messageStatus: MessageStatus?,
        private val chatRole: ChatRole?,
        private val listener: ChatScreenCallbacks
    ) {
        fun <T : ViewBinding> create(
            delegate: DisposableViewBinderDelegate<T, ChatDocumentMessageViewModel<T>>
        ): ChatDocumentMessageViewModel<T> =
            ChatDocumentMessageViewModel(props, messageStatus, chatRole, listener, delegate)
    }

    companion object {
        // Shared across all document messages so that only one video plays at a time
        private val currentPlayerSubject: BehaviorSubject<Optional<BetterVideoPlayer>> =
            BehaviorSubject.createDefault(Optional.empty<BetterVideoPlayer>())

        /**
         * Emptying the shared subject makes every instance that holds a player dispose it through
         * its observeCurrentPlayer subscription.
         */
        fun clearCurrentPlayer() {
            currentPlayerSubject.onNext(Optional.empty())
        }
    }
}
