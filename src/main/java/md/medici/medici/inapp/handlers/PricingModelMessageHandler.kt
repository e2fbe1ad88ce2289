/*
 * Keeps a chat's stored price in line with price-change push messages. For PRICE_CHANGED, it
 * writes the pushed price to ChatsModel at once, refetches the practitioner from the network, and
 * writes the fetched price too if it differs. This work runs on the io scheduler, and the message
 * is marked read on the main thread. Any other type is marked read at once with no other work.
 */
package md.medici.medici.inapp.handlers

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.inapp.InAppMessage
import md.medici.medici.data.dto.payment.Price
import md.medici.medici.data.dto.push.PricingModelPushNotificationMeta
import md.medici.medici.data.dto.push.PushNotification
import md.medici.medici.data.dto.push.PushNotificationType
import md.medici.medici.data.models.ChatsModel
import md.medici.medici.data.useCases.practitioners.FetchPractitioner
import md.medici.medici.data.useCases.practitioners.FetchPractitionerHandler
import md.medici.medici.inapp.InAppMessageManager

class PricingModelMessageHandler @Inject constructor(
    private val chatsModel: ChatsModel,
    private val fetchPractitionerHandler: FetchPractitionerHandler,
    private val inAppMessageManager: InAppMessageManager
) : BaseMessageHandler() {

    override fun handle(message: InAppMessage): Observable<Unit> {
        // This cast runs before any Observable exists. If the data is not a PushNotification,
        // handle itself throws; the failure does not come through onError.
        val notification = message.data as PushNotification
        return if (notification.data.type == PushNotificationType.PRICE_CHANGED) {
            val meta = notification.data.meta as PricingModelPushNotificationMeta
            Observable
                .fromCallable { applyPricingModel(meta.userUid, meta.pricingModel) }
                .flatMap {
                    fetchPractitionerHandler
                        .execute(FetchPractitioner(meta.userUid, DataSource.NETWORK_ONLY))
                        .doOnNext {
                            val pricingModel = it.pricingModel
                            // Example: the push says price A and the server returns B, so B
                            // replaces A. A null or equal server price leaves A in place.
                            if (pricingModel != null && meta.pricingModel != pricingModel) {
                                applyPricingModel(meta.userUid, pricingModel)
                            }
                        }
                        .map { }
                        .onErrorResumeNext(Observable.just(Unit))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { inAppMessageManager.read(message) }
        } else {
            inAppMessageManager.read(message)
            Observable.empty<Unit>()
        }
    }

    private fun applyPricingModel(chatId: String, price: Price) {
        chatsModel.updatePrice(chatId, price)
    }
}
