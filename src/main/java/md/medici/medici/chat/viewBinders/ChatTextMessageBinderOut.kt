/*
 * Fills an outgoing text-message row from its view model on every bind, so a recycled row keeps
 * nothing from its earlier message. The bubble's shape comes from the message props. Its tint, the
 * tag, and the private strip with its label come from the SMS, private and auto-reply flags. The
 * send-state flags (showProgress, showError, showStatus, showAck) drive the progress bar, the
 * error and retry views and the sent and ack marks. After a layout request, the two retry targets
 * get listeners bound to the current view model.
 */
package md.medici.medici.chat.viewBinders

import androidx.core.view.isVisible
import com.medici.R
import md.medici.medici.binding.ItemChatMessageTextOutBinding
import md.medici.medici.chat.ChatTextMessageViewModel
import md.medici.medici.utils.recyclerView.ViewBinderDelegate
import md.medici.medici.utils.setBackgroundTintColorRes
import md.medici.medici.utils.setChatDateTime
import md.medici.medici.utils.setLinkifiedText
import md.medici.medici.utils.setTag
import md.medici.medici.utils.setTextAndVisibility
import md.medici.medici.utils.setVisible

class ChatTextMessageBinderOut : ViewBinderDelegate<ItemChatMessageTextOutBinding, ChatTextMessageViewModel<ItemChatMessageTextOutBinding>> {
    override fun bind(binding: ItemChatMessageTextOutBinding, viewModel: ChatTextMessageViewModel<ItemChatMessageTextOutBinding>) {
        ChatMessageStyles.applyTopMargin(binding.itemChatMessageTextOut, viewModel.props)
        binding.container.setBackgroundResource(
            when {
                // Leading messages, or ones flagged as a leading bubble, get the bubble-shaped
                // background; all others use the plain outgoing shape.
                viewModel.props.isLeading || viewModel.props.isLeadingBubble -> R.drawable.bg_chat_outgoing_bubble
                else -> R.drawable.bg_chat_outgoing
            }
        )
        binding.container.setBackgroundTintColorRes(viewModel.run {
            // SMS is checked first, so a message that is both SMS and private is tinted green, not
            // dark blue.
            when {
                isSms -> R.color.darkGreen
                isPrivate || isAutoReply -> R.color.blue_dark
                else -> R.color.secondaryBlue
            }
        })
        // The bubble is dimmed to 75% opacity while the send is in progress.
        binding.container.alpha = if (viewModel.showProgress) 0.75f else 1f
        binding.smsTextView.isVisible = viewModel.isSms
        // Called as a plain function: View.setTag(Object) would shadow an extension call
        setTag(binding.container, if (viewModel.isSms) R.string.sms_message_tag else R.string.empty)
        binding.privateView.setBackgroundTintColorRes(R.color.secondaryBlue)
        // The strip shows for both private and auto-reply messages, but its icon only for private
        // ones.
        binding.privateView.setVisible(viewModel.run { isPrivate || isAutoReply })
        binding.privateIcon.setVisible(viewModel.isPrivate)
        binding.privateLabel.setTextAndVisibility(viewModel.run {
            // Auto-reply is checked before private, so a message with both flags is labelled as an
            // automated reply.
            when {
                isAutoReply -> R.string.automated_reply
                isPrivate -> R.string.visible_to_colleagues_only
                else -> R.string.empty
            }
        })
        binding.messageText.setLinkifiedText(viewModel.message)
        binding.dateText.setChatDateTime(viewModel.props.instant)
        binding.progressBar.setVisible(viewModel.showProgress)
        // When showError is set, a non-SMS message shows the error icon and retry text, and an SMS
        // message shows only errorMessage, so only one of the two groups is visible.
        binding.errorIcon.setVisible(viewModel.showError && !viewModel.isSms)
        binding.retryTextView.setVisible(viewModel.showError && !viewModel.isSms)
        binding.errorMessage.setVisible(viewModel.showError && viewModel.isSms)
        binding.sentImage.setVisible(viewModel.showStatus)
        binding.ackImage.setVisible(viewModel.showAck)
        // Visibility of several children may have changed above, so the container is measured
        // again.
        binding.container.requestLayout()

        // Both targets lead to onRetryClick; the listener objects are created on each bind, so
        // they hold the view model now shown.
        binding.errorIcon.setOnClickListener(ChatTextMessageRetryListener(viewModel))
        binding.retryTextView.setOnClickListener(ChatTextMessageStatusRetryListener(viewModel))
    }
}
