/*
 * Bundles phone, birthday, gender, location and pharmacy into one request for a single patient
 * update. All five values are non-null, so a caller must supply every field at once.
 */
package md.medici.medici.data.useCases.patients

import io.reactivex.Observable
import java.time.LocalDate
import md.medici.medici.data.dto.Gender
import md.medici.medici.data.dto.Location
import md.medici.medici.data.dto.Patient
import md.medici.medici.data.dto.Pharmacy
import md.medici.medici.data.useCases.UseCase

class UpdateMissingInfo(
        val phone: String,
        val birthday: LocalDate,
        val gender: Gender,
        val location: Location,
        val pharmacy: Pharmacy) : UseCase<Observable<Patient>>
