/*
 * Binds an incoming reply to an announcement. The sender header (name, avatar and online
 * indicator) is set directly. The announcement link and the reply content are bound as
 * subscriptions, gathered into one CompositeDisposable and returned from bind.
 */
package md.medici.medici.chat.viewBinders

import android.view.View

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

import md.medici.medici.binding.ItemChatMessageReplyInBinding
import md.medici.medici.chat.ChatAnnouncementReplyViewModel
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.setAnnouncementLink
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.recyclerView.DisposableViewBinderDelegate

class ChatMessageReplyBinderIn : DisposableViewBinderDelegate<ItemChatMessageReplyInBinding, ChatAnnouncementReplyViewModel<ItemChatMessageReplyInBinding>> {

    override fun bind(binding: ItemChatMessageReplyInBinding, viewModel: ChatAnnouncementReplyViewModel<ItemChatMessageReplyInBinding>): Disposable = with(binding) {
        titleText.setTextIfChanged(viewModel.props.senderName)
        avatarContainer.avatar.loadAvatar(viewModel.props.senderAvatar)
        with(avatarContainer.onlineIndicator) {
            // senderAvailable has three states: null hides the indicator, true shows it activated,
            // and false shows it visible but not activated.
            visibility = if (viewModel.props.senderAvailable != null) View.VISIBLE else View.GONE
            isActivated = viewModel.props.senderAvailable == true
        }
        val disposables = CompositeDisposable()
        // Each item emitted by the link stream calls viewModel.onClick through doOnNext; subscribe
        // is called without handlers, so the item itself is otherwise ignored.
        disposables += messageText.setAnnouncementLink(viewModel)
            .doOnNext { viewModel.onClick() }
            .subscribe()

        // bindContent takes the content view, and its Disposable joins the same composite as the
        // link subscription.
        disposables += viewModel.bindContent(content)
        disposables
    }
}
