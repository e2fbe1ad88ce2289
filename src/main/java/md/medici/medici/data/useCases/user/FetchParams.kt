/*
 * Request for the app Params, defaulting to DataSource.PREFER_CACHE; as a CacheKey it also carries
 * a caching key.
 */
package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import md.medici.medici.data.cache.CacheKey
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.common.Params
import md.medici.medici.data.useCases.UseCase

class FetchParams(
    val dataSource: DataSource = DataSource.PREFER_CACHE
) : UseCase<Observable<Params>>, CacheKey
