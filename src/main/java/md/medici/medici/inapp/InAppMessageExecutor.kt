package md.medici.medici.inapp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.serialization.json.Json
import md.medici.medici.data.dto.inapp.InAppMessage
import md.medici.medici.inapp.handlers.MessageHandler
import timber.log.Timber

/**
 * Turns the "content" of a push into an in-app message, stores it as unread and hands it to the
 * handler of its type.
 */
class InAppMessageExecutor @Inject constructor(
    private val messageManager: InAppMessageManager,
    private val handlers: MessageHandler,
    private val json: Json
) {

    /**
     * A message without its own notification id gets the receipt time, so each one has a
     * notification of its own. Content that can't be read completes empty.
     */
    fun execute(time: Int, content: String): Observable<Unit> =
        Observable.fromCallable { json.decodeFromString(InAppMessage.serializer(), content) }
            .doOnNext { message ->
                if (message.notificationId == 0) {
                    message.notificationId = time
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(messageManager::add)
            .concatMap { handlers.handle(it) }
            .doOnError { Timber.e(it) }
            .onErrorResumeNext(Observable.empty())
}
