/*
 * Provides the card hold duration, using 48 hours when the fetched params carry none. The stream
 * emits that 48-hour default first, then the cached value or, with an empty cache, the fetched
 * value, which is also written to the cache. Because take(1) ends on a cached value, the fetch is
 * not subscribed then; distinctUntilChanged drops a second value equal to the default.
 */
package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import md.medici.medici.data.cache.KeyValueCache
import md.medici.medici.data.dto.MdTimeUnit
import md.medici.medici.data.dto.ResponseTime
import md.medici.medici.data.useCases.UseCaseHandler
import javax.inject.Inject

/**
 * With no key on the use case, the ResponseTime class name string is the cache key for both put
 * and get.
 */
class FetchHoldDurationHandler @Inject constructor(
    private val fetchParamsHandler: FetchParamsHandler,
    private val cache: KeyValueCache
) : UseCaseHandler<Observable<ResponseTime>, FetchHoldDuration> {

    // Emits the default first, then the cached value if present, otherwise the fetched one
    override fun execute(useCase: FetchHoldDuration): Observable<ResponseTime> =
        fetchParamsHandler
            .execute(FetchParams())
            .map { params -> params.cardHoldDuration ?: ResponseTime(48, MdTimeUnit.HOUR) }
            .map { it.also { cache.put(it, useCase.key ?: ResponseTime::class.toString()) } }
            .startWith(
                cache
                    .get<ResponseTime>(useCase.key ?: ResponseTime::class.toString())
                    ?.let { Observable.just(it) }
                    ?: Observable.empty()
            )
            .take(1)
            .startWith(ResponseTime(48, MdTimeUnit.HOUR))
            .distinctUntilChanged()
}
