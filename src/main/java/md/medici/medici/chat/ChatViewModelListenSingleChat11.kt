/*
 * Picks a price out of a participant list.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function

import java.util.Optional

import md.medici.medici.data.dto.chat.ChatParticipant
import md.medici.medici.data.dto.payment.Price

internal object ChatViewModelListenSingleChat11 : Function<List<ChatParticipant>,
    Optional<Price?>> {
    /**
     * Keeps participants whose noPaymentInfoAllowed equals false and takes the one with the
     * highest pricingModel amount, counting a missing price as 0. The result is empty for an empty
     * list or a priceless winner, so amounts 50 and none give 50.
     */
    override fun apply(it: List<ChatParticipant>): Optional<Price?> =
        Optional.ofNullable(
            it.filter { it.noPaymentInfoAllowed == false }.maxByOrNull { it.pricingModel?.amount ?: 0 }
                ?.pricingModel
        )
}
