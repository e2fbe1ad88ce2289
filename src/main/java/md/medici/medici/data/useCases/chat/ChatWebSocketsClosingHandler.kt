/*
 * Closes the chat web sockets through ChatWebSocketsClient.
 */
package md.medici.medici.data.useCases.chat

import javax.inject.Inject
import javax.inject.Provider
import md.medici.medici.chat.ChatWebSocketsClient
import md.medici.medici.data.useCases.UseCaseHandler

class ChatWebSocketsClosingHandler @Inject constructor(private val webSocketsHolder: Provider<ChatWebSocketsClient>) : UseCaseHandler<Unit, ChatWebSocketsClosing> {
    override fun execute(useCase: ChatWebSocketsClosing) {
        // The client is taken from the Provider when this method runs, not when the handler is
        // constructed.
        webSocketsHolder.get().closeWebSockets()
    }
}
