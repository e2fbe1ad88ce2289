/*
 * Binds the row shown when a waiting room ends. It reuses the timed call-event layout with fixed
 * status text and a video icon, while the time and duration come from the
 * CallEndedMessageViewModel.
 */
package md.medici.medici.chat.viewBinders

import com.medici.R
import md.medici.medici.binding.ItemChatCallEventTimedBinding
import md.medici.medici.chat.CallEndedMessageViewModel
import md.medici.medici.utils.recyclerView.ViewBinderDelegate
import md.medici.medici.utils.setChatDateTime
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.setTextRes

class WaitingRoomEndedMessageBinder :
    ViewBinderDelegate<ItemChatCallEventTimedBinding, CallEndedMessageViewModel<ItemChatCallEventTimedBinding>> {
    override fun bind(
        binding: ItemChatCallEventTimedBinding,
        viewModel: CallEndedMessageViewModel<ItemChatCallEventTimedBinding>
    ) {
        ChatMessageStyles.applyTopMargin(binding.itemChatCallEventTimed, viewModel.props)
        binding.dateText.setChatDateTime(viewModel.props.instant)
        // The status text and icon are set on every bind, so a recycled row of this shared layout
        // always shows the waiting-room values.
        binding.statusText.setTextRes(R.string.waiting_room_ended)
        binding.imageView.setImageResource(R.drawable.ic_call_video)
        binding.durationText.setTextIfChanged(viewModel.durationText)
    }
}
