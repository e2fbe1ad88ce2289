/*
 * Carries the price to send as a practitioner's pricing model update.
 */
package md.medici.medici.data.useCases.practitioners

import io.reactivex.Observable
import md.medici.medici.data.dto.Practitioner
import md.medici.medici.data.dto.payment.Price
import md.medici.medici.data.useCases.UseCase

class UpdatePricingSummary(val price: Price) : UseCase<Observable<Practitioner>>
