package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.useCases.UseCase

/**
 * Acknowledges, for the given user, every message of each chat snapshot that `chat` emits.
 */
class MarkMessageAsRead(
    val userId: String,
    val chat: Observable<Chat>
) : UseCase<Observable<Unit>>
