/*
 * Reports a call error to the server. The room sid, event and message are wrapped in a CallError
 * and posted with the chat id through a repository created for the chat's serverSlashed value.
 */
package md.medici.medici.data.useCases.call

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.CallError
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.di.ChatRepoProvider

class SendTwilioExceptionHandler @Inject constructor(
    private val chatRepoProvider: ChatRepoProvider
) : UseCaseHandler<Observable<Unit>, SendTwilioException> {
    override fun execute(useCase: SendTwilioException): Observable<Unit> {
        val callError = CallError(useCase.roomSid, useCase.event, useCase.errorMsg)
        return chatRepoProvider.create(useCase.chat.serverSlashed)
            .reportCallError(useCase.chat.chatId, callError)
    }
}
