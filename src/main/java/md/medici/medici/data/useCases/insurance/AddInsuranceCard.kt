/*
 * Carries the insurance card request that the add handler forwards to the service.
 */
package md.medici.medici.data.useCases.insurance

import io.reactivex.Observable
import md.medici.medici.data.dto.InsuranceCardRequest
import md.medici.medici.data.useCases.UseCase

class AddInsuranceCard (val insuranceCardRequest: InsuranceCardRequest): UseCase<Observable<Unit>>
