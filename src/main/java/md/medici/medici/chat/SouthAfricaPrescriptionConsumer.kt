/*
 * Ignores the ChatMessage and returns Unit, so each emission is only a signal.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import md.medici.medici.data.dto.chat.ChatMessage

internal object SouthAfricaPrescriptionConsumer
  : Function<ChatMessage, Unit> {
  override fun apply(it: ChatMessage) = Unit
}
