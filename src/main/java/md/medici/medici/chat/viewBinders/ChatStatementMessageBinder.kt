/*
 * Binds a statement row by passing each of its views, in a fixed order, to the inherited
 * bindContent. Taps on both the row root and the button are then routed to the view model's
 * optional onClick.
 */
package md.medici.medici.chat.viewBinders

import md.medici.medici.binding.ItemChatStatementBinding
import md.medici.medici.utils.extensions.setRootOnClickListener

class ChatStatementMessageBinder<T : StatementViewModel> : StatementMessageBinder<ItemChatStatementBinding, T>() {

    override fun bind(binding: ItemChatStatementBinding, viewModel: T) {
        bindContent(
            binding.root,
            binding.itemChatStatement,
            binding.itemIcon,
            binding.titleText,
            binding.messageText,
            binding.dateText,
            binding.learnMoreButton,
            binding.button,
            viewModel
        )

        // onClick is nullable: when the view model has none, taps on the root and the button do
        // nothing; otherwise both pass the tapped View.
        binding.setRootOnClickListener { viewModel.onClick?.invoke(it) }
        binding.button.setOnClickListener { viewModel.onClick?.invoke(it) }
    }
}
