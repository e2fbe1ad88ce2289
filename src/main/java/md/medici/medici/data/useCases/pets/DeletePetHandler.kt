package md.medici.medici.data.useCases.pets

import io.reactivex.Observable

import javax.inject.Inject

import md.medici.medici.data.models.PetsModel
import md.medici.medici.data.repository.PetService
import md.medici.medici.data.useCases.UseCaseHandler

class DeletePetHandler @Inject constructor(
    private val petsRepository: PetService,
    private val petsModel: PetsModel,
) : UseCaseHandler<Observable<Unit>, DeletePet> {
    override fun execute(useCase: DeletePet): Observable<Unit> {
        // Every subscription removes the pet from petsModel again. On failure, the Pet captured in
        // the use case is posted back.
        return petsRepository.deletePet(useCase.pet.uid)
            // remove the Pet from the model before the request completes
            .doOnSubscribe { petsModel.deletePet(useCase.pet.uid) }
            // on fail, put the Pet back in the model
            .doOnError { petsModel.postPet(useCase.pet) }
    }
}
