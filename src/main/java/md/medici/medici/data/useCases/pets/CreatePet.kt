/*
 * Parameters for creating a pet; CreatePetHandler copies each field into a CreatePetRequest. The
 * breed is optional and defaults to null.
 */
package md.medici.medici.data.useCases.pets

import io.reactivex.Observable

import java.time.LocalDate

import md.medici.medici.data.dto.pet.GenderCode
import md.medici.medici.data.dto.pet.Pet
import md.medici.medici.data.dto.pet.PetType
import md.medici.medici.data.useCases.UseCase

data class CreatePet(
    val name: String,
    val genderCode: GenderCode,
    val dateOfBirth: LocalDate,
    val typeCode: PetType,
    val breed: String? = null
) : UseCase<Observable<Pet>>
