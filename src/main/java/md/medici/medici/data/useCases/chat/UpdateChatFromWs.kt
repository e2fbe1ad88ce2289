/*
 * Carries a chat web-socket message to the handler that applies it locally.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import md.medici.medici.data.dto.chat.ChatWebSocketMessage
import md.medici.medici.data.useCases.UseCase

class UpdateChatFromWs(val message: ChatWebSocketMessage) : UseCase<Observable<Unit>>
