package md.medici.medici.data.useCases.activeCountries

import io.reactivex.Observable
import md.medici.medici.data.cache.CacheKey
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.useCases.UseCase

/**
 * Represents a contract between model layer and presentation layer for fetching
 * active countries.
 */
class FetchActiveCountries: UseCase<Observable<List<CountryCode>>>, CacheKey {

    /**
     * One shared key is used, since this use case has no parameters.
     */
    override val key = CacheKey.defaultKey(this)
}
