/*
 * Runs AcceptPet through the pet service and posts each returned Pet into the pets model.
 */
package md.medici.medici.data.useCases.pets

import io.reactivex.Observable

import javax.inject.Inject

import md.medici.medici.data.dto.pet.Pet
import md.medici.medici.data.models.PetsModel
import md.medici.medici.data.repository.PetService
import md.medici.medici.data.useCases.UseCaseHandler

class AcceptPetHandler @Inject constructor(
    private val petsRepository: PetService,
    private val petsModel: PetsModel,
) : UseCaseHandler<Observable<Pet>, AcceptPet> {
    override fun execute(useCase: AcceptPet): Observable<Pet> {
        // Posting runs only when the service emits, so a failed request leaves the model
        // unchanged.
        return petsRepository.acceptPet(useCase.petId)
            .doOnNext(petsModel::postPet)
    }
}
