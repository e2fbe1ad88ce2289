/*
 * Keeps a chat's stored response time in line with response-time push messages. For
 * RESPONSE_TIME_CHANGED, it writes the pushed value to ChatsModel at once, refetches the
 * practitioner from the network, and overwrites the value if the fetched one differs. This work
 * runs on the io scheduler, and the message is marked read on the main thread. Any other type is
 * marked read at once and returns an empty Observable.
 */
package md.medici.medici.inapp.handlers

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.ResponseTime
import md.medici.medici.data.dto.inapp.InAppMessage
import md.medici.medici.data.dto.push.PushNotification
import md.medici.medici.data.dto.push.PushNotificationType
import md.medici.medici.data.dto.push.ResponseTimePushNotificationMeta
import md.medici.medici.data.models.ChatsModel
import md.medici.medici.data.useCases.practitioners.FetchPractitioner
import md.medici.medici.data.useCases.practitioners.FetchPractitionerHandler
import md.medici.medici.inapp.InAppMessageManager

class ResponseTimeMessageHandler @Inject constructor(
    private val chatsModel: ChatsModel,
    private val fetchPractitionerHandler: FetchPractitionerHandler,
    private val inAppMessageManager: InAppMessageManager
) : BaseMessageHandler() {

    override fun handle(message: InAppMessage): Observable<Unit> {
        // This cast runs synchronously inside handle, so data that is not a PushNotification
        // throws there and does not arrive as an onError.
        val notification = message.data as PushNotification
        return if (notification.data.type == PushNotificationType.RESPONSE_TIME_CHANGED) {
            val meta = notification.data.meta as ResponseTimePushNotificationMeta
            Observable
                .fromCallable { applyResponseTime(meta.userUid, meta.responseTime) }
                .flatMap {
                    fetchPractitionerHandler
                        .execute(FetchPractitioner(meta.userUid, DataSource.NETWORK_ONLY))
                        .doOnNext {
                            val responseTime = it.responseTime
                            // Example: the push says T1 and the server returns T2, so T2 replaces
                            // T1. A null or equal server value keeps T1.
                            if (responseTime != null && meta.responseTime != responseTime) {
                                applyResponseTime(meta.userUid, responseTime)
                            }
                        }
                        .map { }
                        .onErrorResumeNext(Observable.just(Unit))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { inAppMessageManager.read(message) }
        } else {
            // Other notification types are marked read at once, before anything subscribes.
            inAppMessageManager.read(message)
            Observable.empty<Unit>()
        }
    }

    private fun applyResponseTime(chatId: String, chatResponseTime: ResponseTime) {
        chatsModel.updateResponseTime(chatId, chatResponseTime)
    }
}
