/*
 * Requests one specialty by id, with its cache key derived from that id once, when the request is
 * built.
 */
package md.medici.medici.data.useCases.practitioners

import io.reactivex.Observable
import md.medici.medici.data.cache.CacheKey
import md.medici.medici.data.useCases.UseCase
import md.medici.medici.utils.extensions.getSpecialtyCacheKey

class Specialty(val specialtyId: String) : UseCase<Observable<md.medici.medici.data.dto.Specialty>>, CacheKey {

    override val key: String = specialtyId.getSpecialtyCacheKey()
}
