/*
 * Request to open a chat with the participants held in the given wrapper.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatStartWrapper
import md.medici.medici.data.useCases.UseCase

class StartChat(val chatParticipants: ChatStartWrapper) : UseCase<Observable<Chat>>
