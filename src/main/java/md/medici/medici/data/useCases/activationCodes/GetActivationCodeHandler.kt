/*
 * Fetches one activation code from ActivationCodeService and keeps the latest result in
 * KeyValueCache under the use case's key. Subscribers get the cached code first, if there is one,
 * followed by the fresh code from the service.
 */
package md.medici.medici.data.useCases.activationCodes

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.cache.KeyValueCache
import md.medici.medici.data.dto.ActivationCode
import md.medici.medici.data.repository.ActivationCodeService
import md.medici.medici.data.useCases.UseCaseHandler

/**
 * Implementation of a contract between use case and data layer
 */
class GetActivationCodeHandler
@Inject constructor(private val activationCodesRepository: ActivationCodeService,
                    private val cache: KeyValueCache): UseCaseHandler<Observable<ActivationCode>, GetActivationCode> {

    // The cache is read when execute is called, not when the result is subscribed to, so the item
    // that comes first is whatever was cached at that moment.
    override fun execute(useCase: GetActivationCode): Observable<ActivationCode> {
        return activationCodesRepository.getActivationCode(useCase.code, useCase.countryCode, useCase.check)
                .map {
                    // Side effect only: each fresh code overwrites the cache entry just before it
                    // is passed on.
                    cache.put(it, useCase.key ?: ActivationCode::class.toString())
                    it
                }
                .startWith(cache.get<ActivationCode>(useCase.key ?: ActivationCode::class.toString())?.let { Observable.just(it) } ?: Observable.empty())
    }
}
