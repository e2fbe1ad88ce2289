/*
 * Binds an incoming detailed prescription card: the shared top margin, the sender name, avatar and
 * online dot, and a secondaryBlue outline. The content always gets a click listener. Its
 * clickability and the details footer (delimiter and details text) follow canOpen, so a card that
 * cannot open shows no footer and ignores taps.
 */
package md.medici.medici.chat.viewBinders

import androidx.core.view.isVisible
import com.medici.R
import md.medici.medici.binding.ItemChatPrescriptionDetailedInBinding
import md.medici.medici.chat.PrescriptionDetailedMessageViewModel
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.recyclerView.ViewBinderDelegate
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.setVisible

class PrescriptionDetailedMessageBinderIn : ViewBinderDelegate<ItemChatPrescriptionDetailedInBinding, PrescriptionDetailedMessageViewModel<ItemChatPrescriptionDetailedInBinding>> {
    override fun bind(binding: ItemChatPrescriptionDetailedInBinding, viewModel: PrescriptionDetailedMessageViewModel<ItemChatPrescriptionDetailedInBinding>) {
        ChatMessageStyles.applyTopMargin(binding.itemChatPrescriptionDetailedIn, viewModel.props)
        binding.authorText.setTextIfChanged(viewModel.props.senderName)
        binding.authorText.setVisible(viewModel.props.hasLeadingName)
        binding.avatarContainer.root.setVisible(viewModel.props.isLeading)
        // The avatar is loaded only for leading messages, the only ones that show it.
        if (viewModel.props.isLeading) {
            binding.avatarContainer.avatar.loadAvatar(viewModel.props.senderAvatar)
        }
        // A null availability hides the dot; true activates it.
        binding.avatarContainer.onlineIndicator.isVisible = viewModel.props.senderAvailable != null
        binding.avatarContainer.onlineIndicator.isActivated = viewModel.props.senderAvailable == true

        ChatMessageStyles.applyOutlineStyle(binding.outlineView, viewModel.props, R.color.secondaryBlue)
        binding.content.setOnClickListener(PrescriptionDetailedInClickListener(viewModel))
        // This must come after setOnClickListener, which makes the view clickable again; in the
        // reverse order every card would accept taps.
        binding.content.isClickable = viewModel.canOpen

        binding.delimiter.setVisible(viewModel.canOpen)
        binding.detailsTextView.setVisible(viewModel.canOpen)
    }
}
