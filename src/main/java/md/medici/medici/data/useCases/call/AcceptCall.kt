package md.medici.medici.data.useCases.call

import io.reactivex.Observable
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.useCases.UseCase

/**
 * Tells the chat's server that the user accepted the call.
 */
class AcceptCall(val chat: Chat) : UseCase<Observable<Unit>>
