/*
 * Request to fetch one message by id from a given chat server, optionally translated.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class GetChatMessage(
        val chatId: String,
        val chatServerUrl: String,
        val msgId: String,
        val translate: Boolean? = null
) : UseCase<Observable<Unit>>
