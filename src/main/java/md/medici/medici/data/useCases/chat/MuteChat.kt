package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import md.medici.medici.data.dto.chat.MuteChatParams
import md.medici.medici.data.useCases.UseCase

/**
 * Mutes the chat for the given period; null params unmute it.
 */
class MuteChat(val chatId: String, val params: MuteChatParams?) : UseCase<Observable<Unit>>
