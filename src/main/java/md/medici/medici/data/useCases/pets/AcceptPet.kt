/*
 * Request to accept the pet with this id, yielding a Pet.
 */
package md.medici.medici.data.useCases.pets

import io.reactivex.Observable

import md.medici.medici.data.dto.pet.Pet
import md.medici.medici.data.useCases.UseCase

data class AcceptPet(val petId: String) : UseCase<Observable<Pet>>
