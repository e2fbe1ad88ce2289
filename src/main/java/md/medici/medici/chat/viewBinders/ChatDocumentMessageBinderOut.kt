/*
 * Binds an outgoing document chat message into its view binding. Layout margin, date, send and
 * acknowledgement marks, error and retry state, the play button with its duration and the
 * private-message markers are set directly from the view model. Progress, playback and thumbnail
 * loading run as subscriptions on the image container. Those subscriptions go into one
 * CompositeDisposable that bind returns to its caller.
 */
package md.medici.medici.chat.viewBinders

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import md.medici.medici.binding.ChatDocumentOutBinding
import md.medici.medici.chat.ChatDocumentMessageViewModel
import md.medici.medici.utils.observeDocumentPlayback
import md.medici.medici.utils.observeDocumentProgress
import md.medici.medici.utils.loadDocumentThumbnail
import md.medici.medici.utils.setChatDateTime
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.setVisible
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.recyclerView.DisposableViewBinderDelegate

class ChatDocumentMessageBinderOut : DisposableViewBinderDelegate<ChatDocumentOutBinding, ChatDocumentMessageViewModel<ChatDocumentOutBinding>> {

    /**
     * Runs on every bind; setOnClickListener replaces any earlier listener on imageView, so a
     * recycled row only ever calls the current view model's onClick.
     */
    override fun bind(binding: ChatDocumentOutBinding, viewModel: ChatDocumentMessageViewModel<ChatDocumentOutBinding>): Disposable = with(binding) {
        ChatMessageStyles.applyTopMargin(root, viewModel.props)
        imageView.setOnClickListener {
            viewModel.onClick()
        }

        dateText.setChatDateTime(viewModel.props.instant)
        errorIcon.setVisible(viewModel.showError)
        retryTextView.setVisible(viewModel.showError)
        imageView.alpha = viewModel.contentAlpha

        sentImage.setVisible(viewModel.showStatus)
        ackImage.setVisible(viewModel.showAck)

        playButton.setVisible(viewModel.showPlayButton)
        durationText.setVisible(viewModel.showPlayButton)
        if (viewModel.showPlayButton) {
            // A null documentDuration is formatted as 0L; the text is only updated while the play
            // button is shown, so a hidden durationText keeps whatever text it had before.
            durationText.setTextIfChanged(com.halilibo.bvpkotlin.BetterVideoPlayer.getDurationString(viewModel.documentDuration ?: 0L, false))
        }

        privateView.setVisible(viewModel.isPrivate)
        privateIcon.setVisible(viewModel.isPrivate)
        privateLabel.setVisible(viewModel.isPrivate)

        // The three image container observers share this composite, so disposing the returned
        // value stops all of them at once.
        val disposables = CompositeDisposable()
        imageContainer.observeDocumentProgress(viewModel).addTo(disposables)
        imageContainer.observeDocumentPlayback(viewModel).addTo(disposables)
        imageContainer.loadDocumentThumbnail(viewModel).addTo(disposables)

        // The retry subscription is created only when the error state holds at bind time; clicks
        // on the icon and on the retry text are merged into one stream that calls onRetryClick.
        if (viewModel.showError) {
            errorIcon.clicksOnce().mergeWith(retryTextView.clicksOnce()).subscribe { viewModel.onRetryClick() }.addTo(disposables)
        }
        // The composite is the value of the with block and therefore the Disposable that bind
        // returns.
        disposables
    }
}
