/*
 * Maps each accepted join event to a reload of the chat's messages, using the mapper's error
 * handler.
 */
package md.medici.medici.chat

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import md.medici.medici.data.dto.chat.ChatWebSocketMessage

internal class JoiningTheChatReloader(private val mapper: JoiningTheChatMapper) : Function<ChatWebSocketMessage, ObservableSource<out Unit>> {
    /**
     * The event's content is not read; every event that reaches here triggers one reload.
     */
    override fun apply(it: ChatWebSocketMessage) = mapper.viewModel.reloadMessages(mapper.errorHandler)
}
