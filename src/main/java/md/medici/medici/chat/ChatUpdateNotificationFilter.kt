/*
 * Accepts an in-app message only if its identifier equals the chat id fixed at construction and
 * its type is CHAT_UPDATE; a matching id with any other type gives false.
 */
package md.medici.medici.chat

import kotlin.jvm.functions.Function1
import md.medici.medici.data.dto.inapp.InAppMessage
import md.medici.medici.data.dto.inapp.InAppMessageType

internal class ChatUpdateNotificationFilter(private val chatId: String)
  : Function1<InAppMessage, Boolean> {
  override fun invoke(it: InAppMessage): Boolean {
    return it.identifier == chatId && it.type == InAppMessageType.CHAT_UPDATE
  }
}
