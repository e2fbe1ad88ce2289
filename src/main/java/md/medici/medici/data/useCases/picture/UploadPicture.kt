package md.medici.medici.data.useCases.picture

import io.reactivex.Observable

import md.medici.files.FileMeta
import md.medici.medici.data.useCases.UseCase

/**
 * Class for uploading a picture. Second parameter is the cache key of the old picture, to remove
 * it from the cache.
 */
class UploadPicture(val fileMeta: FileMeta, val cacheKey: String) : UseCase<Observable<Unit>>
