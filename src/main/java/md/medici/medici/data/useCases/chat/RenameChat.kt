/*
 * Request to rename the chat with the given id.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class RenameChat(val chatId: String, val name: String) : UseCase<Observable<Unit>>
