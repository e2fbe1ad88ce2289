/*
 * Discards the ChatMessage and yields Unit, keeping only the fact that something was emitted.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import md.medici.medici.data.dto.chat.ChatMessage

internal object ResendTextMessageConsumer
  : Function<ChatMessage, Unit> {
  override fun apply(it: ChatMessage) = Unit
}
