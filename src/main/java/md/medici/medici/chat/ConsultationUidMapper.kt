/*
 * Maps a consultation to its uid, which SendPrescriptionCombiner passes on as the consultation id.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import md.medici.medici.data.dto.Consultation

object ConsultationUidMapper : Function<Consultation, String> {
    override fun apply(it: Consultation) = it.uid
}
