package md.medici.medici.chat.viewBinders

import android.view.View

import com.medici.R

import md.medici.medici.binding.ItemChatMessageInBinding
import md.medici.medici.chat.ChatTextMessageViewModel
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.setBackgroundTintColorRes
import md.medici.medici.utils.setChatDateTime
import md.medici.medici.utils.setLinkifiedText
import md.medici.medici.utils.setTextAndVisibility
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.setTextRes
import md.medici.medici.utils.setVisible
import md.medici.medici.utils.recyclerView.ViewBinderDelegate

class ChatTextMessageBinderIn : ViewBinderDelegate<ItemChatMessageInBinding, ChatTextMessageViewModel<ItemChatMessageInBinding>> {

    override fun bind(binding: ItemChatMessageInBinding, viewModel: ChatTextMessageViewModel<ItemChatMessageInBinding>) {
        with(binding) {
            ChatMessageStyles.applyTopMargin(root, viewModel.props)
            authorText.setTextIfChanged(viewModel.props.title)
            authorText.setVisible(viewModel.props.showAuthor)
            with(avatarContainer) {
                root.setVisible(viewModel.props.showAvatar)
                // The avatar loads only when shown, so hidden avatars cost no image load.
                if (viewModel.props.showAvatar) {
                    avatar.loadAvatar(viewModel.props.avatarUrl)
                }
                // Same three-state rule as in replies: null hides the indicator, true activates
                // it.
                onlineIndicator.visibility = if (viewModel.props.onlineStatus != null) View.VISIBLE else View.GONE
                onlineIndicator.isActivated = viewModel.props.onlineStatus == true
            }

            // Rows with an avatar, and continuations, use the bubble background; every other row
            // uses the plain one.
            container.setBackgroundResource(if (viewModel.props.showAvatar || viewModel.props.isContinuation) R.drawable.bg_chat_incoming_bubble else R.drawable.bg_chat_incoming)
            // Private and auto-reply messages share the gray tint, while the private bar always
            // keeps the remote background tint.
            container.setBackgroundTintColorRes(if (viewModel.isPrivate || viewModel.isAutoReply) R.color.grayPrivateMessage else R.color.chat_item_remote_background)
            privateView.setBackgroundTintColorRes(R.color.chat_item_remote_background)
            privateView.setVisible(viewModel.isPrivate || viewModel.isAutoReply)
            privateIcon.setVisible(viewModel.isPrivate)
            privateLabel.setTextAndVisibility(
                when {
                    viewModel.isAutoReply -> R.string.automated_reply
                    viewModel.isPrivate -> R.string.visible_to_colleagues_only
                    else -> R.string.empty
                }
            )

            messageText.setLinkifiedText(viewModel.message)
            dateText.setChatDateTime(viewModel.props.instant)
            // Disabled while translation is in progress, so repeat taps are ignored; the progress
            // bar follows the same flag.
            translateAction.isEnabled = !viewModel.showTranslationProgress
            translateAction.setOnClickListener {
                viewModel.onTranslateClick()
            }
            translateAction.setTextRes(viewModel.translateActionTextRes)
            translateAction.setVisible(viewModel.showTranslateAction)
            progressBar.setVisible(viewModel.showTranslationProgress)
        }
    }
}
