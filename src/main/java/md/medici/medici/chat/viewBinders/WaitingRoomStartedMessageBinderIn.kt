package md.medici.medici.chat.viewBinders

import md.medici.medici.binding.WaitingRoomStartedBinding
import md.medici.medici.chat.WaitingRoomStartedMessageViewModel

class WaitingRoomStartedMessageBinderIn :
    StatementMessageBinder<WaitingRoomStartedBinding, WaitingRoomStartedMessageViewModel<WaitingRoomStartedBinding>>() {
    override fun bind(
        binding: WaitingRoomStartedBinding,
        viewModel: WaitingRoomStartedMessageViewModel<WaitingRoomStartedBinding>
    ) {
        // Passing null for learn-more means bindContent sets no listener there, but it still picks
        // the date's bottom margin from hasLearnMore.
        bindContent(
            binding.root,
            binding.itemChatStatement,
            binding.itemIcon,
            binding.titleText,
            binding.messageText,
            binding.dateText,
            null,
            binding.button,
            viewModel
        )
    }
}
