/*
 * Request to report a Twilio error for a chat's room, with the error event and its message.
 */
package md.medici.medici.data.useCases.call

import io.reactivex.Observable
import md.medici.medici.data.dto.CallErrorEvent
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.useCases.UseCase

class SendTwilioException(
    val chat: Chat,
    val roomSid: String,
    val event: CallErrorEvent,
    val errorMsg: String,
) : UseCase<Observable<Unit>>
