/*
 * Describes a failed payment hold as a chat statement row with a sad mood and a fixed title and
 * message. In the patients build the row is clickable and offers an update-payment button. In
 * other builds it is not clickable and has no button. Binding passes this model to the injected
 * delegate, and day and time are read from the shared props.
 */
package md.medici.medici.chat

import android.view.View

import java.time.Instant

import com.medici.R

import md.medici.medici.binding.ItemChatStatementBinding
import md.medici.medici.chat.viewBinders.StatementMood
import md.medici.medici.chat.viewBinders.StatementViewModel
import md.medici.medici.utils.ChatMessageDisplayProps
import md.medici.medici.utils.ChatMessageDisplayPropsProvider
import md.medici.medici.utils.DayIdProvider
import md.medici.medici.utils.Title
import md.medici.medici.utils.isPatientsBuild
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.recyclerView.ViewBinderDelegate

data class HoldFailMessageViewModel(
    override val props: ChatMessageDisplayProps,
    val delegate: ViewBinderDelegate<ItemChatStatementBinding, HoldFailMessageViewModel>,
    override val onClick: (View) -> Unit
) : ChatMessageDisplayPropsProvider, DayIdProvider, ViewBinder<ItemChatStatementBinding>, StatementViewModel {

    /**
     * Only this class can change it, and nothing here does, so it stays false.
     */
    override var hasLearnMore: Boolean = false
        private set

    override fun bind(binding: ItemChatStatementBinding) {
        delegate.bind(binding, this)
    }

    override val titleText: Title.ResourceText = Title.ResourceText(R.string.payment_hold_fail)

    override val statusText: Title.ResourceText = Title.ResourceText(R.string.payment_hold_fail_message)

    override val isClickable: Boolean = isPatientsBuild()

    override val buttonText: Title? =
        if (isPatientsBuild()) {
            Title.ResourceText(R.string.update_payment_method)
        } else {
            null
        }

    override val dayTime: ChatMessageDisplayProps = props

    override val mood: StatementMood = StatementMood.SAD

    // Hash of the displayed content, computed once on first access
    val hashCode: Int by lazy {
        // The hash leaves out buttonText and isClickable, which only vary by build. Data-class
        // equality still compares props, delegate and onClick.
        var hashCode = props.getStableHash()
        hashCode = 31 * hashCode + statusText.hashCode()
        hashCode = 31 * hashCode + titleText.hashCode()
        hashCode = 31 * hashCode + instant.hashCode()
        31 * hashCode + mood.hashCode()
    }

    override val dayId: Long? get() = props.dayId
    override val instant: Instant? get() = props.instant
}
