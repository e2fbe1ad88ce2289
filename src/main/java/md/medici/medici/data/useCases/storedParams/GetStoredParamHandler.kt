/*
 * Reads one stored parameter from the patient service, from local user storage, or from both,
 * depending on the request's data source. A network read picks the key's field out of the response
 * and copies it into storage, and a cache read emits only when storage holds a value. Callers use
 * get with the expected type.
 */
package md.medici.medici.data.useCases.storedParams

import io.reactivex.Observable
import java.util.Optional
import javax.inject.Inject
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.repository.PatientService
import md.medici.medici.data.storage.UserDataStorage
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.extensions.orNull

class GetStoredParamHandler @Inject constructor(private val userRepository: PatientService,
                                                private val userDataStorage: UserDataStorage)
    : UseCaseHandler<Observable<Optional<Any?>>, GetStoredParam> {

    fun <T : Any> get(useCase: GetStoredParam): Observable<Optional<T>> {
        // Remote values are mirrored into local storage as they arrive
        val remote: Observable<Optional<T>> = userRepository.getStoredParams(useCase.key)
                .map {
                    val paramValue = StoredParamsAccessor.getFromParams<T>(it, useCase.key)
                    Optional.ofNullable<T>(paramValue)
                }.doOnNext {
                    // A null field from the network is also written, so it clears the stored
                    // value.
                    StoredParamsAccessor.saveToStorage(userDataStorage, useCase.key, it.orNull())
                }
        // fromCallable reads storage at subscription time, and the flatMap turns an absent value
        // into plain completion so the fallback below can react.
        val local: Observable<Optional<T>> = Observable.fromCallable {
            val inStorage = StoredParamsAccessor.getFromStorage<T>(userDataStorage, useCase.key)
            Optional.ofNullable<T>(inStorage)
        }.flatMap {
            if (it.isPresent) Observable.just(it) else Observable.empty()
        }
        return when (useCase.dataSource) {
            DataSource.NETWORK_ONLY -> remote
            // Emits the cached value first, if there is one, then every network value.
            DataSource.PREFER_NETWORK -> remote.startWith(local)
            // The network is contacted only when storage holds no value for the key.
            DataSource.PREFER_CACHE -> local.switchIfEmpty(remote)
        }
    }

    @Deprecated("Use get() instead", ReplaceWith("get()"))
    override fun execute(useCase: GetStoredParam): Observable<Optional<Any?>> = Observable.empty()
}
