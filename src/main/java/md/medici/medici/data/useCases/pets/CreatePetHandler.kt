/*
 * Runs CreatePet by building a request from its fields, sending it through the pet service and
 * posting each returned Pet into the pets model.
 */
package md.medici.medici.data.useCases.pets

import io.reactivex.Observable

import javax.inject.Inject

import md.medici.medici.data.dto.pet.CreatePetRequest
import md.medici.medici.data.dto.pet.Pet
import md.medici.medici.data.models.PetsModel
import md.medici.medici.data.repository.PetService
import md.medici.medici.data.useCases.UseCaseHandler

class CreatePetHandler @Inject constructor(
    private val petsRepository: PetService,
    private val petsModel: PetsModel,
) : UseCaseHandler<Observable<Pet>, CreatePet> {
    override fun execute(useCase: CreatePet): Observable<Pet> {
        // The model gets the Pet that the service returns, not the request fields, and only on
        // success. Errors reach the subscriber without touching the model.
        return petsRepository.createPet(
            CreatePetRequest(
                name = useCase.name,
                genderCode = useCase.genderCode,
                dateOfBirth = useCase.dateOfBirth,
                typeCode = useCase.typeCode,
                breed = useCase.breed
            )
        )
            .doOnNext(petsModel::postPet)
    }
}
