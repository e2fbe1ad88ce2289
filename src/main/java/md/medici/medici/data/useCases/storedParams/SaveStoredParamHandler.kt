/*
 * Saves a stored parameter both locally and through the patient service, building the request body
 * from the key and value.
 */
package md.medici.medici.data.useCases.storedParams

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.repository.PatientService
import md.medici.medici.data.storage.UserDataStorage
import md.medici.medici.data.useCases.UseCaseHandler

class SaveStoredParamHandler @Inject constructor(private val userRepository: PatientService,
                                                 private val userDataStorage: UserDataStorage): UseCaseHandler<Observable<Unit>, SaveStoredParam> {
    override fun execute(useCase: SaveStoredParam): Observable<Unit> =
            userRepository.saveStoredParams(StoredParamsAccessor.createParams(useCase.key, useCase.value))
                    .doOnSubscribe {
                        StoredParamsAccessor.saveToStorage(userDataStorage, useCase.key, useCase.value)
                    }
}
