/*
 * Parameterless request for the list of insurance provider plans.
 */
package md.medici.medici.data.useCases.insurance

import io.reactivex.Observable
import md.medici.medici.data.dto.InsuranceProvider
import md.medici.medici.data.useCases.UseCase

class InsuranceProviders : UseCase<Observable<List<InsuranceProvider>>>
