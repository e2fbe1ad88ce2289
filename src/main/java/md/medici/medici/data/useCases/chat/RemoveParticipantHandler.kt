/*
 * Sends a member-deletion request for a chat and stores the first chat of the response in the
 * local cache through UpdateLocalChatHandler.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatMemberChangeRequest
import md.medici.medici.data.repository.ChatParticipantService
import md.medici.medici.data.useCases.UseCaseHandler

class RemoveParticipantHandler @Inject constructor(
    private val coreChatsRepository: ChatParticipantService,
    private val updateLocalChatHandler: UpdateLocalChatHandler
) : UseCaseHandler<Observable<Chat>, RemoveParticipant> {
    override fun execute(useCase: RemoveParticipant): Observable<Chat> {
        // first() throws when the response holds no chats, which turns the stream into an error.
        return coreChatsRepository.updateParticipants(useCase.chatId, ChatMemberChangeRequest(deleteMembers = useCase.userIds))
            .map { it.chats.first() }
            .flatMap { updateLocalChatHandler.execute(UpdateLocalChat(it)) }
    }
}
