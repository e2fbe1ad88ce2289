/*
 * Represents a chat message that replies to an announcement. It exposes the message's display
 * props, instant and day id so the adapter can group it under date headers. Binding its own view
 * is handed to a DisposableViewBinderDelegate, while bindContent inflates and binds the nested
 * content layout into a given container. The content binding is inflated once, cached and moved
 * between containers as needed. The factory captures every argument except the delegate, so the
 * binding type T is fixed only when create is called.
 */
package md.medici.medici.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.time.Instant
import md.medici.medici.utils.ChatMessageDisplayProps
import md.medici.medici.utils.ChatMessageDisplayPropsProvider
import md.medici.medici.utils.DayIdProvider
import md.medici.medici.utils.extensions.removeFromParent
import md.medici.medici.utils.recyclerView.DisposableViewBinder
import md.medici.medici.utils.recyclerView.DisposableViewBinderDelegate
import md.medici.medici.utils.recyclerView.ViewBinder

class ChatAnnouncementReplyViewModel<T : ViewBinding>(
    override val props: ChatMessageDisplayProps,
    private val contentLayout: ChatMessageLayout,
    val isMine: Boolean,
    val delegate: DisposableViewBinderDelegate<T, ChatAnnouncementReplyViewModel<T>>,
    val listener: ChatScreenCallbacks
) : ChatMessageDisplayPropsProvider, DayIdProvider, DisposableViewBinder<T> {

    /**
     * Cached content binding, created on the first bindContent call and reused afterwards.
     */
    private var binding: ViewBinding? = null

    /**
     * Opens the announcement of this message through the screen callbacks.
     */
    val onClick = { listener.openAnnouncement(props.message) }

    override fun bind(binding: T): Disposable {
        return delegate.bind(binding, this)
    }

    override val instant: Instant?
        get() = props.instant

    override val dayId: Long?
        get() = props.dayId

    /**
     * Any existing children are cleared before the cached view is added, so the container ends up
     * holding only this content. The ViewBinder check comes first: such a model is bound
     * synchronously and returns an empty disposable. A DisposableViewBinder returns its own
     * disposable, and any other model throws UnsupportedOperationException.
     */
    fun bindContent(container: ViewGroup): Disposable {
        if (binding == null) {
            val factory = LayoutInflater.from(container.context)
            binding = ChatMessageLayout.getInflater(contentLayout.layoutId).invoke(factory, container, false)
        }
        val binding = binding!!
        // A view can have only one parent, so it is detached from its previous container before
        // being added here.
        if (binding.root.parent != container) {
            binding.root.removeFromParent()
            container.removeAllViews()
            container.addView(binding.root)
        }
        val viewModel: Any = contentLayout.viewModel
        return when (viewModel) {
            is ViewBinder<*> -> {
                (viewModel as ViewBinder<ViewBinding>).bind(binding)
                Disposables.empty()
            }

            is DisposableViewBinder<*> -> {
                (viewModel as DisposableViewBinder<ViewBinding>).bind(binding)
            }

            else -> throw UnsupportedOperationException("Can't bind view model: $viewModel")
        }
    }

    /**
     * Combines the props' stable hash, the content layout's hash, the instant and the
     * announcement, using the usual multiply-by-31 scheme. A null instant or announcement
     * contributes 0.
     */
    val hashCode: Int
        get() {
            var result = props.getStableHash()
            result = 31 * result + contentLayout.hashCode
            result = 31 * result + (instant?.hashCode() ?: 0)
            result = 31 * result + (props.message.message.content.announcement?.hashCode() ?: 0)
            return result
        }

    class AnnouncementReplyViewModelFactory(
        private val props: ChatMessageDisplayProps,
        private val contentLayout: ChatMessageLayout,
        private val isMine: Boolean,
        private val listener: ChatScreenCallbacks
    ) {
        fun <T : ViewBinding> create(delegate: DisposableViewBinderDelegate<T, ChatAnnouncementReplyViewModel<T>>): ChatAnnouncementReplyViewModel<T> {
            return ChatAnnouncementReplyViewModel(
                props = props,
                contentLayout = contentLayout,
                isMine = isMine,
                delegate = delegate,
                listener = listener
            )
        }
    }
}
