/*
 * Gets the chat server URL for the use case's environment from ApiConfig.chatUrl, then returns
 * that server's call room for the chat id. No Chat object is needed.
 */
package md.medici.medici.data.useCases.call

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.CallRoom
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.di.ChatRepoProvider
import md.medici.medici.utils.ApiConfig

class GetCallRoomHandler @Inject constructor(
    private val chatRepo: ChatRepoProvider
) : UseCaseHandler<Observable<CallRoom>, GetCallRoom> {
    override fun execute(useCase: GetCallRoom): Observable<CallRoom> =
        chatRepo.create(ApiConfig.chatUrl(useCase.environment))
            .getCallRoom(useCase.chatId)
}
