/*
 * Binds an incoming prescription message: the shared top margin, the sender name, avatar and
 * online dot, a secondaryBlue outline and the status text set through setTitle. It sets no click
 * handling, so the card only displays state.
 */
package md.medici.medici.chat.viewBinders

import androidx.core.view.isVisible
import com.medici.R
import md.medici.medici.binding.ChatPrescriptionInBinding
import md.medici.medici.chat.PrescriptionMessageViewModel
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.recyclerView.ViewBinderDelegate
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.setTitle
import md.medici.medici.utils.setVisible

class PrescriptionMessageBinderIn : ViewBinderDelegate<ChatPrescriptionInBinding, PrescriptionMessageViewModel<ChatPrescriptionInBinding>> {
    override fun bind(binding: ChatPrescriptionInBinding, viewModel: PrescriptionMessageViewModel<ChatPrescriptionInBinding>) {
        ChatMessageStyles.applyTopMargin(binding.itemChatPrescriptionIn, viewModel.props)
        binding.authorText.setTextIfChanged(viewModel.props.senderName)
        binding.authorText.setVisible(viewModel.props.hasLeadingName)
        binding.avatarContainer.root.setVisible(viewModel.props.isLeading)
        // The avatar image is loaded only when the leading message shows its avatar container.
        if (viewModel.props.isLeading) {
            binding.avatarContainer.avatar.loadAvatar(viewModel.props.senderAvatar)
        }
        // A null availability hides the dot; true shows it activated, and false shows it inactive.
        binding.avatarContainer.onlineIndicator.isVisible = viewModel.props.senderAvailable != null
        binding.avatarContainer.onlineIndicator.isActivated = viewModel.props.senderAvailable == true

        ChatMessageStyles.applyOutlineStyle(binding.outlineView, viewModel.props, R.color.secondaryBlue)
        binding.statusText.setTitle(viewModel.statusText)
    }
}
