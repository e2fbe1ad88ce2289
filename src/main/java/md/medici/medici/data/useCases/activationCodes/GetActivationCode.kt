/*
 * Carries the code, country and check flag for one activation-code lookup, plus the cache key its
 * handler uses.
 */
package md.medici.medici.data.useCases.activationCodes

import io.reactivex.Observable
import md.medici.medici.data.cache.CacheKey
import md.medici.medici.data.dto.ActivationCode
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.useCases.UseCase

/**
 * Represents a contract between presentation and model layer.
 */
class GetActivationCode(
        val code: String,
        val countryCode: CountryCode,
        val check: Boolean = true): UseCase<Observable<ActivationCode>>, CacheKey {

    /**
     * Appends the three parameters after a single colon with no separator between them, so the
     * flag ends the key as true or false.
     */
    override val key = CacheKey.defaultKey(this) + ":" + code + countryCode + check
}
