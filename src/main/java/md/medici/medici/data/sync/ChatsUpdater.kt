/*
 * Keeps local chat, inbox and message data in step with chat web-socket notifications.
 * subscribeAll starts one independent subscription per concern and returns them in a single
 * CompositeDisposable, so one dispose call stops them all. Each listener taps notifications(),
 * keeps one notification kind and handles it on the io scheduler. Added-message notifications feed
 * two listeners: one inserts the converted message, the other passes the raw notification to the
 * update-chat use case. Ack and delivery-status notifications update read positions and existing
 * messages.
 */
package md.medici.medici.data.sync

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.OpenForTesting
import md.medici.medici.chat.ChatMessageClassifier
import md.medici.medici.chat.ChatMessageConverter
import md.medici.medici.chat.ChatWebSocketsClient
import md.medici.medici.data.dto.chat.isChatMessageAck
import md.medici.medici.data.dto.chat.isChatMessageAdded
import md.medici.medici.data.dto.chat.isChatMessageDeliveryStatus
import md.medici.medici.data.dto.chat.isFirst
import md.medici.medici.data.models.ChatMessagesModel
import md.medici.medici.data.models.ChatsModel
import md.medici.medici.data.models.InboxModel
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.useCases.chat.UpdateChatFromWs
import md.medici.medici.data.useCases.chat.UpdateChatFromWsHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete

@OpenForTesting
class ChatsUpdater @Inject constructor(
    private val appDataStorage: AppDataStorage,
    private val webSocketsHolder: ChatWebSocketsClient,
    private val chatsModel: ChatsModel,
    private val inboxModel: InboxModel,
    private val chatMessagesModel: ChatMessagesModel,
    private val updateChatFromWsHandler: UpdateChatFromWsHandler
) {

    private fun observeInbox() = inboxModel.checkInboxLoaded()

    /**
     * Runs off the caller's thread; catchErrorJustComplete turns a failure into completion, so the
     * bare subscribe() never receives an error.
     */
    private fun clearTempMessagesAsync(): Disposable {
        return Observable.fromCallable { chatMessagesModel.clearTempMessages() }
            .subscribeOn(Schedulers.io())
            .catchErrorJustComplete()
            .subscribe()
    }

    private fun listenToAckMessages(): Disposable {
        return webSocketsHolder.notifications()
            .filter { it.isChatMessageAck() }
            .observeOn(Schedulers.io())
            .subscribe {
                // A missing chat id or participant drops the notification without touching the
                // chats model.
                val chatId = it.data?.data?.chatId ?: return@subscribe
                val participant = it.data?.data?.participant ?: return@subscribe
                // Read position and unread count are converted with toInt before they are stored
                // for that participant's uid.
                chatsModel.updateReadPosition(chatId,
                                              participant.uid,
                                              participant.readPosition.toInt(),
                                              participant.nbUnreadMessages.toInt())
            }
    }

    private fun listenToChatUpdates(): Disposable {
        return webSocketsHolder.notifications()
            .filter { it.isChatMessageAdded() }
            .observeOn(Schedulers.io())
            .flatMap { updateChatFromWsHandler.execute(UpdateChatFromWs(it)).catchErrorJustComplete() }
            .subscribe()
    }

    private fun listenToDeliveryStatus(): Disposable {
        // The non-null filter runs before the uid check, so the !! on participant there cannot
        // throw.
        return webSocketsHolder.notifications()
            .filter { it.isChatMessageDeliveryStatus() }
            .filter { it.data?.data?.message != null && it.data?.data?.participant != null }
            // Status changes made by the current user are ignored
            .filter { it.data?.data?.participant!!.uid != appDataStorage.userId }
            .observeOn(Schedulers.io())
            .subscribe {
                // Only renderable messages or messages marked first update the stored message; the
                // rule matches the one used for inserts below.
                val chatMessage = ChatMessageConverter().convert(it)
                if (ChatMessageClassifier.isRenderable(chatMessage) || chatMessage.isFirst) {
                    chatMessagesModel.updateMessage(chatMessage)
                }
            }
    }

    private fun listenToNewMessages(): Disposable {
        return webSocketsHolder.notifications()
            .filter { it.isChatMessageAdded() }
            .observeOn(Schedulers.io())
            .subscribe {
                // Without a chat id there is no chat to insert into, so the notification is
                // skipped.
                val chatId = it.data?.data?.chatId ?: return@subscribe
                val chatMessage = ChatMessageConverter().convert(it)
                if (ChatMessageClassifier.isRenderable(chatMessage) || chatMessage.isFirst) {
                    chatMessagesModel.insertMessage(chatId, chatMessage)
                }
            }
    }

    /**
     * The temp-message clear is asynchronous, so it is not guaranteed to finish before the
     * listeners started after it insert messages.
     */
    fun subscribeAll(): Disposable {
        return CompositeDisposable().apply {
            clearTempMessagesAsync().addTo(this)
            observeInbox().addTo(this)
            listenToNewMessages().addTo(this)
            listenToChatUpdates().addTo(this)
            listenToAckMessages().addTo(this)
            listenToDeliveryStatus().addTo(this)
        }
    }

}
