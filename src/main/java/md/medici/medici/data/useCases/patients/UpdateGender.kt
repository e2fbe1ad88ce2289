/*
 * Describes a request to change the patient's gender to the given Gender value.
 */
package md.medici.medici.data.useCases.patients

import io.reactivex.Observable
import md.medici.medici.data.dto.Gender
import md.medici.medici.data.dto.Patient
import md.medici.medici.data.useCases.UseCase

class UpdateGender(val gender: Gender) : UseCase<Observable<Patient>>
