/*
 * Binds an outgoing referral row with only the shared top margin, the blue outline and a content
 * click handler. Unlike the incoming binder it sets no sender details and never resets
 * isClickable, so the content stays clickable.
 */
package md.medici.medici.chat.viewBinders

import com.medici.R
import md.medici.medici.binding.ItemChatReferralOutBinding
import md.medici.medici.chat.ReferralMessageViewModel
import md.medici.medici.utils.recyclerView.ViewBinderDelegate

class ReferralMessageBinderOut :
    ViewBinderDelegate<ItemChatReferralOutBinding, ReferralMessageViewModel<ItemChatReferralOutBinding>> {

    override fun bind(
        binding: ItemChatReferralOutBinding,
        viewModel: ReferralMessageViewModel<ItemChatReferralOutBinding>
    ) {
        ChatMessageStyles.applyTopMargin(binding.itemChatReferralOut, viewModel.props)

        ChatMessageStyles.applyOutlineStyle(
            binding.outlineView,
            viewModel.props,
            R.color.secondaryBlue
        )

        binding.content.setOnClickListener {
            viewModel.onClick()
        }
    }
}
