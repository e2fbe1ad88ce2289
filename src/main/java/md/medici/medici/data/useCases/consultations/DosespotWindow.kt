/*
 * Data class, compared by value, pairing a consultation ID with the open flag sent by its handler.
 */
package md.medici.medici.data.useCases.consultations

import io.reactivex.Observable
import md.medici.medici.data.dto.Message
import md.medici.medici.data.useCases.UseCase

data class DosespotWindow(val consultationId: String, val open: Boolean) : UseCase<Observable<Message>>
