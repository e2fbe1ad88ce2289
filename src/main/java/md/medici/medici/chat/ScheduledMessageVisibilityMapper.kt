/*
 * Yields true only when the chat has a non-null scheduledMessageUid and the paired flag is true.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import md.medici.medici.data.dto.chat.Chat

object ScheduledMessageVisibilityMapper : Function<Pair<Chat, Boolean>, Boolean> {
    override fun apply(it: Pair<Chat, Boolean>) =
        it.first.scheduledMessageUid != null && it.second
}
