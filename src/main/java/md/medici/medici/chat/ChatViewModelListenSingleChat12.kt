/*
 * Turns an optional Price into its amount. It gives null whenever orNull yields null for the
 * Optional.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function

import java.util.Optional

import md.medici.medici.data.dto.payment.Price
import md.medici.medici.utils.extensions.orNull

internal object ChatViewModelListenSingleChat12 : Function<Optional<Price?>, Int?> {
    override fun apply(it: Optional<Price?>): Int? = it.orNull()?.amount
}
