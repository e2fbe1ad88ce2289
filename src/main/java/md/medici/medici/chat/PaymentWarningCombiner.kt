/*
 * Same as first && second: (true, true) gives true, and any pair containing false gives false.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import kotlin.Pair

internal object PaymentWarningCombiner
  : Function<Pair<Boolean, Boolean>, Boolean> {
  override fun apply(it: Pair<Boolean, Boolean>) : Boolean {
    return if (it.first) {
      if (it.second) true else false
    } else false
  }
}
