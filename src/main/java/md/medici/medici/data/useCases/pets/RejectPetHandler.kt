/*
 * Sends a rejection to PetService and has no cache fallback. Each returned pet is posted to
 * PetsModel before subscribers receive it.
 */
package md.medici.medici.data.useCases.pets

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.pet.Pet
import md.medici.medici.data.dto.pet.RejectPetRequest
import md.medici.medici.data.models.PetsModel
import md.medici.medici.data.repository.PetService
import md.medici.medici.data.useCases.UseCaseHandler

class RejectPetHandler @Inject constructor(
    private val petsRepository: PetService,
    private val petsModel: PetsModel
) : UseCaseHandler<Observable<Pet>, RejectPet> {

    override fun execute(useCase: RejectPet): Observable<Pet> {
        return petsRepository.rejectPet(useCase.petId, RejectPetRequest(useCase.reason))
            .doOnNext(petsModel::postPet)
    }
}
