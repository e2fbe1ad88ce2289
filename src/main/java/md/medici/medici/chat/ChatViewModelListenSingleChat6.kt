/*
 * Returns true only when the participant is not support, is not a phone user, and is active, and
 * the paired Boolean is also true. Because the infix and does not short-circuit, all four checks
 * are always evaluated.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function

import md.medici.medici.data.dto.chat.ChatParticipant

internal object ChatViewModelListenSingleChat6 : Function<Pair<ChatParticipant, Boolean>, Boolean> {
    override fun apply(it: Pair<ChatParticipant, Boolean>) =
        !it.first.isSupport and
                !it.first.isPhoneUser and
                it.first.isActive and
                it.second
}
