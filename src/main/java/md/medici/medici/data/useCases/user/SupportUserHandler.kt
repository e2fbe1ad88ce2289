/*
 * Resolves the support patient id. If an id is stored under the String class-name key, that id is
 * returned. Otherwise Params is fetched, prAppSupportPatientId is taken from it and cached.
 */
package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.cache.KeyValueCache
import md.medici.medici.data.useCases.UseCaseHandler

class SupportUserHandler @Inject constructor(private val paramsHandler: FetchParamsHandler,
                                             private val cache: KeyValueCache) : UseCaseHandler<Observable<String>, SupportUser> {
    override fun execute(useCase: SupportUser): Observable<String> =
            paramsHandler.execute(FetchParams())
                    .map { it.prAppSupportPatientId!! }
                    .map { cache.put(it, String::class.toString()); it }
                    .let { network ->
                        (cache.get<String>(String::class.toString())?.let { Observable.just(it) } ?: Observable.empty())
                                .switchIfEmpty(network)
                    }
}
