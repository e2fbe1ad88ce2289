/*
 * Discards the reloaded Chat and returns Unit, leaving only the fact of emission.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import md.medici.medici.data.dto.chat.Chat

internal object ReloadChatConsumer
  : Function<Chat, Unit> {
  override fun apply(it: Chat) = Unit
}
