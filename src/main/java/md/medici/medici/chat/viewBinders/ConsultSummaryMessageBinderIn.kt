/*
 * Binds an incoming consult summary card. It sets the top margin, the sender name, the avatar and
 * online dot, and an outline tinted with the view model's borderColor. The footer shows either a
 * status line or a price block, chosen by showPrice. The update-payment and open-details sections
 * appear only when needUpdatePayment or canOpenDetails is set. Every show/hide pair is written on
 * each bind, so recycled rows carry nothing over. Taps reach the view model through the small
 * listener classes.
 */
package md.medici.medici.chat.viewBinders

import androidx.core.view.isVisible
import com.medici.R
import md.medici.medici.binding.ChatConsultSummaryInBinding
import md.medici.medici.chat.ConsultSummaryMessageViewModel
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.recyclerView.ViewBinderDelegate
import md.medici.medici.utils.setBackgroundColorRes
import md.medici.medici.utils.setBackgroundTintColorRes
import md.medici.medici.utils.setTag
import md.medici.medici.utils.setTextColorRes
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.setTopMargin
import md.medici.medici.utils.setVisible

class ConsultSummaryMessageBinderIn : ViewBinderDelegate<ChatConsultSummaryInBinding, ConsultSummaryMessageViewModel<ChatConsultSummaryInBinding>> {
    override fun bind(binding: ChatConsultSummaryInBinding, viewModel: ConsultSummaryMessageViewModel<ChatConsultSummaryInBinding>) {
        // Leading messages get the header margin; the rest get the tighter inline-event margin.
        binding.root.setTopMargin(when {
            viewModel.props.isLeading -> R.dimen.chat_message_header_top_margin
            else -> R.dimen.chat_item_inline_event_top_margin
        })

        setTag(binding.itemChatConsultSummaryIn, if (viewModel.isDeclined) R.string.declined_tag else R.string.empty)
        binding.authorText.setTextIfChanged(viewModel.props.senderName)
        binding.authorText.setVisible(viewModel.props.hasLeadingName)
        binding.avatarContainer.root.setVisible(viewModel.props.isLeading)
        // The avatar image is loaded only when its container is shown, so follow-on messages skip
        // the load.
        if (viewModel.props.isLeading) {
            binding.avatarContainer.avatar.loadAvatar(viewModel.props.senderAvatar)
        }
        // A null availability hides the indicator; true shows it activated, and false shows it
        // inactive.
        binding.avatarContainer.onlineIndicator.isVisible = viewModel.props.senderAvailable != null
        binding.avatarContainer.onlineIndicator.isActivated = viewModel.props.senderAvailable == true

        ChatMessageStyles.applyOutlineStyle(binding.outlineView, viewModel.props, viewModel.borderColor)
        binding.detailsContent.isClickable = viewModel.canOpenDetails
        // When canOpenDetails is true, this listener is replaced further down by the
        // bottom-details one; both call onDetailsClick.
        binding.detailsContent.setOnClickListener(ConsultSummaryDetailsClickListener(viewModel))

        binding.iconImage.setBackgroundTintColorRes(viewModel.borderColor)
        binding.iconImage.setImageResource(viewModel.consultIcon)

        binding.statusText.setVisible(viewModel.showPrice.not())
        // The status text and its colour are written only while the status line is visible.
        if (viewModel.showPrice.not()) {
            binding.statusText.setText(viewModel.statusText)
            binding.statusText.setTextColorRes(viewModel.textColor)
        }

        binding.priceContent.setVisible(viewModel.showPrice)
        // For a free consult, the label and value are hidden, so only the price container remains.
        binding.priceLabel.setVisible(viewModel.isFree.not())
        binding.priceLabel.setText(R.string.billed)
        binding.priceLabel.requestFocus()
        binding.priceValue.setVisible(viewModel.isFree.not())
        if (viewModel.isFree.not()) {
            binding.priceValue.setTextIfChanged(viewModel.price)
        }

        binding.topDelimiter.setVisible(viewModel.needUpdatePayment)
        binding.updatePayment.setVisible(viewModel.needUpdatePayment)
        // The delimiter colour and the payment listener are applied only while the payment section
        // is shown.
        if (viewModel.needUpdatePayment) {
            binding.topDelimiter.setBackgroundColorRes(viewModel.borderColor)
            binding.updatePayment.setOnClickListener(ConsultSummaryPaymentClickListener(viewModel))
        }

        binding.bottomDelimiter.setVisible(viewModel.canOpenDetails)
        binding.detailsContent.setVisible(viewModel.canOpenDetails)
        // The bottom delimiter takes borderColor, matching the outline and the icon tint set
        // above.
        if (viewModel.canOpenDetails) {
            binding.bottomDelimiter.setBackgroundColorRes(viewModel.borderColor)
            binding.detailsContent.setOnClickListener(ConsultSummaryBottomDetailsClickListener(viewModel))
        }
    }
}
