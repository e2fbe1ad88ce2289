/*
 * Uploads a new picture for a pet and then evicts the pet's old picture from the image caches. The
 * file is wrapped as a multipart form part and sent through PetService. Each upload emission is
 * flatMapped into InvalidatePictureHandler, using the pet's current picture URL as the cache key.
 */
package md.medici.medici.data.useCases.pets

import android.content.Context

import io.reactivex.Observable

import javax.inject.Inject

import md.medici.medici.data.dto.FileMetaRequestBody
import md.medici.medici.data.repository.PetService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.picture.InvalidatePicture
import md.medici.medici.data.useCases.picture.InvalidatePictureHandler

import okhttp3.MultipartBody

class UploadPetPictureHandler @Inject constructor(private val context: Context,
                                                  private val petsRepository: PetService,
                                                  private val invalidatePictureHandler: InvalidatePictureHandler) : UseCaseHandler<Observable<Unit>, UploadPetPicture> {

    override fun execute(useCase: UploadPetPicture): Observable<Unit> {
        val requestFile = FileMetaRequestBody(context, useCase.fileMeta)
        val body = MultipartBody.Part.createFormData("image", useCase.fileMeta.getName(context), requestFile)

        // Invalidation starts only after the upload emits. If the upload errors, the error goes to
        // the subscriber and the caches stay as they were.
        return petsRepository.uploadPetPicture(useCase.pet.uid, body)
                .flatMap { invalidatePictureHandler.execute(InvalidatePicture(useCase.pet.pictureUrl)) }

    }
}
