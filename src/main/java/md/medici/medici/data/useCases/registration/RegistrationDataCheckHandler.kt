/*
 * Validates registration data, emitting the Message cached under the use case's key first and then
 * the repository's fresh answer, which is written back to the cache.
 */
package md.medici.medici.data.useCases.registration

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.cache.KeyValueCache
import md.medici.medici.data.dto.Message
import md.medici.medici.data.repository.RegistrationService
import md.medici.medici.data.useCases.UseCaseHandler

class RegistrationDataCheckHandler @Inject constructor(private val registrationRepository: RegistrationService,
                                                       private val cache: KeyValueCache) : UseCaseHandler<Observable<Message>, RegistrationDataCheck> {

    override fun execute(useCase: RegistrationDataCheck): Observable<Message> {
        val fromRepository = registrationRepository.checkRegistration(useCase.wrapper)
                .map {
                    // Each fresh result overwrites the entry, so the next check with the same key
                    // starts with it.
                    cache.put(it, useCase.key ?: Message::class.toString())
                    it
                }
        // A previously cached result, if any, is emitted before the fresh one
        val fromCache = (cache.get(useCase.key ?: Message::class.toString()) as Message?)?.let {
            Observable.just(it)
        } ?: Observable.empty()

        // The cache is read when execute is called, not on subscription; startWith emits that
        // value, or nothing, before the repository's items.
        return fromRepository.startWith(fromCache)
    }

}
