/*
 * Describes a request to change the patient's birthday to the given date.
 */
package md.medici.medici.data.useCases.patients

import io.reactivex.Observable
import java.time.LocalDate
import md.medici.medici.data.dto.Patient
import md.medici.medici.data.useCases.UseCase

class UpdateBirthDate(val date: LocalDate) : UseCase<Observable<Patient>>
