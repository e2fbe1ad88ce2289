/*
 * Fills an incoming event message row synchronously from its view model: title, message, optional
 * role and the sender avatar. No subscriptions are made, so bind returns nothing to dispose.
 */
package md.medici.medici.chat.viewBinders

import com.medici.R

import md.medici.medici.binding.ItemChatMessageEventInBinding
import md.medici.medici.chat.ChatEventItemMessageViewModel
import md.medici.medici.data.dto.Thumbnail
import md.medici.medici.utils.loadThumbnail
import md.medici.medici.utils.setTextAndVisibility
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.recyclerView.ViewBinderDelegate

class ChatEventMessageBinderIn : ViewBinderDelegate<ItemChatMessageEventInBinding, ChatEventItemMessageViewModel> {

    override fun bind(binding: ItemChatMessageEventInBinding, viewModel: ChatEventItemMessageViewModel) {
        binding.titleText.setTextIfChanged(viewModel.title)
        binding.messageText.setTextIfChanged(viewModel.message)
        binding.roleText.setTextAndVisibility(viewModel.role)
        // Thumbnail pairs the avatar URL with the app logo drawable resource before it is loaded
        // into the avatar view.
        binding.avatarContainer.avatar.loadThumbnail(Thumbnail(viewModel.avatarUrl, R.drawable.ic_logo_medici))
    }
}
