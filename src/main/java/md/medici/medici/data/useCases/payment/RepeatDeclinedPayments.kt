/*
 * Marker use case with no fields, whose handler emits Unit.
 */
package md.medici.medici.data.useCases.payment

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class RepeatDeclinedPayments : UseCase<Observable<Unit>>
