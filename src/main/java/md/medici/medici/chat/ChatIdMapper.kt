/*
 * Reduces a Chat to its chatId string, dropping all other fields.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import md.medici.medici.data.dto.chat.Chat

internal object ChatIdMapper : Function<Chat, String> {
  override fun apply(it: Chat): String = it.chatId
}
