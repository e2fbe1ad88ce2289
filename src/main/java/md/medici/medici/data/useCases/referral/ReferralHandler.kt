/*
 * Sends a referral letter by passing a ReferralSend's consultation id and Referral to the referral
 * service and returning its Unit Observable directly.
 */
package md.medici.medici.data.useCases.referral

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.repository.ReferralService
import md.medici.medici.data.useCases.UseCaseHandler

class ReferralHandler @Inject constructor(private val referralRepository: ReferralService) : UseCaseHandler<Observable<Unit>, ReferralSend> {

    override fun execute(useCase: ReferralSend): Observable<Unit> =
            referralRepository.sendReferralLetter(useCase.consultId, useCase.referral)

}
