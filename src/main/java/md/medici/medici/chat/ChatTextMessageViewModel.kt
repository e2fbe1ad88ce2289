/*
 * Wraps one text chat message for a list row. It derives display flags from the message status,
 * the translation state and the viewer's chat role, and turns the message text into a link-aware
 * spannable. Binding is handed to a supplied delegate. Builder collects every input except the
 * delegate, so that create can fix the binding type later. The two click handlers pass the
 * message, and the user language for translation, to ChatScreenCallbacks.
 */
package md.medici.medici.chat

import android.text.Spannable
import android.text.SpannableString
import android.text.util.Linkify
import com.medici.R
import androidx.viewbinding.ViewBinding
import java.time.Instant
import md.medici.medici.data.dto.Language
import md.medici.medici.data.dto.MessageStatus
import md.medici.medici.data.dto.chat.ChatMessageDestinationType
import md.medici.medici.data.dto.chat.ChatRole
import md.medici.medici.data.dto.chat.isAutoReply
import md.medici.medici.utils.ChatMessageDisplayProps
import md.medici.medici.utils.ChatMessageDisplayPropsProvider
import md.medici.medici.utils.DayIdProvider
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.recyclerView.ViewBinderDelegate

class ChatTextMessageViewModel<T : ViewBinding>(
    // ChatMessageDisplayProps:
    override val props: ChatMessageDisplayProps,
    val translation: MessageTranslation,
    val userLanguage: Language,
    val chatRole: ChatRole?,
    val messageStatus: MessageStatus?,
    val isSms: Boolean,
    val listener: ChatScreenCallbacks,
    val delegate: ViewBinderDelegate<T, ChatTextMessageViewModel<T>>
) : ChatMessageDisplayPropsProvider, DayIdProvider, ViewBinder<T> {
    /**
     * Progress shows only while a non-SMS message is sending. An SMS in SENDING state shows
     * neither progress nor status.
     */
    val showProgress = !isSms && messageStatus == MessageStatus.SENDING

    /**
     * A null status counts as sent, so messages without a status still get showStatus true.
     */
    val showStatus = messageStatus == null || messageStatus == MessageStatus.SENT

    val showAck = messageStatus == MessageStatus.ACK

    val showError = messageStatus == MessageStatus.ERROR

    /**
     * isTranslated has three states: null hides the translate action, true makes the label offer
     * the original, and false offers the translation.
     */
    val showTranslateAction = translation.isTranslated != null

    val showTranslationProgress = translation.inProgress

    val translateActionTextRes = if (translation.isTranslated == true) {
        R.string.see_original
    } else {
        R.string.see_translation
    }

    /**
     * A message is private only when the viewer is a practitioner and it is addressed to
     * colleagues, so a null chatRole is never private.
     */
    val isPrivate =
        (chatRole == ChatRole.PRACTITIONER &&
                props.message.destinationType == ChatMessageDestinationType.COLLEAGUES)

    val isAutoReply = props.message.isAutoReply

    /**
     * Built once, on first access. Linkify.ALL turns recognizable links in the translated or
     * original text into clickable spans.
     */
    val message: Spannable by lazy {
        SpannableString(translation.text).apply {
            Linkify.addLinks(this, Linkify.ALL)
        }
    }

    /**
     * Starts from props.getStableHash() and folds in the inputs and flags that change the row's
     * look, using the usual multiply-by-31 scheme. Listener, delegate and userLanguage are left
     * out, and the translation state counts only through translation.hashCode(). It is computed
     * lazily once, which is sound because every input is a val.
     */
    val hashCode by lazy {
        var result = props.getStableHash()
        result = 31 * result + translation.hashCode()
        result = 31 * result + (chatRole?.hashCode() ?: 0)
        result = 31 * result + (messageStatus?.hashCode() ?: 0)
        result = 31 * result + showProgress.hashCode()
        result = 31 * result + showError.hashCode()
        result = 31 * result + showStatus.hashCode()
        result = 31 * result + showAck.hashCode()
        result = 31 * result + isSms.hashCode()
        result = 31 * result + isPrivate.hashCode()
        31 * result + isAutoReply.hashCode()
    }

    /**
     * Binding goes through the delegate, so the same model can drive different ViewBinding
     * layouts.
     */
    override fun bind(binding: T) = delegate.bind(binding, this)

    override val dayId: Long? get() = props.dayId

    override val instant: Instant? get() = props.instant

    fun onRetryClick() {
        listener.resendMessage(props.message)
    }

    fun onTranslateClick() {
        listener.toggleTranslation(props.message, userLanguage)
    }

    /**
     * Holds everything except the delegate, so a caller can gather the data first and choose the
     * binding type when calling create.
     */
    class Builder(
        private val props: ChatMessageDisplayProps,
        private val translation: MessageTranslation,
        private val userLanguage: Language,
        private val chatRole: ChatRole?,
        private val messageStatus: MessageStatus?,
        private val isSms: Boolean,
        private val listener: ChatScreenCallbacks
    ) {
        fun <T : ViewBinding> create(
            delegate: ViewBinderDelegate<T, ChatTextMessageViewModel<T>>
        ) = ChatTextMessageViewModel(
            props,
            translation,
            userLanguage,
            chatRole,
            messageStatus,
            isSms,
            listener,
            delegate
        )
    }
}
