/*
 * Shows a successful payment hold as a happy, non-clickable chat statement. Its texts are resolved
 * once, at construction, through the listener's context: the price comes from the message content,
 * and the status line depends on the build flavor. Drawing is left to the delegate. A lazily
 * computed hash over the props and the shown fields lets the list detect changes.
 */
package md.medici.medici.chat

import android.annotation.SuppressLint
import android.view.View
import com.medici.R
import java.time.Instant
import md.medici.medici.binding.ItemChatStatementBinding
import md.medici.medici.chat.viewBinders.StatementMood
import md.medici.medici.chat.viewBinders.StatementViewModel
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.ResponseTime
import md.medici.medici.data.dto.payment.Price
import md.medici.medici.data.dto.payment.PriceType
import md.medici.medici.data.dto.prettyString
import md.medici.medici.utils.ChatMessageDisplayProps
import md.medici.medici.utils.ChatMessageDisplayPropsProvider
import md.medici.medici.utils.DayIdProvider
import md.medici.medici.utils.Title
import md.medici.medici.utils.isPatientsBuild
import md.medici.medici.utils.isPractitionersFlavor
import md.medici.medici.utils.extensions.currency
import md.medici.medici.utils.extensions.getPriceFormatted
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.recyclerView.ViewBinderDelegate

data class HoldSuccessMessageViewModel constructor(
    override val props: ChatMessageDisplayProps,
    val listener: ChatScreenCallbacks,
    val holdDuration: ResponseTime,
    val delegate: ViewBinderDelegate<ItemChatStatementBinding, HoldSuccessMessageViewModel>,
    override val onClick: ((View) -> Unit)? = null,
) : ChatMessageDisplayPropsProvider,
    DayIdProvider,
    ViewBinder<ItemChatStatementBinding>,
    StatementViewModel {

    override val buttonText: Title? = null

    override val isClickable = false

    /**
     * A missing amount becomes 0. A missing currency falls back to the one from CountryCode.from
     * on the listener's context. The price type is always PPA.
     */
    private val pricingModel: Price = Price(
        props.message.message.content.amount ?: 0,
        props.message.message.content.currency
            ?: CountryCode.from(listener.getContext()).currency,
        PriceType.PPA
    )
    override val titleText: Title.ResourceText =
        Title.ResourceText(R.string.payment_hold_success)

    /**
     * Practitioner builds keep the resource unformatted. Other builds fill it with the formatted
     * price and the hold duration's pretty string. The lint suppression covers the same string
     * being used both with and without format arguments.
     */
    @SuppressLint("StringFormatInvalid")
    override val statusText: Title = if (isPractitionersFlavor()) {
        Title.ResourceText(R.string.payment_hold_success_message)
    } else {
        Title.PlainText(
            listener.getContext().getString(
                R.string.payment_hold_success_message,
                listener.getContext().getPriceFormatted(pricingModel),
                holdDuration.prettyString(listener.getContext())
            )
        )
    }

    override val dayTime: ChatMessageDisplayProps = props

    override val mood: StatementMood = StatementMood.HAPPY

    override val hasLearnMore = isPatientsBuild()

    /**
     * This hash is computed on first access and then cached. Listener, delegate and onClick are
     * not part of it, and holdDuration counts only through statusText.
     */
    val hashCode: Int by lazy {
        var result = props.getStableHash()
        result = 31 * result + statusText.hashCode()
        result = 31 * result + titleText.hashCode()
        // A null instant adds 0.
        result = 31 * result + (instant?.hashCode() ?: 0)
        result = 31 * result + mood.hashCode()
        result = 31 * result + hasLearnMore.hashCode()
        result
    }

    /**
     * The delegate gets this model along with the binding.
     */
    override fun bind(binding: ItemChatStatementBinding) {
        delegate.bind(binding, this)
    }

    /**
     * Both values are read from props on every access rather than stored.
     */
    override val dayId: Long? get() = props.dayId

    override val instant: Instant? get() = props.instant
}
