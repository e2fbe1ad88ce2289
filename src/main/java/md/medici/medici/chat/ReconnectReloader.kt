/*
 * Acts as the switchMap step of the reconnect stream: for each open event it builds one pair-typed
 * stream from two reload streams, the chat reload and the message reload.
 */
package md.medici.medici.chat

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import kotlin.Pair
import md.medici.medici.data.dto.chat.Chat

// Reloads both the chat and its messages after the socket reopens.
internal class ReconnectReloader(
        private val mapper: ReconnectMapper,
        private val chat: Chat
) : Function<Unit, ObservableSource<out Pair<Unit, Unit>>> {
    /**
     * The chat reload is passed first and the message reload second, both using the reconnect
     * mapper's error handler.
     */
    override fun apply(it: Unit) = Observables.a(
            mapper.viewModel.reloadChat(chat.chatId, mapper.errorHandler),
            mapper.viewModel.reloadMessages(mapper.errorHandler)
    )
}
