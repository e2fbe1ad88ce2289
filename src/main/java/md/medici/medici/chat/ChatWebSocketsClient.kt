/*
 * Declares a chat websocket client. Socket setup, user connection and teardown are plain calls,
 * while notifications, per-chat text messages and per-chat open events are delivered as RxJava
 * observables.
 */
package md.medici.medici.chat

import io.reactivex.Observable
import md.medici.medici.data.dto.chat.ChatServersResponse
import md.medici.medici.data.dto.chat.ChatWebSocketMessage

interface ChatWebSocketsClient {
  /**
   * Initializes websockets for servers
   */
  fun initWebsockets(servers: ChatServersResponse)

  fun connect(userId: String)
  fun notifications(): Observable<ChatWebSocketMessage>
  fun addOnTextMessageEvent(chatId: String, isSender: String): Observable<ChatWebSocketMessage>
  fun openEvents(chatId: String): Observable<Unit>
  fun closeWebSockets()
}
