/*
 * Renders one past consultation as a list row. The values it shows are derived from the
 * consultation and from the context supplied by the listener. Most of them are computed when the
 * model is built, and bind copies them into the row views and sends taps to the listener. identity
 * comes from the consultation uid, while hashCode fingerprints the displayed content.
 */
package md.medici.medici.utils.recyclerView.models

import android.content.Context
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.medici.R
import md.medici.medici.binding.ConsultationHistoryItemBinding
import md.medici.medici.data.dto.Consultation
import md.medici.medici.main.settings.consultHistory.ConsultHistoryListener
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.extensions.getConsultationPrice
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.setConsultationDate
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.setVisible

class ConsultHistoryItemViewModel(
        @IdRes val id: Int,
        val consultation: Consultation,
        val showAvatar: Boolean = true,
        val listener: ConsultHistoryListener
): ViewBinder<ConsultationHistoryItemBinding> {

    /**
     * Fetched from the listener on every access rather than stored, so the eagerly initialised
     * fields below already call provideContext during construction.
     */
    private val context: Context
        get() = listener.provideContext()

    val name = consultation.practitioner.prettyName

    /**
     * Lazy, so the price is formatted only when bind or hashCode first reads it. A null price
     * becomes an empty string.
     */
    private val priceText by lazy { context.getConsultationPrice(consultation, true).orEmpty() }

    val avatarUrl = consultation.practitioner.pictureUrl

    val showStatus = consultation.isPaymentDeclined

    val statusText = context.getString(R.string.payment_declined)

    /**
     * Used for both the price and the status label, so a declined payment tints both in the error
     * colour.
     */
    val priceColor = if (consultation.isPaymentDeclined) {
        ContextCompat.getColor(context, R.color.errorColor)
    } else {
        ContextCompat.getColor(context, R.color.colorAccent)
    }

    val identity = consultation.uid.hashCode()

    /**
     * Uses the 31-multiplier scheme over name, price text, avatar URL and the declined flag. Date,
     * colour and showAvatar are not included, so rows that differ only in those hash the same.
     */
    val hashCode by lazy {
        var result = name.hashCode()
        result = 31 * result + priceText.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + showStatus.hashCode()
        return@lazy result
    }

    override fun bind(binding: ConsultationHistoryItemBinding) = with(binding) {
        setRootOnClickListener { listener.onConsultationClick(consultation) }

        avatar.setVisible(showAvatar)

        // Hidden avatars skip loading, so no image request is made for them.
        if (showAvatar) {
            avatar.loadAvatar(avatarUrl)
        }

        statusText.setVisible(showStatus)

        if (showStatus) {
            // Qualified with the outer instance because inside with(binding) the binding's
            // statusText view shadows the property; the same applies to priceText below.
            statusText.setTextIfChanged(this@ConsultHistoryItemViewModel.statusText)
            statusText.setTextColor(priceColor)
        }

        nameText.setTextIfChanged(name)
        dateTextView.setConsultationDate(consultation.dateTimeEnd)
        priceText.setTextIfChanged(this@ConsultHistoryItemViewModel.priceText)
        priceText.setTextColor(priceColor)
    }

}
