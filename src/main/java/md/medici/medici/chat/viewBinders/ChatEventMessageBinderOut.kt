/*
 * Fills an outgoing event message row with only the title and message text, using setTextIfChanged
 * for both; unlike the incoming binder it shows no role or avatar and holds no subscriptions.
 */
package md.medici.medici.chat.viewBinders

import md.medici.medici.binding.ItemChatMessageEventOutBinding
import md.medici.medici.chat.ChatEventItemMessageViewModel
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.recyclerView.ViewBinderDelegate

class ChatEventMessageBinderOut : ViewBinderDelegate<ItemChatMessageEventOutBinding, ChatEventItemMessageViewModel> {

    override fun bind(binding: ItemChatMessageEventOutBinding, viewModel: ChatEventItemMessageViewModel) {
        binding.titleText.setTextIfChanged(viewModel.title)
        binding.messageText.setTextIfChanged(viewModel.message)
    }
}
