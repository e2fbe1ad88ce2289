package md.medici.medici.chat.viewBinders

import androidx.core.view.isVisible
import com.medici.R
import md.medici.medici.binding.ItemChatPrescriptionDetailedInBinding
import md.medici.medici.chat.PrescriptionDetailedMessageViewModel
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.recyclerView.ViewBinderDelegate
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.setVisible

/**
 * Binds an incoming detailed prescription. It shows author and avatar, and the details hint only
 * when canOpen is true.
 */
class PrescriptionDetailedMessageBinderIn : ViewBinderDelegate<ItemChatPrescriptionDetailedInBinding, PrescriptionDetailedMessageViewModel<ItemChatPrescriptionDetailedInBinding>> {
    override fun bind(binding: ItemChatPrescriptionDetailedInBinding, viewModel: PrescriptionDetailedMessageViewModel<ItemChatPrescriptionDetailedInBinding>) {
        ChatItemStyler.applyTopMargin(binding.itemChatPrescriptionDetailedIn, viewModel.props)
        binding.authorText.setTextIfChanged(viewModel.props.senderName())
        binding.authorText.setVisible(viewModel.props.showSenderName())
        // The avatar is loaded only for header rows.
        binding.avatarContainer.root.setVisible(viewModel.props.isHeader())
        if (viewModel.props.isHeader()) {
            binding.avatarContainer.avatar.loadAvatar(viewModel.props.avatarUrl())
        }
        // A null online state hides the indicator. True activates it.
        binding.avatarContainer.onlineIndicator.isVisible = viewModel.props.online() != null
        binding.avatarContainer.onlineIndicator.isActivated = viewModel.props.online() == true

        ChatItemStyler.applyOutlineStyle(binding.outlineView, viewModel.props, R.color.secondaryBlue)
        binding.content.isClickable = viewModel.canOpen
        binding.content.setOnClickListener(PrescriptionDetailedInClickListener(viewModel))

        // The delimiter and details text appear together, only when the prescription can be
        // opened.
        binding.delimiter.setVisible(viewModel.canOpen)
        binding.detailsTextView.setVisible(viewModel.canOpen)
    }
}
