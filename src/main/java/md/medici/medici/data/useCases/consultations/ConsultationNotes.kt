/*
 * Names one consultation whose notes a handler fetches; the result is Observable<Unit>.
 */
package md.medici.medici.data.useCases.consultations

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class ConsultationNotes(val consultationId: String) : UseCase<Observable<Unit>>
