/*
 * Carries chat-id and message wrappers to be saved as the latest chat messages.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import md.medici.medici.data.dto.chat.ChatMessageWrapper
import md.medici.medici.data.useCases.UseCase

class UpdateLastMessages(val list: List<ChatMessageWrapper>) : UseCase<Observable<Unit>>
