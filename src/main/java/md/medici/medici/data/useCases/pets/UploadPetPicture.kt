/*
 * Pairs a pet with the picture's file metadata. Unlike the other requests it is a plain class, so
 * equality is by identity.
 */
package md.medici.medici.data.useCases.pets

import io.reactivex.Observable
import md.medici.files.FileMeta
import md.medici.medici.data.dto.pet.Pet
import md.medici.medici.data.useCases.UseCase

class UploadPetPicture(
    val pet: Pet,
    val fileMeta: FileMeta
) : UseCase<Observable<Unit>>
