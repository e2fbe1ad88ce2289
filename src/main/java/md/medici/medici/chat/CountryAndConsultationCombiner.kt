/*
 * Chooses which prescription request the chat activity sends for a consultation, based on the
 * country code.
 */
package md.medici.medici.chat

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.utils.extensions.useDosespot

class CountryAndConsultationCombiner(
    private val activity: ChatActivity
) : BiFunction<CountryCode, String, Observable<Unit>> {
    override fun apply(countryCode: CountryCode, consultationId: String): Observable<Unit> {
        return when {
            // A true useDosespot takes the Dosespot path; any other country gets the image
            // prescription path, and the Observable is returned without being subscribed here.
            countryCode.useDosespot -> activity.sendDosespotPrescription(consultationId)
            else -> activity.sendImagePrescription(consultationId)
        }
    }
}
