/*
 * Binds an outgoing announcement reply like the incoming binder but without a sender header. Only
 * the announcement link click stream and the reply content are bound, and both subscriptions are
 * returned in one CompositeDisposable.
 */
package md.medici.medici.chat.viewBinders

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

import md.medici.medici.binding.ItemChatMessageReplyOutBinding
import md.medici.medici.chat.ChatAnnouncementReplyViewModel
import md.medici.medici.utils.setAnnouncementLink
import md.medici.medici.utils.recyclerView.DisposableViewBinderDelegate

class ChatMessageReplyBinderOut : DisposableViewBinderDelegate<ItemChatMessageReplyOutBinding, ChatAnnouncementReplyViewModel<ItemChatMessageReplyOutBinding>> {

    override fun bind(binding: ItemChatMessageReplyOutBinding, viewModel: ChatAnnouncementReplyViewModel<ItemChatMessageReplyOutBinding>): Disposable = with(binding) {
        // Everything added here is released together when the caller disposes the returned
        // composite.
        val disposables = CompositeDisposable()
        disposables += messageText.setAnnouncementLink(viewModel)
            .doOnNext { viewModel.onClick() }
            .subscribe()

        disposables += viewModel.bindContent(content)
        disposables
    }
}
