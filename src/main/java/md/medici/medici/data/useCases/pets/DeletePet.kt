/*
 * Carries the whole Pet so the handler can re-post it if deletion fails.
 */
package md.medici.medici.data.useCases.pets

import io.reactivex.Observable

import md.medici.medici.data.dto.pet.Pet
import md.medici.medici.data.useCases.UseCase

data class DeletePet(val pet: Pet) : UseCase<Observable<Unit>>
