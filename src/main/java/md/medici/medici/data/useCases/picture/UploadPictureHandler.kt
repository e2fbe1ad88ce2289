/*
 * Uploads a patient picture and then clears the old picture from Picasso and the OkHttp disk
 * cache. The file meta becomes a multipart part named "image" and is sent via
 * PatientPictureService. Each emission of the upload is flatMapped into InvalidatePictureHandler
 * using the cache key carried by the UploadPicture request.
 */
package md.medici.medici.data.useCases.picture

import android.content.Context

import io.reactivex.Observable

import javax.inject.Inject

import md.medici.medici.data.dto.FileMetaRequestBody
import md.medici.medici.data.repository.PatientPictureService
import md.medici.medici.data.useCases.UseCaseHandler

import okhttp3.MultipartBody

/**
 * Handler for [UploadPicture] use cases, sends to repository and clears the Picasso/OkHttp cache
 * with the result.
 */
class UploadPictureHandler @Inject constructor(private val context: Context,
                                               private val pictureRepository: PatientPictureService,
                                               private val invalidatePictureHandler: InvalidatePictureHandler)
    : UseCaseHandler<Observable<Unit>, UploadPicture> {

    override fun execute(useCase: UploadPicture): Observable<Unit> {
        val requestFile = FileMetaRequestBody(context, useCase.fileMeta)
        val body = MultipartBody.Part.createFormData("image", useCase.fileMeta.getName(context), requestFile)

        // If the upload fails, invalidation is skipped and the error reaches the subscriber.
        return pictureRepository.uploadPatientPicture(body)
                .flatMap { invalidatePictureHandler.execute(InvalidatePicture(useCase.cacheKey)) }
    }
}
