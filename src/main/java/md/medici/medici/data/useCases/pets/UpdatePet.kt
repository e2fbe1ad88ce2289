/*
 * Requests an edit of a pet. Apart from petId, every field is nullable, and all except name
 * default to null so that callers may omit them.
 */
package md.medici.medici.data.useCases.pets

import io.reactivex.Observable
import java.time.LocalDate
import md.medici.medici.data.dto.pet.GenderCode
import md.medici.medici.data.dto.pet.Pet
import md.medici.medici.data.dto.pet.PetType
import md.medici.medici.data.useCases.UseCase

data class UpdatePet(
    val petId: String,
    val name: String?,
    val genderCode: GenderCode? = null,
    val dateOfBirth: LocalDate? = null,
    val typeCode: PetType? = null,
    val species: String? = null,
    val breed: String? = null
) : UseCase<Observable<Pet>>
