package md.medici.medici.data.useCases.call

import io.reactivex.Observable
import md.medici.medici.data.dto.CallRoom
import md.medici.medici.data.dto.Environment
import md.medici.medici.data.useCases.UseCase

/**
 * The Twilio room of the chat's call, asked from the chat server of the given environment.
 */
class GetCallRoom(val chatId: String, val environment: Environment) : UseCase<Observable<CallRoom>>
