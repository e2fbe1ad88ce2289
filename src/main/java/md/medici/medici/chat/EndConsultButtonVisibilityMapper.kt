/*
 * True only when isPractitionersFlavor() returns true and the chat is collab; otherwise always
 * false.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.utils.isPractitionersFlavor

internal object EndConsultButtonVisibilityMapper
  : Function<Chat, Boolean> {
  override fun apply(it: Chat) = isPractitionersFlavor() && it.isCollab
}
