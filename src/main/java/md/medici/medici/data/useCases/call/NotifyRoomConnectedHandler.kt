/*
 * Handles NotifyRoomConnected by creating a chat repository for the chat's validServer and calling
 * inviteToCall with the chat id. It returns that repository Observable unchanged.
 */
package md.medici.medici.data.useCases.call

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.di.ChatRepoProvider

class NotifyRoomConnectedHandler @Inject constructor(
    private val chatRepoProvider: ChatRepoProvider
) : UseCaseHandler<Observable<Unit>, NotifyRoomConnected> {
    override fun execute(useCase: NotifyRoomConnected): Observable<Unit> {
        return chatRepoProvider.create(useCase.chat.validServer).inviteToCall(useCase.chat.chatId)
    }
}
