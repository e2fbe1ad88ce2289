/*
 * Answers every PrescriptionAvailability use case with a single false followed by completion,
 * without consulting any service or the use case's fields.
 */
package md.medici.medici.data.useCases.prescriptions

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.useCases.UseCaseHandler

class PrescriptionAvailabilityHandler @Inject constructor() : UseCaseHandler<Observable<Boolean>, PrescriptionAvailability> {

    override fun execute(useCase: PrescriptionAvailability): Observable<Boolean> {
        return Observable.just(false)
    }

}
