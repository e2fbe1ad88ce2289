/*
 * Request for a practitioner by id, with a cache policy, which also serves as its own cache key.
 */
package md.medici.medici.data.useCases.practitioners

import io.reactivex.Observable
import md.medici.medici.data.cache.CacheKey
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.Practitioner
import md.medici.medici.data.useCases.UseCase

class FetchPractitioner(val practitionerId: String, val dataSource: DataSource = DataSource.PREFER_CACHE)
    : UseCase<Observable<Practitioner>>, CacheKey {
    /**
     * The key is the practitioner id alone, so requests for the same id share a key whatever their
     * dataSource.
     */
    override val key = practitionerId
}
