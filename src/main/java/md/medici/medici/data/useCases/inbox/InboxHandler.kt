/*
 * Pages through chats from the repository on an IO thread and delivers each page's chats on the
 * main thread. A blocking loop inside Observable.create fetches one page at a time and emits it
 * paired with its page index. The first page also starts a background shortcut publish.
 * Downstream, each page is written into the chats model and saved as an inbox page under its
 * index, and then only the chat list is passed on.
 */
package md.medici.medici.data.useCases.inbox

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.dto.InboxResponse
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatOrder
import md.medici.medici.data.models.ChatsModel
import md.medici.medici.data.models.InboxModel
import md.medici.medici.data.models.PageLimits
import md.medici.medici.data.repository.PatientService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.shortcuts.PublishShortcuts
import md.medici.medici.data.useCases.shortcuts.PublishShortcutsHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete

class InboxHandler @Inject constructor(
        private val userRepository: PatientService,
        private val inboxModel: InboxModel,
        private val chatsModel: ChatsModel,
        private val shortcuts: PublishShortcutsHandler
) : UseCaseHandler<Observable<List<Chat>>, Inbox> {
    override fun execute(useCase: Inbox): Observable<List<Chat>> {
        // Held outside create, so a second subscription to the same returned Observable disposes a
        // shortcut publish that is still running from the previous first page.
        var shortcutsDisposable: Disposable? = null
        return Observable.create<Pair<List<Chat>, Int>> { emitter ->
            var page = 0
            var reachedEnd = false

            // Loads pages one after another until a page comes back smaller than requested
            while (!reachedEnd && !emitter.isDisposed) {
                var size = PageLimits.pageSize
                if (page > 0) {
                    size = PageLimits.maxItems
                }
                var offset = 0
                if (page > 0) {
                    // Page 0 asks for pageSize items at offset 0, and later pages ask for maxItems
                    // each. With pageSize 20 and maxItems 50, page 2 starts at 20 + 50 = 70.
                    offset = PageLimits.pageSize + ((page-1) * PageLimits.maxItems)
                }
                try {
                    // Blocking here is acceptable because subscribeOn(Schedulers.io()) runs this
                    // loop on an IO thread.
                    val response: InboxResponse = userRepository.getChats(offset, size, ChatOrder.LAST_ACTIVITY_DATE).blockingFirst()
                    if (page == 0) {
                        shortcutsDisposable?.dispose()
                        shortcutsDisposable = shortcuts.execute(PublishShortcuts(response.chats))
                                .catchErrorJustComplete(null)
                                .subscribeOn(Schedulers.io())
                                .subscribe()
                    }
                    if (!emitter.isDisposed) {
                        // A full page does not end the loop, so a list that exactly fills its
                        // pages ends with one extra request that returns fewer items, possibly
                        // none.
                        reachedEnd = response.chats.size < size
                        emitter.onNext(Pair(response.chats, page))
                        page++
                    }
                } catch (t: Throwable) {
                    if (!emitter.isDisposed) {
                        // In RxJava 2, onError disposes the emitter, so the loop condition stops
                        // further requests and reachedEnd stays false, which skips onComplete.
                        emitter.onError(t)
                    }
                }
            }
            if (reachedEnd && !emitter.isDisposed) {
                emitter.onComplete()
            }
        }.subscribeOn(Schedulers.io())
                .doOnNext { chatsModel.setChats(it.first) }
                .doOnNext { inboxModel.saveInboxPage(it.first, it.second) }
                .map { it.first }
                .observeOn(AndroidSchedulers.mainThread())
    }
}
