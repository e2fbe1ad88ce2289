/*
 * Refreshes the stored last message of each chat: it asks the chat server for one message per
 * chat, keeps the last one returned and passes the pairs to UpdateLastMessagesHandler.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.chat.ChatMessageWrapper
import md.medici.medici.data.dto.chat.ChatMessagesRequestItem
import md.medici.medici.data.useCases.UseCaseHandler

class LastMessagesHandler @Inject constructor(
        private val chatMessagesHandler:  ChatMessagesHandler,
        private val updateLastMessagesHandler: UpdateLastMessagesHandler)
    : UseCaseHandler<Observable<Unit>, LastMessages> {

    override fun execute(useCase: LastMessages): Observable<Unit> {
        // An empty list completes at once; otherwise every chat is queried through the first
        // chat's validServer.
        return if (useCase.chats.isEmpty()) Observable.empty() else
            chatMessagesHandler.execute(
                    ChatMessages(
                            chatServerUrl = useCase.chats.first().validServer,
                            chats = useCase.chats.map { ChatMessagesRequestItem(it.chatId, 1) }
                    ))
                    .map { wrapper ->
                        wrapper.chats.map { chatServerWrapper ->
                            ChatMessageWrapper(
                                    chatServerWrapper.id,
                                    chatServerWrapper.messages?.lastOrNull()
                            )
                        }
                    }
                    .flatMap { updateLastMessagesHandler.execute(UpdateLastMessages(it)) }
    }
}
