/*
 * Adds users to a chat on the server, then passes the returned chat to UpdateLocalChatHandler so
 * the local copy matches it, and emits whatever that handler emits.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatMemberChangeRequest
import md.medici.medici.data.repository.ChatParticipantService
import md.medici.medici.data.useCases.UseCaseHandler

class AddParticipantHandler @Inject constructor(
    private val coreChatsRepository: ChatParticipantService,
    private val updateLocalChatHandler: UpdateLocalChatHandler
) : UseCaseHandler<Observable<Chat>, AddParticipant> {

    override fun execute(useCase: AddParticipant): Observable<Chat> =
        coreChatsRepository.addParticipants(useCase.chatId, ChatMemberChangeRequest(useCase.userIds))
            .map { it.chats.first() }
            .flatMap { updateLocalChatHandler.execute(UpdateLocalChat(it)) }

}
