/*
 * Packs four combined values into one Tuple4 so a combining stream can emit them as a single item.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function4
import md.medici.medici.utils.Tuple4

internal object LinkedChatBarTuple : Function4<Boolean, Boolean, List<String>, Boolean, Tuple4<Boolean, Boolean, List<String>, Boolean>> {
    override fun apply(
        isLinked: Boolean,
        isBlocked: Boolean,
        collabAvatars: List<String>,
        hasTopic: Boolean
    ): Tuple4<Boolean, Boolean, List<String>, Boolean> {
        // The slots follow argument order, so reordering parameters silently swaps what downstream
        // code reads.
        return Tuple4(isLinked, isBlocked, collabAvatars, hasTopic)
    }
}
