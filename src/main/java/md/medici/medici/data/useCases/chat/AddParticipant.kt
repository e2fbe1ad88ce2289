/*
 * Carries a chat id and the user ids that AddParticipantHandler adds to that chat.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.useCases.UseCase

class AddParticipant(val chatId: String, val userIds: List<String>) : UseCase<Observable<Chat>>
