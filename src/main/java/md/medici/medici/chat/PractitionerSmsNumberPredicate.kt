/*
 * Returns true for a practitioner only when its smsNumber is non-null.
 */
package md.medici.medici.chat

import io.reactivex.functions.Predicate
import md.medici.medici.data.dto.Practitioner

internal object PractitionerSmsNumberPredicate
  : Predicate<Practitioner> {
  override fun test(it: Practitioner) = it.smsNumber != null
}
