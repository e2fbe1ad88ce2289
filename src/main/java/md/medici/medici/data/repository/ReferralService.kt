/*
 * Posts a Referral as a referral letter for the consultation whose id fills the path, emitting
 * only completion.
 */
package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.Referral
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ReferralService {

    @POST("consultations/{consultId}/referralLetters")
    fun sendReferralLetter(@Path("consultId") consultId: String, @Body referral: Referral): Observable<Unit>

}
