/*
 * Turns the Optional into a nullable with orNull, then returns true when that yields null or a
 * price whose isFree is false; only a present free price gives false.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import java.util.Optional
import md.medici.medici.data.dto.payment.Price
import md.medici.medici.utils.extensions.orNull

internal object PaymentFreeFilter
  : Function<Optional<Price>, Boolean> {
  override fun apply(it: Optional<Price>) =
      it.orNull.let { price -> price == null || !price.isFree }
}
