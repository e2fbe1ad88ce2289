/*
 * Describes a resolved payment hold as a chat statement row with a happy mood and a fixed title
 * and message. It offers no button, no learn-more link and no click, and its onClick defaults to
 * null. Binding passes this model to the injected delegate, while day, time and the hash seed come
 * from the shared props.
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
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.recyclerView.ViewBinderDelegate

data class HoldResolvedMessageViewModel(
    override val props: ChatMessageDisplayProps,
    val delegate: ViewBinderDelegate<ItemChatStatementBinding, HoldResolvedMessageViewModel>,
    override val onClick: ((View) -> Unit)? = null
) : ChatMessageDisplayPropsProvider, DayIdProvider, ViewBinder<ItemChatStatementBinding>, StatementViewModel {

    /**
     * These three have private setters that nothing in the class calls, so they keep their null
     * and false values.
     */
    override var buttonText: Title? = null
        private set

    override var hasLearnMore: Boolean = false
        private set

    override var isClickable: Boolean = false
        private set

    override fun bind(binding: ItemChatStatementBinding) {
        delegate.bind(binding, this)
    }

    override val titleText: Title.ResourceText = Title.ResourceText(R.string.payment_hold_resolved)

    override val statusText: Title.ResourceText = Title.ResourceText(R.string.payment_hold_resolved_message)

    override val dayTime: ChatMessageDisplayProps = props

    override val mood: StatementMood = StatementMood.HAPPY

    // Hash of the displayed content, computed once on first access
    val hashCode: Int by lazy {
        // Combines the props hash with each text, the instant and the mood, multiplying by 31
        // before each addition.
        var hashCode = props.getStableHash()
        hashCode = 31 * hashCode + statusText.hashCode()
        hashCode = 31 * hashCode + titleText.hashCode()
        hashCode = 31 * hashCode + instant.hashCode()
        31 * hashCode + mood.hashCode()
    }

    override val dayId: Long? get() = props.dayId
    override val instant: Instant? get() = props.instant
}
