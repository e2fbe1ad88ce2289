/*
 * Requests the whole pet list. With no argument it uses PREFER_NETWORK, so cached pets are emitted
 * before the network result.
 */
package md.medici.medici.data.useCases.pets

import io.reactivex.Observable
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.pet.Pet
import md.medici.medici.data.useCases.UseCase

data class GetPets(
    val dataSource: DataSource = DataSource.PREFER_NETWORK
) : UseCase<Observable<List<Pet>>>
