/*
 * Models one chat message that summarizes a consult's price and payment state for a list row. Its
 * label, icon, colors and flags are derived once at construction from the payment status and from
 * whether this is the patients or practitioners build. Binding hands this model to the injected
 * delegate, which reads those derived fields. Clicks go back to the chat screen callbacks, and day
 * and time come from the shared display props.
 */
package md.medici.medici.chat

import java.time.Instant

import androidx.viewbinding.ViewBinding

import com.medici.R

import md.medici.medici.data.dto.Currency
import md.medici.medici.data.dto.payment.PaymentStatus
import md.medici.medici.data.dto.payment.moneyString
import md.medici.medici.utils.ChatMessageDisplayProps
import md.medici.medici.utils.ChatMessageDisplayPropsProvider
import md.medici.medici.utils.DayIdProvider
import md.medici.medici.utils.isPatientsBuild
import md.medici.medici.utils.isPractitionersFlavor
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.recyclerView.ViewBinderDelegate

class ConsultSummaryMessageViewModel<T : ViewBinding>(
    override val props: ChatMessageDisplayProps,
    val amount: Int,
    val currency: Currency,
    val paymentStatus: PaymentStatus?,
    val canOpenDetails: Boolean,
    val listener: ChatScreenCallbacks,
    val delegate: ViewBinderDelegate<T, ConsultSummaryMessageViewModel<T>>
) : ChatMessageDisplayPropsProvider, DayIdProvider, ViewBinder<T> {

    override fun bind(binding: T) {
        delegate.bind(binding, this)
    }

    /**
     * Only REFUSED counts as declined, so a null status is not declined.
     */
    val isDeclined: Boolean = paymentStatus == PaymentStatus.REFUSED

    /**
     * A declined payment shows pending to practitioners and declined to patients, and any payment
     * that is not declined shows sent to patient in either build.
     */
    val statusText: Int = when {
        isPractitionersFlavor() && isDeclined -> R.string.payment_pending
        isPatientsBuild() && isDeclined -> R.string.payment_declined
        else -> R.string.sent_to_patient
    }

    val consultIcon: Int = when {
        isPractitionersFlavor() && isDeclined -> R.drawable.ic_clock
        isPatientsBuild() && isDeclined -> R.drawable.ic_declined_card
        else -> R.drawable.consult
    }

    val borderColor: Int = when {
        isPatientsBuild() && isDeclined -> R.color.errorColor
        else -> R.color.secondaryBlue
    }

    val textColor: Int = when {
        isPatientsBuild() && isDeclined -> R.color.errorColor
        else -> R.color.grayText
    }

    val needUpdatePayment: Boolean = isPatientsBuild() && isDeclined

    // Hash of the displayed content, computed once on first access
    val hashCode: Int by lazy {
        // This runs on first access after construction, so price and isFree, declared below, are
        // already set.
        var hashCode = props.getStableHash()
        hashCode = 31 * hashCode + price.hashCode()
        hashCode = 31 * hashCode + isFree.hashCode()
        hashCode = 31 * hashCode + canOpenDetails.hashCode()
        31 * hashCode + isDeclined.hashCode()
    }

    fun onDetailsClick() {
        val message = props.message

        listener.openConsultSummary(message)
    }

    fun onPaymentClick() {
        listener.openUpdatePayment()
    }

    val price: String = "${currency.symbol}${amount.moneyString}"

    /**
     * A known status decides on its own and gives true only for FREE. With no status, an amount of
     * 0 means free: null with 0 gives true, and null with 500 gives false.
     */
    val isFree = paymentStatus?.let {
        it == PaymentStatus.FREE
    } ?: (amount == 0)

    /**
     * True only in the patients build when the payment was not refused.
     */
    val showPrice = when {
        isPatientsBuild() && !isDeclined -> true
        else -> false
    }

    override val dayId: Long? get() = props.dayId
    override val instant: Instant? get() = props.instant

    class Builder(
        private val props: ChatMessageDisplayProps,
        private val amount: Int,
        private val currency: Currency,
        private val paymentStatus: PaymentStatus?,
        private val canOpenDetails: Boolean,
        private val listener: ChatScreenCallbacks
    ) {
        /**
         * The binding type is fixed only here, when the delegate is supplied, so one Builder can
         * produce models for any binding.
         */
        fun <T : ViewBinding> build(delegate: ViewBinderDelegate<T, ConsultSummaryMessageViewModel<T>>): ConsultSummaryMessageViewModel<T> {
            return ConsultSummaryMessageViewModel(
                props,
                amount,
                currency,
                paymentStatus,
                canOpenDetails,
                listener, delegate
            )
        }
    }
}
