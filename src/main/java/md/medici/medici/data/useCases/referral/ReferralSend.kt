/*
 * Use case pairing a consultation id with the Referral that ReferralHandler sends for it.
 */
package md.medici.medici.data.useCases.referral

import io.reactivex.Observable
import md.medici.medici.data.dto.Referral
import md.medici.medici.data.useCases.UseCase

class ReferralSend(val consultId: String, val referral: Referral) : UseCase<Observable<Unit>>
