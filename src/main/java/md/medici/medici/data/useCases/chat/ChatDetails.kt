/*
 * Asks for one chat by id. By default, the cached copy is preferred over the network.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.useCases.UseCase

class ChatDetails(val chatId: String, val dataSource: DataSource = DataSource.PREFER_CACHE) : UseCase<Observable<Chat>>
