/*
 * Builds a chat repository client for the chat's own server, taken from serverSlashed, and returns
 * its acceptCall request for the chat id unchanged.
 */
package md.medici.medici.data.useCases.call

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.di.ChatRepoProvider

class AcceptCallHandler @Inject constructor(
    private val chatRepo: ChatRepoProvider
) : UseCaseHandler<Observable<Unit>, AcceptCall> {
    override fun execute(useCase: AcceptCall): Observable<Unit> =
        chatRepo.create(useCase.chat.serverSlashed)
            .acceptCall(useCase.chat.chatId)
}
