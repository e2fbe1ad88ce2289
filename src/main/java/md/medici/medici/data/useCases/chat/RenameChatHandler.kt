/*
 * Renames a chat on the server, then writes the new name into the locally cached copy of the chat.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.chat.RenameChatRequest
import md.medici.medici.data.models.ChatsModel
import md.medici.medici.data.repository.ChatParticipantService
import md.medici.medici.data.useCases.UseCaseHandler

class RenameChatHandler @Inject constructor(
    private val coreChatsRepository: ChatParticipantService,
    private val chatsModel: ChatsModel,
    private val updateLocalChatHandler: UpdateLocalChatHandler
) : UseCaseHandler<Observable<Unit>, RenameChat> {
    override fun execute(useCase: RenameChat): Observable<Unit> {
        // If the chat is not in the cache, findChat yields nothing and flatMapMaybe drops that
        // emission. The server rename still happens, but no Unit is emitted.
        return coreChatsRepository.renameChat(useCase.chatId, RenameChatRequest(useCase.name))
            .flatMapMaybe { chatsModel.findChat(useCase.chatId) }
            .flatMap { updateLocalChatHandler.execute(UpdateLocalChat(it.copy(name = useCase.name))) }
            .map { Unit }
    }
}
