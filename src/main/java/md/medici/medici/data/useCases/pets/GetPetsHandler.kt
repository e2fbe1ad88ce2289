/*
 * Loads the pet list from PetService and stores each fresh list in the shared PetsModel. The list
 * is then combined with the model's last cached list according to the request's DataSource, the
 * same way single pets are handled.
 */
package md.medici.medici.data.useCases.pets

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.pet.Pet
import md.medici.medici.data.models.PetsModel
import md.medici.medici.data.repository.PetService
import md.medici.medici.data.useCases.UseCaseHandler

class GetPetsHandler @Inject constructor(
    private val petsRepository: PetService,
    private val petsModel: PetsModel
) : UseCaseHandler<Observable<List<Pet>>, GetPets> {

    override fun execute(useCase: GetPets): Observable<List<Pet>> {
        val observable: Observable<List<Pet>> = petsRepository.getPets()
            .map { it.pets ?: emptyList() }
            .doOnNext(petsModel::postPets)

        return when (useCase.dataSource) {
            DataSource.NETWORK_ONLY -> observable
            DataSource.PREFER_NETWORK -> observable.startWith(petsModel.getLastOrEmptyPets())
            // An empty cache falls through to the network; a cached list means the network is
            // never subscribed.
            DataSource.PREFER_CACHE -> petsModel.getLastOrEmptyPets().switchIfEmpty(observable)
        }
    }
}
