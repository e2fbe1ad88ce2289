/*
 * Sends the participant service a change request that deletes the stored user id, writes the first
 * chat of the answer through UpdateLocalChatHandler, and emits Unit.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.chat.ChatMemberChangeRequest
import md.medici.medici.data.repository.ChatParticipantService
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.useCases.UseCaseHandler

/**
 * userId!! is evaluated when execute builds the request, so a missing user id throws from execute
 * itself. An answer with no chats makes first() fail the stream.
 */
class LeaveChatHandler @Inject constructor(
    private val coreChatsRepository: ChatParticipantService,
    private val updateChatHandler: UpdateLocalChatHandler,
    private val appDataStorage: AppDataStorage
) : UseCaseHandler<Observable<Unit>, LeaveChat> {

    /**
     * Removes the current user from the participants. As in RemoveParticipantHandler, the first
     * chat of the response replaces the cached one.
     */
    override fun execute(useCase: LeaveChat): Observable<Unit> =
        coreChatsRepository.updateParticipants(
            useCase.chatId,
            ChatMemberChangeRequest(deleteMembers = listOf(appDataStorage.userId!!))
        )
            .map { it.chats.first() }
            .flatMap { updateChatHandler.execute(UpdateLocalChat(it)) }
            .map { Unit }
}
