/*
 * Describes a request for the current patient as a stream, with the data source choice defaulting
 * to PREFER_CACHE.
 */
package md.medici.medici.data.useCases.patients

import io.reactivex.Observable
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.Patient
import md.medici.medici.data.useCases.UseCase

class CurrentPatient(val dataSource: DataSource = DataSource.PREFER_CACHE) : UseCase<Observable<Patient>>
