/*
 * Fills a timed call-event row for an ended call. It sets the top margin, the date, the status
 * text from the statement resource, and the ended-call icon, then adds the call's duration text.
 * Binding is synchronous and returns nothing to dispose.
 */
package md.medici.medici.chat.viewBinders

import com.medici.R
import md.medici.medici.binding.ItemChatCallEventTimedBinding
import md.medici.medici.chat.CallEndedMessageViewModel
import md.medici.medici.utils.recyclerView.ViewBinderDelegate
import md.medici.medici.utils.setChatDateTime
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.setTextRes

/**
 * This uses the timed layout, not ChatCallEventBinding, because this row also shows durationText,
 * which the declined and missed rows lack.
 */
class CallEndedMessageBinder : ViewBinderDelegate<ItemChatCallEventTimedBinding, CallEndedMessageViewModel<ItemChatCallEventTimedBinding>> {
    override fun bind(binding: ItemChatCallEventTimedBinding,
                      viewModel: CallEndedMessageViewModel<ItemChatCallEventTimedBinding>) {
        ChatMessageStyles.applyTopMargin(binding.itemChatCallEventTimed, viewModel.props)
        binding.dateText.setChatDateTime(viewModel.props.instant)
        binding.statusText.setTextRes(viewModel.statement.textRes)
        binding.imageView.setImageResource(R.drawable.ic_call_ended)
        binding.durationText.setTextIfChanged(viewModel.durationText)
    }
}
