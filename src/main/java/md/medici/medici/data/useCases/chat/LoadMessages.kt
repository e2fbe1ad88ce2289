package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

/**
 * Loads one page of a chat's messages into the cache. A null offset asks for the newest `limit`
 * messages; otherwise `limit` messages from position `offset` on. Emits the range of positions
 * that came back (empty when none).
 */
class LoadMessages(
    val chatServerUrl: String,
    val chatId: String,
    val offset: Int?,
    val limit: Int
) : UseCase<Observable<IntRange>>
