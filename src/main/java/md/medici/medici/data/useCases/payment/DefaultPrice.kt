package md.medici.medici.data.useCases.payment

import io.reactivex.Observable
import md.medici.medici.data.dto.payment.Price
import md.medici.medici.data.useCases.UseCase

/**
 * Asks for the practitioner's default consult price.
 */
class DefaultPrice : UseCase<Observable<Price>>
