/*
 * Use case asking for one consultation by id. Its data source defaults to preferring cached data
 * over the network.
 */
package md.medici.medici.data.useCases.consultations

import io.reactivex.Observable
import md.medici.medici.data.dto.Consultation
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.useCases.UseCase

class GetConsultation(
    val consultationId: String,
    val dataSource: DataSource = DataSource.PREFER_CACHE
) : UseCase<Observable<Consultation>>
