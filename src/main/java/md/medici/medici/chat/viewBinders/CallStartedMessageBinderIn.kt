/*
 * Binds an incoming "call started" row. The top margin, sender name, avatar, online indicator and
 * green outline are set once from the message props. The call duration is then streamed into its
 * text view. The returned Disposable owns that live duration subscription.
 */
package md.medici.medici.chat.viewBinders

import android.view.View
import com.medici.R
import io.reactivex.disposables.Disposable
import md.medici.medici.binding.ItemChatCallStartedInBinding
import md.medici.medici.chat.CallStartedMessageViewModel
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.recyclerView.DisposableViewBinderDelegate
import md.medici.medici.utils.rx.TextComposer
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.setVisible

class CallStartedMessageBinderIn : DisposableViewBinderDelegate<ItemChatCallStartedInBinding, CallStartedMessageViewModel<ItemChatCallStartedInBinding>> {
    override fun bind(binding: ItemChatCallStartedInBinding, viewModel: CallStartedMessageViewModel<ItemChatCallStartedInBinding>): Disposable {
        val styles = ChatMessageStyles

        styles.applyTopMargin(binding.itemChatCallStartedIn, viewModel.props)

        binding.authorText.setTextIfChanged(viewModel.props.senderName)
        binding.authorText.setVisible(viewModel.props.hasLeadingName)

        val avatarBinding = binding.avatarContainer
        avatarBinding.root.setVisible(viewModel.props.isLeading)
        // The avatar is loaded only for a leading message. Otherwise its container is hidden and
        // no load starts.
        if (viewModel.props.isLeading) {
            avatarBinding.avatar.loadAvatar(viewModel.props.senderAvatar)
        }
        val onlineIndicator = avatarBinding.onlineIndicator
        // senderAvailable has three states. Null hides the indicator, true shows it activated, and
        // false shows it but not activated.
        onlineIndicator.visibility = if (viewModel.props.senderAvailable != null) View.VISIBLE else View.GONE
        // Comparing with Boolean.TRUE turns a null senderAvailable into false instead of failing.
        onlineIndicator.isActivated = java.lang.Boolean.TRUE == viewModel.props.senderAvailable

        styles.applyOutlineStyle(binding.outlineView, viewModel.props, R.color.green)

        // The duration text keeps updating until the returned Disposable is disposed.
        return viewModel.observeDuration()
                .compose(TextComposer(binding.durationTextView))
                .subscribe()
    }
}
