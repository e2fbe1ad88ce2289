/*
 * Binds an incoming text message. The sender name and avatar depend on the leading flags, and the
 * bubble shape and tint reflect leading, private and auto-reply state. The translate action
 * follows the view model's translation state. All work is synchronous, so nothing is returned for
 * disposal.
 */
package md.medici.medici.chat.viewBinders

import android.view.View

import com.medici.R

import md.medici.medici.binding.ChatMessageInBinding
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

class ChatTextMessageBinderIn : ViewBinderDelegate<ChatMessageInBinding, ChatTextMessageViewModel<ChatMessageInBinding>> {

    override fun bind(binding: ChatMessageInBinding, viewModel: ChatTextMessageViewModel<ChatMessageInBinding>) {
        with(binding) {
            ChatMessageStyles.applyTopMargin(root, viewModel.props)
            authorText.setTextIfChanged(viewModel.props.senderName)
            // The name text is always updated but shown only when hasLeadingName holds.
            authorText.setVisible(viewModel.props.hasLeadingName)
            with(avatarContainer) {
                // The avatar is loaded only for leading messages; otherwise its container is
                // hidden and the image from an earlier bind is left in place.
                root.setVisible(viewModel.props.isLeading)
                if (viewModel.props.isLeading) {
                    avatar.loadAvatar(viewModel.props.senderAvatar)
                }
                onlineIndicator.visibility = if (viewModel.props.senderAvailable != null) View.VISIBLE else View.GONE
                onlineIndicator.isActivated = viewModel.props.senderAvailable == true
            }

            // Leading or leading-bubble messages get the bubble drawable and the others get the
            // plain incoming background; the tint on the next line is applied to whichever
            // drawable is set.
            container.setBackgroundResource(if (viewModel.props.isLeading || viewModel.props.isLeadingBubble) R.drawable.bg_chat_incoming_bubble else R.drawable.bg_chat_incoming)
            // Private and auto-reply messages share the gray tint, while privateView always uses
            // the normal remote background color.
            container.setBackgroundTintColorRes(if (viewModel.isPrivate || viewModel.isAutoReply) R.color.grayPrivateMessage else R.color.chat_item_remote_background)
            privateView.setBackgroundTintColorRes(R.color.chat_item_remote_background)
            privateView.setVisible(viewModel.isPrivate || viewModel.isAutoReply)
            privateIcon.setVisible(viewModel.isPrivate)
            // Auto reply takes precedence over private. With both flags true, the label reads
            // automated_reply while privateIcon is still shown; with neither flag, R.string.empty
            // is passed.
            privateLabel.setTextAndVisibility(
                when {
                    viewModel.isAutoReply -> R.string.automated_reply
                    viewModel.isPrivate -> R.string.visible_to_colleagues_only
                    else -> R.string.empty
                }
            )

            messageText.setLinkifiedText(viewModel.message)
            dateText.setChatDateTime(viewModel.props.instant)
            // The action is disabled while translation progress is shown, so taps cannot reach
            // onTranslateClick during a running translation; the progress bar follows the same
            // flag.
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
