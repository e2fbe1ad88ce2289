/*
 * Binds an outgoing consult summary. It sets the margin from the leading flag, a declined tag, an
 * outline in a fixed secondaryBlue, and the consult icon and status text. Unlike the incoming
 * card, it has no price, payment, avatar or sender parts. Taps on the content always go to
 * onDetailsClick, whatever canOpenDetails says.
 */
package md.medici.medici.chat.viewBinders

import com.medici.R
import md.medici.medici.binding.ItemChatConsultSummaryOutBinding
import md.medici.medici.chat.ConsultSummaryMessageViewModel
import md.medici.medici.utils.recyclerView.ViewBinderDelegate
import md.medici.medici.utils.setTag
import md.medici.medici.utils.setTopMargin

class ConsultSummaryMessageBinderOut : ViewBinderDelegate<ItemChatConsultSummaryOutBinding, ConsultSummaryMessageViewModel<ItemChatConsultSummaryOutBinding>> {
    override fun bind(binding: ItemChatConsultSummaryOutBinding, viewModel: ConsultSummaryMessageViewModel<ItemChatConsultSummaryOutBinding>) {
        // Leading messages use the header margin; the rest use the inline-event margin.
        binding.root.setTopMargin(when {
            viewModel.props.isLeading -> R.dimen.chat_message_header_top_margin
            else -> R.dimen.chat_item_inline_event_top_margin
        })

        setTag(binding.itemChatConsultSummaryOut, if (viewModel.isDeclined) R.string.declined_tag else R.string.empty)
        ChatMessageStyles.applyOutlineStyle(binding.outlineView, viewModel.props, R.color.secondaryBlue)
        binding.content.setOnClickListener(ConsultSummaryOutDetailsClickListener(viewModel))

        binding.iconImage.setImageResource(viewModel.consultIcon)
        binding.statusText.setText(viewModel.statusText)
    }
}
