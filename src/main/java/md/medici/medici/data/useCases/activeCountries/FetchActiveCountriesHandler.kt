/*
 * Resolves the list of active country codes, preferring a cached list over the network. The
 * service response is reduced to its non-null codes and written to KeyValueCache. Any cached list
 * is placed ahead of it, retryWhenNetworkError and a fixed fallback handle errors, and take(1)
 * lets a single list through.
 */
package md.medici.medici.data.useCases.activeCountries

import io.reactivex.Observable
import javax.inject.Inject
import kotlin.reflect.typeOf
import md.medici.medici.data.cache.KeyValueCache
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.repository.CountryService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.extensions.retryWhenNetworkError

/**
 * Implementation of a contract between use case and data layer
 */
class FetchActiveCountriesHandler
@Inject constructor(private val activeCountriesRepository: CountryService,
                    private val cache: KeyValueCache): UseCaseHandler<Observable<List<CountryCode>>, FetchActiveCountries> {

    // The subscriber gets one item. That is the cached list if one existed at call time, otherwise
    // the network list, otherwise US and ZA once errors survive the retries.
    override fun execute(useCase: FetchActiveCountries): Observable<List<CountryCode>> {
        return activeCountriesRepository.getActiveCountries()
                .map<List<CountryCode>> { response ->
                    val activeCountries = mutableListOf<CountryCode>()
                    // Countries without a code are skipped. An empty response yields an empty
                    // list, which is still cached.
                    for (country in response.countries) {
                        country.countryCode?.let { activeCountries.add(it) }
                    }

                    return@map activeCountries
                }
                .map {
                    // This step is reached only when no cached list was emitted first, because
                    // take(1) ends the stream on that first item.
                    cache.put(it, useCase.key ?: typeOf<List<CountryCode>>().toString())
                    it
                }
                .startWith(cache.get<List<CountryCode>>(useCase.key ?: typeOf<List<CountryCode>>().toString())?.let { Observable.just(it) } ?: Observable.empty())
                .retryWhenNetworkError(1000L)
                .onErrorReturnItem(listOf(CountryCode.US, CountryCode.ZA))
                .take(1)
    }
}
