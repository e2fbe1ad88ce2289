/*
 * Asks one chat server for the messages of several chats at once, with one request item per chat.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import md.medici.medici.data.dto.chat.ChatMessagesRequestItem
import md.medici.medici.data.dto.chat.ChatMessagesResponse
import md.medici.medici.data.useCases.UseCase

class ChatMessages(val chatServerUrl: String,
                   val chats: List<ChatMessagesRequestItem>) : UseCase<Observable<ChatMessagesResponse>>
