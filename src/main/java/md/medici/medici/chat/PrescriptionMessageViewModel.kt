/*
 * Maps a prescription message's status to a status label for a chat row and leaves drawing to the
 * delegate. Construction throws for any status outside the seven handled ones; hasKnownStatus
 * lists the same seven and can be checked first to avoid that.
 */
package md.medici.medici.chat

import java.time.Instant
import com.medici.R
import androidx.viewbinding.ViewBinding
import md.medici.medici.data.dto.PrescriptionStatus
import md.medici.medici.utils.ChatMessageDisplayProps
import md.medici.medici.utils.ChatMessageDisplayPropsProvider
import md.medici.medici.utils.DayIdProvider
import md.medici.medici.utils.Title
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.recyclerView.ViewBinderDelegate

class PrescriptionMessageViewModel<T : ViewBinding>(
    override val props: ChatMessageDisplayProps,
    val delegate: ViewBinderDelegate<T, PrescriptionMessageViewModel<T>>
) : ChatMessageDisplayPropsProvider, DayIdProvider, ViewBinder<T> {

    val statusText : Title = when (props.message.message.content.status) {
        PrescriptionStatus.ENTERED,
        PrescriptionStatus.SENDING,
        PrescriptionStatus.PENDING,
        PrescriptionStatus.PRINTED -> Title.ResourceText(R.string.pending)
        PrescriptionStatus.ALMOST_SENT, PrescriptionStatus.SENT -> Title.ResourceText(R.string.sent)
        // For ERROR the message's own text wins when present; a null text falls back to the
        // generic error string.
        PrescriptionStatus.ERROR -> props.message.message.content.text?.let {
            Title.PlainText(it)
        } ?: Title.ResourceText(R.string.prescription_error)
        else -> throw IllegalArgumentException("cannot handle status ${props.message.message.content.status}")
    }

    val hashCode: Int by lazy {
        // statusText is mixed in, so rows with equal props but different labels feed different
        // inputs into the hash.
        var h = props.getStableHash()
        h = 31 * h + statusText.hashCode()
        h
    }

    override val instant: Instant? get() = props.instant

    override fun bind(binding: T) {
        delegate.bind(binding, this)
    }

    companion object {
        /**
         * Must stay in step with the when in statusText; a null or unlisted status returns false.
         */
        fun hasKnownStatus(status: PrescriptionStatus?) =
            when (status) {
                PrescriptionStatus.ENTERED,
                PrescriptionStatus.SENDING,
                PrescriptionStatus.PENDING,
                PrescriptionStatus.PRINTED,
                PrescriptionStatus.ALMOST_SENT,
                PrescriptionStatus.SENT,
                PrescriptionStatus.ERROR -> true
                else -> false
            }
    }
}
