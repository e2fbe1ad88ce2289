/*
 * Ignores the ChatMessage and returns Unit, turning each emission into a plain signal.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import md.medici.medici.data.dto.chat.ChatMessage

internal object IncomingMessageSignalConsumer : Function<ChatMessage, Unit> {
  override fun apply(it: ChatMessage) = Unit
}
