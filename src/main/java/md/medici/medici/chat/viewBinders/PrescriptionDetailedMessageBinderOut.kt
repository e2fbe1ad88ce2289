/*
 * Binds an outgoing detailed prescription card with the shared top margin and a secondaryBlue
 * outline. Taps on the content always reach the view model's onClick, since there is no canOpen
 * check here.
 */
package md.medici.medici.chat.viewBinders

import com.medici.R
import md.medici.medici.binding.ChatPrescriptionDetailedBinding
import md.medici.medici.chat.PrescriptionDetailedMessageViewModel
import md.medici.medici.utils.recyclerView.ViewBinderDelegate

class PrescriptionDetailedMessageBinderOut : ViewBinderDelegate<ChatPrescriptionDetailedBinding, PrescriptionDetailedMessageViewModel<ChatPrescriptionDetailedBinding>> {
    override fun bind(binding: ChatPrescriptionDetailedBinding, viewModel: PrescriptionDetailedMessageViewModel<ChatPrescriptionDetailedBinding>) {
        ChatMessageStyles.applyTopMargin(binding.itemChatPrescriptionDetailedOut, viewModel.props)
        ChatMessageStyles.applyOutlineStyle(binding.outlineView, viewModel.props, R.color.secondaryBlue)
        // A fresh listener on each bind holds the view model now shown in this row.
        binding.content.setOnClickListener(PrescriptionDetailedOutClickListener(viewModel))
    }
}
