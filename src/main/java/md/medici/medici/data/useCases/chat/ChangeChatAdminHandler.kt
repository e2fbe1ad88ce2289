/*
 * Asks a chat's server to make another user the admin of that chat. The repository is created for
 * the chat's validServer, so the request goes to the server that hosts the chat.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.chat.ChatAdminChangeRequest
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.di.ChatRepoProvider

class ChangeChatAdminHandler @Inject constructor(
        private val chatRepoProvider: ChatRepoProvider
) : UseCaseHandler<Observable<Unit>, ChangeChatAdmin> {

    override fun execute(useCase: ChangeChatAdmin): Observable<Unit> =
            chatRepoProvider.create(useCase.chat.validServer)
                    .changeChatAdmin(useCase.chat.chatId, ChatAdminChangeRequest(useCase.newAdminId))

}
