package md.medici.medici.chat

import java.util.concurrent.TimeUnit
import md.medici.medici.data.dto.SharedContent
import md.medici.medici.utils.extensions.delayEach

//Once membership is confirmed, puts the shared text into the message input and emits the shared files 200 ms apart
internal class SharedContentSubscription(private val content: SharedContent, private val activity: ChatActivity) : Function0<Unit> {

    override fun invoke() {

        // Only the first membership value is checked; if it is false, nothing is emitted and no
        // later change retries. The text is set before any file.
        val disposable = (activity.viewModel as ChatViewModel).observeIsMember()
            .take(1)
            .filter(IsMemberPredicate)
            .doOnNext { content.text?.let { (activity.viewModel as ChatViewModel).message.onNext(it); activity.shouldScrollToLastPosition = true } }
            .flatMapIterable { content.files.toList() }
            .delayEach(200, TimeUnit.MILLISECONDS)

        activity.subscribeFile(disposable)
    }


}
