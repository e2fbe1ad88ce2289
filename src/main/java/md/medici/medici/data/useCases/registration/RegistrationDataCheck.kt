/*
 * Registration validation query that doubles as its own cache key.
 */
package md.medici.medici.data.useCases.registration

import io.reactivex.Observable
import md.medici.medici.data.cache.CacheKey
import md.medici.medici.data.dto.Message
import md.medici.medici.data.dto.RegistrationValidationWrapper
import md.medici.medici.data.useCases.UseCase

class RegistrationDataCheck(val wrapper: RegistrationValidationWrapper) : UseCase<Observable<Message>>, CacheKey {
    /**
     * Appending wrapper.hashCode() to the default key means wrappers with equal hash codes share
     * one cached Message.
     */
    override val key: String = CacheKey.defaultKey(this) + wrapper.hashCode()
}
