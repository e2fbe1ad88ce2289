/*
 * Turns a chat into a stream that reloads its messages each time a socket text message on that
 * chat's server reports the current user joining.
 */
package md.medici.medici.chat

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.utils.errorHandling.ErrorHandler

internal class JoiningTheChatMapper(
        internal val viewModel: ChatViewModel,
        internal val errorHandler: ErrorHandler
) : Function<Chat, ObservableSource<out Unit>> {
    /**
     * Events go through the content-type filter first, then the participant check, and each event
     * that passes is flat-mapped into one message reload; both helpers reach the view model and
     * error handler through this mapper.
     */
    override fun apply(chat: Chat) = viewModel.webSocketsHolder.addOnTextMessageEvent(chat.validServer, chat.chatId)
            .filter(JoiningTheChatMessageFilter)
            .filter(JoiningTheChatParticipantFilter(this))
            .flatMap(JoiningTheChatReloader(this))
}
