/*
 * Yields true only when isPractitionersFlavor() is true, the chat is not direct, and the pair's
 * second Boolean is true; for example, a direct chat always gives false.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import kotlin.Pair
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.utils.isPractitionersFlavor

internal object CanUpdateRateMapper
  : Function<Pair<Chat, Boolean>, Boolean> {
  override fun apply(it: Pair<Chat, Boolean>) = isPractitionersFlavor() && !it.first.isDirect && it.second
}
