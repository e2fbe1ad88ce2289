/*
 * Reacts to consultation-payment chat messages and makes sure consultations are loaded.
 * subscribeAll combines the one-off loaded check with a payment listener in one
 * CompositeDisposable. For each payment notification the listener first writes the payment status
 * to the consultations model. When the notification also carries a chat id, it then refetches that
 * chat's details.
 */
package md.medici.medici.data.sync

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.OpenForTesting
import md.medici.medici.chat.ChatWebSocketsClient
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.chat.ChatMessageContentType
import md.medici.medici.data.dto.chat.isChatMessageAdded
import md.medici.medici.data.dto.chat.isContentType
import md.medici.medici.data.models.ConsultationsModel
import md.medici.medici.data.useCases.chat.ChatDetails
import md.medici.medici.data.useCases.chat.ChatDetailsHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete

@OpenForTesting
class ConsultationsUpdater @Inject constructor(
    private val webSocketsHolder: ChatWebSocketsClient,
    private val consultationsModel: ConsultationsModel,
    private val chatDetailsHandler: ChatDetailsHandler
) {

    private fun loadConsultationsIfNeeded() = consultationsModel.checkConsultationsLoaded()

    /**
     * Chat details are requested with DataSource.NETWORK_ONLY; a failed fetch completes quietly,
     * so later payment notifications are still handled.
     */
    private fun listenToPayments(): Disposable {
        return webSocketsHolder.notifications()
            .filter { it.isChatMessageAdded() && it.isContentType(ChatMessageContentType.CONSULTATION_PAYMENT) }
            .observeOn(Schedulers.io())
            .doOnNext {
                // A missing content, consultation id or payment status skips only the model
                // update. The notification still flows on to the chat-details fetch below.
                val content = it.data!!.data.message?.message?.content ?: return@doOnNext
                val consultationId = content.consultationId ?: return@doOnNext
                val paymentStatus = content.paymentStatus ?: return@doOnNext
                consultationsModel.updatePaymentStatus(
                    consultationId,
                    paymentStatus,
                    content.amount,
                    content.currency
                )
            }
            .filter { it.data!!.data.chatId != null }
            .flatMap { chatDetailsHandler.execute(ChatDetails(it.data!!.data.chatId!!, DataSource.NETWORK_ONLY)).catchErrorJustComplete() }
            .subscribe()
    }

    fun subscribeAll(): Disposable {
        return CompositeDisposable().apply {
            listenToPayments().addTo(this)
            loadConsultationsIfNeeded().addTo(this)
        }
    }

}
