/*
 * Loads one pet by id from PetService and posts each network result into the shared PetsModel as
 * it passes. The use case's DataSource decides how that network stream combines with the model's
 * last cached pet.
 */
package md.medici.medici.data.useCases.pets

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.pet.Pet
import md.medici.medici.data.models.PetsModel
import md.medici.medici.data.repository.PetService
import md.medici.medici.data.useCases.UseCaseHandler

class GetPetHandler @Inject constructor(
    private val petsRepository: PetService,
    private val petsModel: PetsModel
) : UseCaseHandler<Observable<Pet>, GetPet> {

    override fun execute(useCase: GetPet): Observable<Pet> {
        val observable: Observable<Pet> = petsRepository.getPet(useCase.petId).doOnNext(petsModel::postPet)

        return when (useCase.dataSource) {
            DataSource.NETWORK_ONLY -> observable
            // Emits the cached pet first, if there is one, and then the network result.
            // lastOrEmpty is called when execute runs, not when the stream is subscribed.
            DataSource.PREFER_NETWORK -> observable.startWith(petsModel.lastOrEmpty(useCase.petId))
            // The network request is subscribed only if the cached source completes without
            // emitting anything.
            DataSource.PREFER_CACHE -> petsModel.lastOrEmpty(useCase.petId).switchIfEmpty(observable)
        }
    }

}
