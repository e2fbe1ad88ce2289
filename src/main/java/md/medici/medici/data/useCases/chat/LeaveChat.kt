package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

/**
 * The current user leaves the chat.
 */
class LeaveChat(val chatId: String) : UseCase<Observable<Unit>>
