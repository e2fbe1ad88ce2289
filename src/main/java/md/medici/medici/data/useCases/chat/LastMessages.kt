/*
 * Request listing the chats whose latest message should be refreshed.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.useCases.UseCase

class LastMessages(val chats: List<Chat>) : UseCase<Observable<Unit>>
