/*
 * Resolves linked content to a chat id by finding the user to talk to, then reusing a local chat
 * with that participant or starting a new one.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatStartWrapper
import md.medici.medici.data.linking.LinkedContent
import md.medici.medici.data.linking.LinkedContentType
import md.medici.medici.data.models.ChatsModel
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.user.FetchParams
import md.medici.medici.data.useCases.user.FetchParamsHandler

class GetLinkedChatHandler @Inject constructor(private val paramsHandler: FetchParamsHandler,
                                               private val startChatHandler: StartChatHandler,
                                               private val chatsModel: ChatsModel) :
        UseCaseHandler<Observable<String>, LinkedChat> {

    override fun execute(useCase: LinkedChat): Observable<String> {
        return getUserId(useCase.linkedContent)
                .flatMap { startChat(it) }
                .map { it.chatId }
    }

    private fun getUserId(linkedContent: LinkedContent): Observable<String> {
        return when (linkedContent.type) {
            // Support chats take the support patient id from fetched params; !! throws on null,
            // which errors the stream.
            LinkedContentType.SupportChat -> paramsHandler.execute(FetchParams())
                    .map { it.prAppSupportPatientId!! }
            else -> Observable.just(linkedContent.params[0])
        }
    }

    private fun startChat(userId: String): Observable<Chat> {
        return chatsModel.findChatByParticipant(userId).toObservable()
                .switchIfEmpty(startChatHandler.execute(StartChat(ChatStartWrapper(listOf(userId)))))
    }
}
