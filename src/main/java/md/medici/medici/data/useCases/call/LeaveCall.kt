/*
 * Request to end a call in the given chat, carrying the status the call finished with.
 */
package md.medici.medici.data.useCases.call

import io.reactivex.Observable
import md.medici.medici.call.CallStatus
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.useCases.UseCase

class LeaveCall(
    val chat: Chat,
    val callStatus: CallStatus,
) : UseCase<Observable<Unit>>
