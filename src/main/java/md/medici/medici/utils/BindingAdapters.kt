/*
 * Binds model values onto Android views: it formats instants as text, toggles visibility, sets
 * margins, tints and colors, loads images with Picasso, and builds chat and announcement rows by
 * inflating view bindings. Several functions return RxJava Disposables or Observables, and the
 * caller must keep and dispose them to stop subscriptions, cancel Picasso requests and release the
 * media player. Document thumbnails first use a locally loaded preview bitmap and fall back to a
 * Picasso load wrapped in a Single that ThumbnailLoadCallback completes. Some setters leave the
 * view unchanged on null input, while others clear the text or hide the view.
 */
package md.medici.medici.utils

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import com.medici.R
import com.squareup.picasso.Picasso

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.PublishSubject

import java.time.Instant

import md.medici.medici.binding.AnnouncementImageBinding
import md.medici.medici.binding.ItemChatMessageEventInBinding
import md.medici.medici.binding.ItemChatMessageEventOutBinding
import md.medici.medici.binding.AnnouncementMessageBinding
import md.medici.medici.chat.ChatAnnouncementReplyViewModel
import md.medici.medici.chat.ChatDocumentMessageViewModel
import md.medici.medici.chat.ChatEventMessageViewModel
import md.medici.medici.chat.ChatGroupHeaderMessageViewModel
import md.medici.medici.chat.ChatHeaderMessageViewModel
import md.medici.medici.chat.viewBinders.ChatEventMessageBinderIn
import md.medici.medici.chat.viewBinders.ChatEventMessageBinderOut
import md.medici.medici.data.dto.Attachment
import md.medici.medici.data.dto.ResponseTime
import md.medici.medici.data.dto.getOrDefault
import md.medici.medici.data.dto.prettyString
import md.medici.medici.data.dto.prettyUnitString
import md.medici.medici.data.dto.Thumbnail
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.data.dto.notification.NotificationItemIconType
import md.medici.medici.data.dto.notification.announcement.Announcement
import md.medici.medici.main.documentPreview.DocumentPreviewType
import md.medici.medici.main.notifications.NotificationInboxItemViewModel
import md.medici.medici.utils.extensions.supportEmail
import md.medici.medici.utils.extensions.takeIfNotEmpty
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.extensions.getFirstOrNull
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.extensions.time.startOfToday
import md.medici.medici.utils.extensions.time.timeOnlyString
import md.medici.medici.utils.extensions.time.prettyDateTimeString
import md.medici.medici.utils.extensions.time.relativePrettyDateString
import md.medici.medici.utils.extensions.time.timeAgo
import md.medici.medici.utils.rx.trackSingle
import md.medici.medici.utils.recyclerView.models.YearMonthProvider
import text.linkmovement.ClickableLinkMovement
import timber.log.Timber

/**
 * A null bitmap leaves the current image in place rather than clearing it.
 */
fun ImageView.loadImage(bitmap: Bitmap?) {
    val iv = this
    bitmap?.let { iv.setImageBitmap(it) }
}

fun ImageView.loadImageResource(resource: Int) {
    val iv = this
    iv.setImageResource(resource)
}

/**
 * A null instant clears the text; any other instant is formatted by timeAgo using the view's
 * context.
 */
fun TextView.setTime(instant: Instant?) {
    val textView = this
    if (instant == null) {
        textView.text = ""
        return
    }
    textView.text = instant.timeAgo(textView.context)
}

/**
 * Unlike setTime, a null instant returns without touching the text, so whatever was shown before
 * stays.
 */
fun TextView.setChatDateTime(instant: Instant?) {
    val textView = this
    if (instant == null) {
        return
    }
    textView.text = instant.timeOnlyString
}

fun TextView.setConsultationDate(instant: Instant?) {
    val textView = this
    if (instant == null) {
        return
    }
    textView.text = instant.prettyDateTimeString
}

@SuppressLint("SetTextI18n")
fun TextView.setInboxDateTime(instant: Instant?) {
    val textView = this
    if (instant == null) {
        return
    }
    // isAfter is strict, so an instant exactly at the start of today takes the relative date
    // branch, not the time-only one.
    if (instant.isAfter(startOfToday())) {
        textView.text = instant.timeOnlyString
    } else {
        textView.text = instant.relativePrettyDateString(textView.context)
    }
}

fun setMonthDateTime(textView: TextView, model: YearMonthProvider) {
    // Always fails after reading the month
    model.yearMonth
    throw NullPointerException()
}

/**
 * Only views whose layout params are MarginLayoutParams are changed; other views return silently.
 * The float is truncated, so 12.9f becomes a 12 px margin.
 */
fun View.setBottomMargin(margin: Float) {
    val view = this
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return

    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, margin.toInt())
    // Reassigning the params makes the view request a new layout; mutating the object alone would
    // not re-measure it.
    view.layoutParams = params
}

fun View.setTopMargin(margin: Float) {
    val view = this
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return

    params.setMargins(params.leftMargin, margin.toInt(), params.rightMargin, params.bottomMargin)
    view.layoutParams = params
}

/**
 * Resolves the dimension resource to pixels and then goes through the Float overload above.
 */
fun View.setTopMargin(@DimenRes topMargin: Int) {
    val view = this
    view.setTopMargin(view.resources.getDimension(topMargin))
}

fun TextView.setTextRes(@StringRes textRes: Int?) {
    val textView = this
    if (textRes == null) return

    textView.setText(textRes)
}

fun ImageView.loadAvatar(url: String?) {
    val imageView = this
    // The avatar placeholder drawable is shown while loading and when no image is set.
    imageView.loadThumbnail(Thumbnail(url, R.drawable.ic_avatar_placeholder))
}

/**
 * fit() waits until the ImageView has been measured and resizes to its bounds, and centerCrop
 * fills those bounds; a placeholder is applied only when the thumbnail has one.
 */
fun ImageView.loadThumbnail(thumbnail: Thumbnail) {
    val imageView = this
    Picasso.get()
        .load(thumbnail.url.takeIfNotEmpty())
        .fit()
        .centerCrop()
        .let { request ->
            thumbnail.placeholder?.let { request.placeholder(it) }
            request
        }
        .into(imageView)
}

/**
 * Requires a view with R.id.image_view, or the !! throws. For each preview emission,
 * switchMapSingle disposes the previous inner Single, which cancels its Picasso request through
 * loadThumbnailRx's doOnDispose. A present bitmap is shown directly. An absent one falls back to
 * loading the thumbnail through Picasso.
 */
fun <T : ViewBinding> View.loadDocumentThumbnail(viewModel: ChatDocumentMessageViewModel<T>): Disposable {
    val view = this
    val imageView = view.findViewById<ImageView>(R.id.image_view)!!
    return viewModel.loadFilePreview()
        .switchMapSingle { opt ->
            val thumbnail = viewModel.thumbnail
            if (opt.isPresent) {
                Picasso.get()
                    .cancelRequest(imageView)
                imageView.setImageBitmap(opt.orNull()!!)
                if (!thumbnail.url.isNullOrEmpty()) {
                    // fetch() downloads into Picasso's cache without a target, so later loads of
                    // this URL can be served from the cache.
                    Picasso.get()
                        .load(thumbnail.url)
                        .error(R.drawable.ic_file_placeholder_filled)
                        .fetch()
                }
                Single.just(Unit)
            } else {
                imageView.loadThumbnailRx(thumbnail)
                    .onErrorReturnItem(Unit)
                    .trackSingle(viewModel.picassoIndicator)
            }
        }
        .subscribe()
}

/**
 * The Single ends from ThumbnailLoadCallback on Picasso success or error. For a null or empty URL
 * it succeeds right after into() is called. If the callback also fires, the emitter ignores the
 * second success.
 */
fun ImageView.loadThumbnailRx(thumbnail: Thumbnail): Single<Unit> {
    val imageView = this
    return Single.create<Unit> { emitter ->
        Picasso.get()
            .load(thumbnail.url.takeIfNotEmpty())
            .fit()
            .centerCrop()
            .let { request ->
                thumbnail.placeholder?.let { request.placeholder(it) }
                request
            }
            .into(imageView, ThumbnailLoadCallback(emitter))
        if (thumbnail.url.isNullOrEmpty()) {
            emitter.onSuccess(Unit)
        }
    }
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnDispose {
            Picasso.get()
                .cancelRequest(imageView)
        }
}

/**
 * The loading spinner view is required, and the percent bar and percent text are optional.
 * combineLatest emits only after both progress and loading have emitted once.
 */
fun <T : ViewBinding> View.observeDocumentProgress(viewModel: ChatDocumentMessageViewModel<T>): Disposable {
    val view = this
    val loadingProgressBar = view.findViewById<ProgressBar>(R.id.progress_bar)!!
    val percentProgressBar = view.findViewById<ProgressBar?>(R.id.percent_progress_bar)
    val percentTextView = view.findViewById<TextView?>(R.id.percent_text_view)

    return Observables.combineLatest(
        viewModel.observeProgress(),
        viewModel.observeLoading()
    )
        .subscribe { pair ->
            val progress = pair.first
            // Only a fraction strictly between 0 and 1 shows the percent views. For example, 0.375
            // becomes 37 through toInt truncation and shows "37%". A progress of 0 or 1 hides
            // them.
            if (progress > 0 && progress < 1) {
                val percentProgress = (progress * 100).toInt()
                percentProgressBar?.progress = percentProgress
                percentProgressBar?.visibility = View.VISIBLE
                percentTextView?.text = "$percentProgress%"
                percentTextView?.visibility = View.VISIBLE
                loadingProgressBar.visibility = View.GONE
            } else {
                percentProgressBar?.visibility = View.GONE
                percentTextView?.visibility = View.GONE
                // && binds tighter than ||, so this reads as loading || (sending && !showError).
                val isVisible = pair.second || viewModel.sending && !viewModel.showError
                loadingProgressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
}

/**
 * Returns an empty disposable when no playback UI applies, so callers can always store the result.
 * Taps on the play button or the duration text pause a playing player, start an initialized one,
 * or else load the file and set up the video player. switchMap drops an unfinished file load if
 * another tap arrives.
 */
fun <T : ViewBinding> View.observeDocumentPlayback(viewModel: ChatDocumentMessageViewModel<T>): Disposable {
    val view = this
    if (!viewModel.showPlayButton || viewModel.sending || viewModel.showError) {
        return Disposables.empty()
    }

    val playButton = view.findViewById<ImageView>(R.id.play_button)!!
    val durationTextView = view.findViewById<TextView>(R.id.duration_text_view)!!

    // Groups the three subscriptions so that one dispose stops all of them, and also disposes the
    // player through the click stream's doOnDispose.
    val disposable = CompositeDisposable()

    playButton.clicksOnce()
        .mergeWith(durationTextView.clicksOnce())
        .switchMap {
            when {
                viewModel.isPlaying() -> {
                    viewModel.player?.pause()
                    Observable.just(Unit)
                }
                viewModel.isPlayerInitialized() -> {
                    viewModel.player?.start()
                    Observable.just(Unit)
                }
                else -> viewModel.loadFile()
                    .doOnNext { viewModel.setupVideoPlayer(view, it.uri) }
                    .map { } // to Unit
            }
        }
        .doOnDispose { viewModel.disposePlayer() }
        .subscribe()
        .addTo(disposable)

    viewModel.observePlayStatus()
        .distinctUntilChanged()
        .doOnNext { status ->
            // status 3: playing
            val drawable = if (status == 3) {
                R.drawable.ic_pause_button
            } else {
                R.drawable.ic_play_button
            }
            playButton.setImageResource(drawable)
        }
        .switchMap {
            // With status 0 and a known duration, the duration is scaled by 1000 before
            // formatting. Every other case shows the live play position, and switchMap drops the
            // previous position stream on each status change.
            val durationMs = viewModel.documentDuration
            if (it == 0 && durationMs != null) {
                Observable.just(durationMs * 1000)
            } else {
                viewModel.observePlayPosition()
            }
        }
        .doOnNext { position ->
            durationTextView.text = com.halilibo.bvpkotlin.BetterVideoPlayer.getDurationString(position, false)
        }
        .subscribe()
        .addTo(disposable)

    // The subscription returned by observeCurrentPlayer shares the lifetime of the other two.
    viewModel.observeCurrentPlayer()
        .addTo(disposable)

    return disposable
}

/**
 * Rebuilds every child on each bind. Each item is inflated with the outgoing or incoming layout
 * depending on isMine, without attaching it, and then added, so rows follow item order. An empty
 * list leaves the layout empty.
 */
fun setChatEventMessage(layout: LinearLayout, model: ChatEventMessageViewModel) {
    val context = layout.context
    val layoutInflater = LayoutInflater.from(context)
    layout.removeAllViews()
    model.items.forEach { item ->
        val binding: ViewBinding =
            if (item.isMine) {
                ItemChatMessageEventOutBinding.inflate(layoutInflater, layout, false).also {
                    ChatEventMessageBinderOut().bind(it, item)
                }
            } else {
                ItemChatMessageEventInBinding.inflate(layoutInflater, layout, false).also {
                    ChatEventMessageBinderIn().bind(it, item)
                }
            }
        layout.addView(binding.root)
    }
}

/**
 * Triage always shows fixed hours text. Otherwise text is set only when showResponseTime is true
 * and getOrDefault yields a value, and the previous text is kept when it does not.
 */
fun TextView.setChatHeaderResponseTime(model: ChatHeaderMessageViewModel) {
    val textView = this
    val context = textView.context
    if (model.isTriage) {
        textView.text = context.getString(R.string.intro_message_mha_hours)
    } else {
        val time = if (model.showResponseTime) model.responseTime.getOrDefault() else null
        if (time != null) {
            val timeString = time.prettyString(context)
            textView.text = context.getString(R.string.response_time_typically_responds, timeString)
        }
    }
}

fun TextView.setChatIntroMessage(model: ChatHeaderMessageViewModel) {
    val textView = this
    val context = textView.context
    // The first matching branch wins: support comes before any flavor check, and the
    // patients-build branches come before the practitioner-side ones.
    val text = when {
        model.isSupport -> {
            context.getString(R.string.intro_message_pr_to_support, model.countryCode.supportEmail)
        }
        isPatientsBuild() && model.isTriage -> {
            context.getString(R.string.intro_message_mha)
        }
        isPatientsBuild() && (model.pricingModel?.isFree == true ||
                model.holdsEnabled != true) -> {
            context.getString(R.string.intro_message_pa_free)
        }
        isPatientsBuild() -> {
            context.getString(R.string.intro_message_pa_paid)
        }
        model.showInactivePatient && model.isSmsPr -> {
            context.getString(R.string.intro_message_sms_pr_to_sms_pa)
        }
        model.showInactivePatient -> {
            context.getString(R.string.intro_message_nonsms_pr_to_sms_pa)
        }
        model.isDirect -> {
            context.getString(R.string.intro_message_pr_to_pr)
        }
        model.isCollab && model.isSelfAdmin -> {
            context.getString(R.string.intro_message_pr_to_pa)
        }
        model.isCollab -> {
            context.getString(R.string.intro_message_pr_non_admin_collab)
        }
        else -> {
            Timber.i("Specialty was not able to properly displayed for header model $model")
            "..."
        }
    }
    textView.text = text
}

fun TextView.setChatHeaderSpecialty(model: ChatHeaderMessageViewModel) {
    val textView = this
    val context = textView.context
    // Triage yields empty text, which setTextAndVisibility below turns into a hidden view.
    val text = when {
        model.isTriage -> ""
        model.isSupport -> context.getString(R.string.support)
        isPatientsBuild() || model.isDirect -> {
            model.specialtyName ?: "..."
        }
        (isPractitionersFlavor() && model.isCollab) || model.showInactivePatient -> {
            context.getString(R.string.patient)
        }
        else -> {
            Timber.i("Specialty is not properly displayed for header model $model")
            "..."
        }
    }
    textView.setTextAndVisibility(text)
}

fun setChatGroupHeaderSpecialty(textView: TextView, model: ChatGroupHeaderMessageViewModel) {
    val context = textView.context
    val participantCount = model.participants.size

    // The participant count both selects the plural form and fills the placeholder, so 3
    // participants picks the form for 3 with "3" inserted.
    textView.text = context
        .resources
        .getQuantityString(R.plurals.group_members, participantCount, participantCount)
}

fun View.setVisibleOrGone(isVisible: Boolean) {
    val view = this
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Null or empty text clears the view and hides it; anything else shows it.
 */
fun TextView.setTextAndVisibility(text: CharSequence?) {
    val textView = this
    if (text.isNullOrEmpty()) {
        textView.text = ""
        textView.visibility = View.GONE
    } else {
        textView.text = text
        textView.visibility = View.VISIBLE
    }
}

fun TextView.setTextAndVisibility(@StringRes text: Int) {
    val textView = this
    // Both 0 (no resource) and R.string.empty count as "no text" and hide the view.
    if (text != 0 && text != R.string.empty) {
        textView.setText(text)
        textView.visibility = View.VISIBLE
    } else {
        textView.text = ""
        textView.visibility = View.GONE
    }
}

fun convertBooleanToVisibility(visible: Boolean): Int {
    return if (visible) View.VISIBLE else View.GONE
}

fun setResponseTimeValue(textView: TextView, responseTime: ResponseTime?) {
    // A null response time returns without touching the text.
    if (responseTime == null) return
    textView.text = responseTime.time.toString()
}

fun setResponseTimeUnit(textView: TextView, responseTime: ResponseTime?) {
    if (responseTime == null) return
    val context = textView.context
    textView.text = responseTime.prettyUnitString(context)
}

fun TextInputLayout.setHint(hint: Int) {
    val layout = this
    layout.hint = layout.context.getString(hint)
}

fun ImageView.setImageTintColor(@ColorInt colorInt: Int?) {
    val imageView = this

    colorInt?.let {
        imageView.imageTintList = ColorStateList.valueOf(it)
    }
}

fun ImageView.setImageTintColorRes(@ColorRes colorRes: Int?) {
    val imageView = this
    colorRes?.let {
        val colorInt = ContextCompat.getColor(imageView.context, colorRes)
        imageView.imageTintList = ColorStateList.valueOf(colorInt)
    }
}

/**
 * Keeps at most one child. Extra children are removed from index 0 until one remains, and if it is
 * already subview nothing changes. Otherwise it is removed, subview is detached from any old
 * parent (addView throws for a child that still has one) and added. A null subview leaves the
 * container empty.
 */
fun ViewGroup.setSubview(subview: View?) {
    val container = this
    while (container.childCount > 1) {
        container.removeViewAt(0)
    }
    if (container.getFirstOrNull() == subview) {
        return
    }
    val innerView = container.getFirstOrNull()
    if (innerView != null) {
        container.removeView(innerView)
    }

    subview ?: return
    (subview.parent as? ViewGroup)?.removeView(subview)
    container.addView(subview)
}

fun View.setBackgroundColorRes(@ColorRes colorRes: Int?) {
    val view = this
    if (colorRes == null) return
    val colorInt = ContextCompat.getColor(view.context, colorRes)
    view.setBackgroundColor(colorInt)
}

fun View.setBackgroundTintColorRes(@ColorRes colorRes: Int?) {
    val view = this
    // A null resource yields a null color, which setBackgroundTintColor ignores.
    val colorInt = colorRes?.let { ContextCompat.getColor(view.context, colorRes) }
    setBackgroundTintColor(view, colorInt)
}

fun setBackgroundTintColor(view: View, color: Int?) {
    color?.let {
        // On API 23 and above a tint list is set. Older versions put a color filter on the
        // existing background drawable instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.backgroundTintList = ColorStateList.valueOf(it)
        } else {
            view.background.setColorFilter(it, PorterDuff.Mode.SRC_ATOP)
        }
    }
}

fun setCardViewStrokeColor(view: MaterialCardView, tintColor: Int) {
    view.setStrokeColor(ColorStateList.valueOf(tintColor))
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int?) {
    val textView = this
    when (colorRes) {
        null -> return
        else -> textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
    }
}

/**
 * Null hides the view. True or false shows it and sets the activated state, which state-list
 * drawables can use to pick a look.
 */
fun View.setIsAvailable(isAvailable: Boolean?) {
    val view = this
    view.isActivated = isAvailable ?: false
    view.isVisible = isAvailable != null
}

fun MaterialButton.setButtonBackgroundTint(colorRes: Int) {
    val button = this
    ViewCompat.setBackgroundTintList(button, ContextCompat.getColorStateList(button.context, colorRes))
}

fun ImageView.setNotificationInboxItemIcon(
    model: NotificationInboxItemViewModel
) {
    val imageView = this
    // A when expression over the enum with no else must list every constant, so a new icon type
    // fails to compile until it is mapped here.
    val iconRes = when (model.icon) {
        NotificationItemIconType.INFO -> R.drawable.ic_info
        NotificationItemIconType.WARNING -> R.drawable.ic_warning
        NotificationItemIconType.PILL -> R.drawable.ic_pill
        NotificationItemIconType.LOGO -> R.drawable.ic_notification
        NotificationItemIconType.HISTOGRAM -> R.drawable.ic_histogram
        NotificationItemIconType.ONBOARD -> R.drawable.ic_onboard
        NotificationItemIconType.DECLINED -> R.drawable.ic_declined_card
        NotificationItemIconType.HORN -> R.drawable.ic_horn
        NotificationItemIconType.CASH -> R.drawable.ic_cash
        NotificationItemIconType.TRANSLATION -> R.drawable.ic_translation
        NotificationItemIconType.PERSON -> R.drawable.ic_person
        NotificationItemIconType.VERIFY -> R.drawable.ic_verify
        NotificationItemIconType.PERSON_ADD -> R.drawable.ic_person_add
        NotificationItemIconType.PERSON_CHECK -> R.drawable.ic_person_check
        NotificationItemIconType.PEOPLE -> R.drawable.ic_people
        NotificationItemIconType.CONFETTI -> R.drawable.ic_confetti
    }
    imageView.setBackgroundResource(R.drawable.bg_oval)
    imageView.setImageResource(iconRes)
    // Color priority: a parsable color string first, then iconColorRes, then the accent color.
    if (model.iconColorString != null) {
        // Color.parseColor throws IllegalArgumentException for formats it does not accept. The
        // catch logs it, falls back to the accent tint and returns early.
        val colorInt = try {
            Color.parseColor(model.iconColorString!!)
        } catch (e: Exception) {
            Timber.e(e, "Unable to parse icon color: $model")

            val defaultBgColor = ContextCompat.getColor(imageView.context, R.color.colorAccent)
            setBackgroundTintColor(imageView, defaultBgColor)
            return
        }

        setBackgroundTintColor(imageView, colorInt)
    } else if (model.iconColorRes != null) {
        imageView.setBackgroundTintColorRes(model.iconColorRes)
    } else {
        imageView.setBackgroundTintColorRes(R.color.colorAccent)
    }
}

/**
 * A null resource clears the tag.
 */
fun setTag(view: View, @StringRes res: Int?) {
    val tag = res?.let { view.context.getString(it) }
    view.tag = tag
}

fun setId(view: View, @IdRes id: Int) {
    view.id = id
}

/**
 * The parent must be a ConstraintLayout, or the cast throws ClassCastException. The view needs an
 * id, because ConstraintSet keys constraints by id. clone copies the current constraints, so only
 * the bias changes when they are applied back.
 */
fun setHorizontalBias(view: View, bias: Float) {
    val constraint = view.parent as ConstraintLayout
    ConstraintSet()
        .apply { clone(constraint) }
        .run {
            setHorizontalBias(view.id, bias)
            applyTo(constraint)
        }
}

fun TextView.setTitle(title: Title?) {
    val textView = this
    val text = title?.getText(textView.context)
    textView.text = text
}

fun TextView.setTitleAndVisibility(title: Title?) {
    val textView = this
    if (title != null) {
        textView.setTitle(title)
        textView.visibility = View.VISIBLE
    } else {
        textView.visibility = View.GONE
    }
}

fun TextView.setLinkifiedText(spannable: Spannable) {
    val textView = this
    // A movement method is what makes clickable spans react to taps; it is installed only once per
    // view.
    if (textView.movementMethod !is ClickableLinkMovement) {
        textView.movementMethod = ClickableLinkMovement.getInstance()
    }
    textView.text = spannable
}

/**
 * Returns the Observable from Views.getClickableSpan, and the lambda installs the built span on
 * this view. The prefix wording depends on whether the announcement reply is the user's own.
 */
fun <T : ViewBinding> TextView.setAnnouncementLink(
    model: ChatAnnouncementReplyViewModel<T>
): Observable<Unit> {
    val textView = this
    val prefixRes = if (model.isMine) R.string.replied_to_an else R.string.replied_to_your
    return Views.getClickableSpan(
        textView.context,
        prefixRes,
        R.string.announcement,
        false,
        true
    ) { span: SpannableString ->
        textView.movementMethod = ClickableLinkMovement.getInstance()
        // A color of 0 is fully transparent, which hides the highlight Android draws behind a
        // tapped span.
        textView.highlightColor = 0
        textView.text = span
    }
}

fun setBold(textView: TextView, bold: Boolean) {
    textView.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
}

fun TextView.setTextSize(@DimenRes dimenRes: Int) {
    val textView = this
    // getDimension already returns pixels scaled for the screen, so setting the size in px units
    // avoids scaling it a second time.
    val textSizeDimension = textView.context.resources.getDimension(dimenRes)
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDimension)
}

fun TextView.setPendingContactSecondLine(contact: Contact?) {
    val textView = this
    // A null contact leaves the view untouched. Empty content, such as a patient in the patients
    // build or a practitioner with no specialty, hides it.
    if (contact == null) return
    val content = when (contact.role) {
        ContactRole.PATIENT -> {
            if (isPractitionersFlavor()) {
                val resource =
                    if (contact.isSupport) R.string.support else R.string.patient
                textView.context.getString(resource)
            } else {
                ""
            }
        }
        ContactRole.PRACTITIONER -> contact.specialtyName ?: ""
        else -> {
            textView.context.getString(contact.role.localizedKey)
        }
    }
    textView.text = content
    textView.visibility = convertBooleanToVisibility(content.isNotEmpty())
}

fun LinearLayout.setAnnouncementMessage(
    announcement: Announcement,
    clickImageSubject: PublishSubject<Attachment>
) {
    // Rebuilds the layout: the announcement text first, then one image row per attachment in list
    // order. A null attachment list yields only the text row.
    val layout = this
    layout.removeAllViews()
    val context = layout.context
    val inflater = LayoutInflater.from(context)
    val defaultImageWidth = context.resources.getDimensionPixelSize(R.dimen.dp_240)
    val defaultImageHeight = context.resources.getDimensionPixelSize(R.dimen.dp_140)
    val defaultMargin = context.resources.getDimensionPixelSize(R.dimen.dp_24)

    // Inflated without a parent, so the XML layout params are dropped and addView gives the root
    // default LinearLayout params.
    AnnouncementMessageBinding.inflate(inflater).run {
        root.apply {
            text = announcement.text
            layout.addView(this)
        }
    }

    announcement.attachments?.forEach { attachment ->
        AnnouncementImageBinding.inflate(inflater, layout, false).run {
            // Falls back to the default width and height dimensions when the inflated root lacks
            // LinearLayout params; every row then gets the default top margin.
            val layoutParams = (root.layoutParams as? LinearLayout.LayoutParams) ?: LinearLayout.LayoutParams(
                defaultImageWidth, defaultImageHeight)
            layoutParams.topMargin = defaultMargin
            root.layoutParams = layoutParams

            layout.addView(root)
            textView.text = attachment.name

            // A tap emits the attachment on the subject for the caller's subscriber to handle.
            imageView.setOnClickListener { clickImageSubject.onNext(attachment) }

            // Images prefer the thumbnail URL and fall back to the full URL, with the name hidden.
            // Other types use only thumbnailUrl with a file placeholder and show the name.
            when (attachment.previewType) {
                DocumentPreviewType.IMAGE -> {
                    imageView.loadThumbnail(Thumbnail(attachment.thumbnailUrl ?: attachment.url, R.drawable.ic_image_placeholder))
                    textView.visibility = View.GONE
                }
                else -> {
                    imageView.loadThumbnail(Thumbnail(attachment.thumbnailUrl, R.drawable.ic_file_placeholder))
                    textView.visibility = View.VISIBLE
                }
            }
        }
    }
}

fun setBackgroundResource(view: View, resource: Int) {
    view.setBackgroundResource(resource)
}
