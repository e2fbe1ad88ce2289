/*
 * Sends an edit to PetService and posts each returned pet into the shared PetsModel before
 * subscribers receive it.
 */
package md.medici.medici.data.useCases.pets

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.pet.Pet
import md.medici.medici.data.dto.pet.UpdatePetRequest
import md.medici.medici.data.models.PetsModel
import md.medici.medici.data.repository.PetService
import md.medici.medici.data.useCases.UseCaseHandler

class UpdatePetHandler @Inject constructor(
    private val petsRepository: PetService,
    private val petsModel: PetsModel
) : UseCaseHandler<Observable<Pet>, UpdatePet> {

    override fun execute(useCase: UpdatePet): Observable<Pet> {
        // The arguments are positional, so their order must match the order of UpdatePetRequest's
        // constructor parameters.
        return petsRepository.updatePet(useCase.petId, UpdatePetRequest(
            useCase.name,
            useCase.genderCode,
            useCase.dateOfBirth,
            useCase.typeCode,
            useCase.species,
            useCase.breed
        )).doOnNext(petsModel::postPet)
    }
}
