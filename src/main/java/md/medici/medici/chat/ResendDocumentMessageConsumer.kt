/*
 * Ignores the resent ChatMessage and returns Unit, reducing each emission to a bare signal.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import md.medici.medici.data.dto.chat.ChatMessage

internal object ResendDocumentMessageConsumer
  : Function<ChatMessage, Unit> {
  override fun apply(it: ChatMessage) = Unit
}
