/*
 * Ends a call on the server for a LeaveCall request. The call status is first mapped to a
 * CallEndedReason. A chat repository created for the chat's serverSlashed value then sends endCall
 * with the chat id, and its Observable is returned unchanged.
 */
package md.medici.medici.data.useCases.call

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.EndCallRequest
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.di.ChatRepoProvider

class LeaveTwilioCallHandler @Inject constructor(
    private val chatRepoProvider: ChatRepoProvider
) : UseCaseHandler<Observable<Unit>, LeaveCall> {
    override fun execute(useCase: LeaveCall): Observable<Unit> {
        val endedReason = CallStatusMapper.toCallEndedReason(useCase.callStatus)
        return chatRepoProvider.create(useCase.chat.serverSlashed)
            .endCall(
                useCase.chat.chatId,
                EndCallRequest(endedReason)
            )
    }
}
