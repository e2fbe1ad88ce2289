/*
 * Requests insurance cards, optionally for one patient; a null patientId fetches without one.
 */
package md.medici.medici.data.useCases.insurance

import io.reactivex.Observable
import md.medici.medici.data.dto.InsuranceCard
import md.medici.medici.data.useCases.UseCase

class InsuranceCards(val patientId: String? = null) : UseCase<Observable<List<InsuranceCard>>>
