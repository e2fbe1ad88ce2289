/*
 * Binds an incoming referral row. It applies the shared margin and blue outline, and shows the
 * sender name, avatar and online dot according to the props. Taps on the content go to the view
 * model's onClick only when the referral can be opened.
 */
package md.medici.medici.chat.viewBinders

import android.view.View
import com.medici.R
import md.medici.medici.binding.ItemChatReferralInBinding
import md.medici.medici.chat.ReferralMessageViewModel
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.recyclerView.ViewBinderDelegate
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.setVisible

class ReferralMessageBinderIn :
    ViewBinderDelegate<ItemChatReferralInBinding, ReferralMessageViewModel<ItemChatReferralInBinding>> {
    override fun bind(
        binding: ItemChatReferralInBinding,
        viewModel: ReferralMessageViewModel<ItemChatReferralInBinding>
    ) {
        ChatMessageStyles.applyTopMargin(binding.itemChatReferralIn, viewModel.props)

        binding.authorText.setTextIfChanged(viewModel.props.senderName)
        binding.authorText.setVisible(viewModel.props.hasLeadingName)
        binding.avatarContainer.root.setVisible(viewModel.props.isLeading)

        // The avatar image loads only for leading messages, which is the same condition that makes
        // its container visible.
        if (viewModel.props.isLeading)
            binding.avatarContainer.avatar.loadAvatar(viewModel.props.senderAvatar)

        // senderAvailable has three states: null hides the dot, true shows it activated, and false
        // shows it deactivated.
        binding.avatarContainer.onlineIndicator.visibility =
            if (viewModel.props.senderAvailable != null) View.VISIBLE else View.GONE
        binding.avatarContainer.onlineIndicator.isActivated = viewModel.props.senderAvailable == true

        ChatMessageStyles.applyOutlineStyle(binding.outlineView, viewModel.props, R.color.secondaryBlue)

        binding.content.setOnClickListener {
            viewModel.onClick()
        }
        // This must follow setOnClickListener, which makes the view clickable again; false then
        // stops taps from reaching the listener.
        binding.content.isClickable = viewModel.canOpen

        binding.statusText.setText(if (viewModel.isPatient) R.string.received else R.string.sent)

        binding.delimiter.setVisible(viewModel.canOpen)
        binding.detailsText.setVisible(viewModel.canOpen)
    }
}
