/*
 * Handles a chats push. Its meta drives a cache update in ChatsModel and network reloads through
 * ChatDetailsHandler, and InAppMessageManager marks the message read once all of that has
 * finished.
 */
package md.medici.medici.inapp.handlers

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.inapp.InAppMessage
import md.medici.medici.data.dto.push.ChatsPushNotificationMeta
import md.medici.medici.data.dto.push.PushNotification
import md.medici.medici.data.models.ChatsModel
import md.medici.medici.data.useCases.chat.ChatDetails
import md.medici.medici.data.useCases.chat.ChatDetailsHandler
import md.medici.medici.inapp.InAppMessageManager

class ChatsMessageHandler @Inject constructor(
    private val chatsModel: ChatsModel,
    private val chatDetailsHandler: ChatDetailsHandler,
    private val messageManager: InAppMessageManager
) : BaseMessageHandler() {

    /**
     * Applies a pushed payment-issue flag to the user's cached participants, then reloads every
     * listed chat from the network. Reload errors are dropped, so the message is still read.
     */
    override fun handle(message: InAppMessage): Observable<Unit> {
        // as? gives null for meta of another type, but the hard cast of data still throws if it is
        // not a PushNotification.
        val meta = (message.data as PushNotification).data.meta as? ChatsPushNotificationMeta
        // A message with no usable meta is read at once, and the stream completes empty.
        if (meta == null) {
            messageManager.read(message)
            return Observable.empty()
        }
        return Observable.fromCallable {
            // Both fields must be non-null; otherwise the cache is left as it is, but the chats
            // are still reloaded.
            if (meta.userUid != null && meta.hasPaymentIssue != null) {
                chatsModel.updatePaymentIssue(meta.userUid, meta.chatUids, meta.hasPaymentIssue)
            }
        }
            .subscribeOn(Schedulers.io())
            .flatMap {
                // concatMap reloads one chat at a time in list order. ignoreElements then waits
                // for all of them and a single Unit follows, so read runs once, even for an empty
                // list.
                Observable.fromIterable(meta.chatUids)
                    .concatMap { chatId ->
                        chatDetailsHandler.execute(ChatDetails(chatId, DataSource.NETWORK_ONLY))
                            .map { }
                            .onErrorResumeNext(Observable.empty())
                    }
                    .ignoreElements()
                    .andThen(Observable.just(Unit))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { messageManager.read(message) }
    }
}
