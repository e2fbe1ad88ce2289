/*
 * Fetches a single message from the chat server named in the request and writes it into the local
 * messages model.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.models.ChatMessagesModel
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.di.ChatRepoProvider

class GetChatMessageHandler @Inject constructor(
        private val chatRepoProvider: ChatRepoProvider,
        private val messagesModel: ChatMessagesModel
)
    : UseCaseHandler<Observable<Unit>, GetChatMessage> {

    override fun execute(useCase: GetChatMessage): Observable<Unit> {
        return chatRepoProvider.create(useCase.chatServerUrl)
                .getChatMessage(useCase.chatId, useCase.msgId, useCase.translate)
                .observeOn(Schedulers.io())
                .doOnNext { remoteMessages -> messagesModel.updateMessage(remoteMessages) }
                .map {  }
    }
}
