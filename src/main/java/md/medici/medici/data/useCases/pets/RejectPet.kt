/*
 * Requests rejection of a pet by id. The reason may be null and is passed unchanged into
 * RejectPetRequest.
 */
package md.medici.medici.data.useCases.pets

import io.reactivex.Observable
import md.medici.medici.data.dto.pet.Pet
import md.medici.medici.data.useCases.UseCase

data class RejectPet(
    val petId: String,
    val reason: String?
) : UseCase<Observable<Pet>>
