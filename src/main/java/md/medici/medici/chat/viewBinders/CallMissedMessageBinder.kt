/*
 * Fills a call-event chat row for a missed call with the top margin, the date and time, the status
 * text from the statement resource, and the missed-call icon. Binding is synchronous and returns
 * nothing to dispose.
 */
package md.medici.medici.chat.viewBinders

import com.medici.R
import md.medici.medici.binding.ChatCallEventBinding
import md.medici.medici.chat.CallEndedMessageViewModel
import md.medici.medici.utils.recyclerView.ViewBinderDelegate
import md.medici.medici.utils.setChatDateTime
import md.medici.medici.utils.setTextRes

class CallMissedMessageBinder : ViewBinderDelegate<ChatCallEventBinding, CallEndedMessageViewModel<ChatCallEventBinding>> {
    override fun bind(binding: ChatCallEventBinding,
                      viewModel: CallEndedMessageViewModel<ChatCallEventBinding>) {
        ChatMessageStyles.applyTopMargin(binding.itemChatCallEvent, viewModel.props)
        binding.dateText.setChatDateTime(viewModel.props.instant)
        binding.statusText.setTextRes(viewModel.statement.textRes)
        // This is the only line that differs from the declined-call binder, which shares this
        // layout.
        binding.imageView.setImageResource(R.drawable.ic_call_missed)
    }
}
