/*
 * Binds an outgoing "call started" row. It has only a top margin and a green outline, with no
 * author or avatar, and it streams the call duration into its text view through the returned
 * Disposable.
 */
package md.medici.medici.chat.viewBinders

import com.medici.R
import io.reactivex.disposables.Disposable
import md.medici.medici.binding.ItemChatCallStartedOutBinding
import md.medici.medici.chat.CallStartedMessageViewModel
import md.medici.medici.utils.recyclerView.DisposableViewBinderDelegate
import md.medici.medici.utils.rx.TextComposer

class CallStartedMessageBinderOut : DisposableViewBinderDelegate<ItemChatCallStartedOutBinding, CallStartedMessageViewModel<ItemChatCallStartedOutBinding>> {
    override fun bind(binding: ItemChatCallStartedOutBinding, viewModel: CallStartedMessageViewModel<ItemChatCallStartedOutBinding>): Disposable {
        val styles = ChatMessageStyles
        styles.applyTopMargin(binding.itemChatCallStartedOut, viewModel.props)
        styles.applyOutlineStyle(binding.outlineView, viewModel.props, R.color.green)
        // Disposing the returned subscription stops the duration updates for this row.
        return viewModel.observeDuration()
                .compose(TextComposer(binding.durationTextView))
                .subscribe()
    }
}
