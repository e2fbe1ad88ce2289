/*
 * Binds an incoming document message row. The author, avatar, online indicator, date, thumbnail
 * alpha, play button with duration, and private-flag views are set once from the view model. A
 * click on the image goes back to viewModel.onClick. Three view-model-driven streams then run on
 * imageContainer, for progress, playback and thumbnail loading, and all three are returned in one
 * CompositeDisposable.
 */
package md.medici.medici.chat.viewBinders

import android.view.View
import com.halilibo.bvpkotlin.BetterVideoPlayer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import md.medici.medici.binding.DocumentMessageItemBinding
import md.medici.medici.chat.ChatDocumentMessageViewModel
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.loadDocumentThumbnail
import md.medici.medici.utils.observeDocumentPlayback
import md.medici.medici.utils.observeDocumentProgress
import md.medici.medici.utils.recyclerView.DisposableViewBinderDelegate
import md.medici.medici.utils.setChatDateTime
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.setVisible

class ChatDocumentMessageBinderIn : DisposableViewBinderDelegate<DocumentMessageItemBinding, ChatDocumentMessageViewModel<DocumentMessageItemBinding>> {
    override fun bind(binding: DocumentMessageItemBinding, viewModel: ChatDocumentMessageViewModel<DocumentMessageItemBinding>): Disposable {
        ChatMessageStyles.applyTopMargin(binding.itemChatMessageDocumentIn, viewModel.props)
        binding.authorText.setTextIfChanged(viewModel.props.senderName)
        binding.authorText.setVisible(viewModel.props.hasLeadingName)

        val avatarBinding = binding.avatarContainer
        avatarBinding.root.setVisible(viewModel.props.isLeading)
        // The avatar is loaded only for a leading message. Otherwise its container is hidden and
        // no image load starts.
        if (viewModel.props.isLeading) {
            avatarBinding.avatar.loadAvatar(viewModel.props.senderAvatar)
        }
        val onlineIndicator = avatarBinding.onlineIndicator
        // A null senderAvailable hides the indicator. A non-null value shows it, activated only
        // when true.
        onlineIndicator.visibility = if (viewModel.props.senderAvailable != null) View.VISIBLE else View.GONE
        onlineIndicator.isActivated = java.lang.Boolean.TRUE == viewModel.props.senderAvailable

        binding.imageView.setOnClickListener { viewModel.onClick() }
        binding.dateText.setChatDateTime(viewModel.props.instant)
        binding.imageView.alpha = viewModel.contentAlpha
        // The play button and duration label share the showPlayButton flag, so they are shown or
        // hidden together.
        binding.playButton.setVisible(viewModel.showPlayButton)
        binding.durationTextView.setVisible(viewModel.showPlayButton)
        if (viewModel.showPlayButton) {
            // A null documentDuration is formatted as 0L, so the label still shows a zero duration
            // and not nothing.
            binding.durationTextView.setTextIfChanged(BetterVideoPlayer.getDurationString(viewModel.documentDuration ?: 0L, false))
        }
        // The private flag controls the overlay, icon and label together.
        binding.privateView.setVisible(viewModel.isPrivate)
        binding.privateIcon.setVisible(viewModel.isPrivate)
        binding.privateLabel.setVisible(viewModel.isPrivate)

        // Grouping the three streams lets one dispose call stop the progress, playback and
        // thumbnail work together.
        return CompositeDisposable().apply {
            binding.imageContainer.observeDocumentProgress(viewModel).addTo(this)
            binding.imageContainer.observeDocumentPlayback(viewModel).addTo(this)
            binding.imageContainer.loadDocumentThumbnail(viewModel).addTo(this)
        }
    }
}
