/*
 * Turns a chat into a stream that reloads the chat and its messages after the socket to its server
 * reopens.
 */
package md.medici.medici.chat

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.Pair
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.utils.errorHandling.ErrorHandler

internal class ReconnectMapper(
        internal val viewModel: ChatViewModel,
        internal val errorHandler: ErrorHandler
) : Function<Chat, ObservableSource<out Pair<Unit, Unit>>> {
    /**
     * The one-second debounce collapses a burst of open events into one reload, and switchMap
     * drops a reload still running when a newer open event arrives.
     */
    override fun apply(chat: Chat) = viewModel.webSocketsHolder.openEvents(chat.validServer)
            .debounce(1L, TimeUnit.SECONDS)
            .switchMap(ReconnectReloader(this, chat))
}
