/*
 * Binds an outgoing prescription message with the shared top margin, a secondaryBlue outline and
 * the status text via setTitle. It shows no sender header and sets no click listener.
 */
package md.medici.medici.chat.viewBinders

import com.medici.R
import md.medici.medici.binding.ChatPrescriptionOutBinding
import md.medici.medici.chat.PrescriptionMessageViewModel
import md.medici.medici.utils.recyclerView.ViewBinderDelegate
import md.medici.medici.utils.setTitle

class PrescriptionMessageBinderOut : ViewBinderDelegate<ChatPrescriptionOutBinding, PrescriptionMessageViewModel<ChatPrescriptionOutBinding>> {
    override fun bind(binding: ChatPrescriptionOutBinding, viewModel: PrescriptionMessageViewModel<ChatPrescriptionOutBinding>) {
        ChatMessageStyles.applyTopMargin(binding.itemChatPrescriptionOut, viewModel.props)
        ChatMessageStyles.applyOutlineStyle(binding.outlineView, viewModel.props, R.color.secondaryBlue)
        binding.statusText.setTitle(viewModel.statusText)
    }
}
