/*
 * Names, by id, the insurance card that should be deleted.
 */
package md.medici.medici.data.useCases.insurance

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class DeleteInsuranceCard(val insuranceCardId: String) : UseCase<Observable<Unit>>
