/*
 * Use case holding the consultation id whose prescription start page is requested.
 */
package md.medici.medici.data.useCases.prescriptions

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class MakePrescription(val consultationId: String) : UseCase<Observable<String>>
