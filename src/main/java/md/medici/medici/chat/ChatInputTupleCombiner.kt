/*
 * Packs four values into the Tuple4 that ChatInputHintMapper unpacks, in the order destination
 * type, colleagues flag, participants, free flag.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function4
import md.medici.medici.data.dto.chat.ChatMessageDestinationType
import md.medici.medici.data.dto.chat.ChatParticipant
import md.medici.medici.utils.Tuple4

object ChatInputTupleCombiner : Function4<ChatMessageDestinationType, Boolean, List<ChatParticipant>, Boolean, Tuple4<ChatMessageDestinationType, Boolean, List<ChatParticipant>, Boolean>> {
    override fun apply(
        t1: ChatMessageDestinationType,
        t2: Boolean,
        t3: List<ChatParticipant>,
        t4: Boolean
    ): Tuple4<ChatMessageDestinationType, Boolean, List<ChatParticipant>, Boolean> {
        // Swapping t2 and t4 would still type-check but change which hint is chosen.
        return Tuple4(t1, t2, t3, t4)
    }
}
