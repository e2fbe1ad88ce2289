package md.medici.medici.data.useCases.picture

import io.reactivex.Observable

import md.medici.medici.data.useCases.UseCase

/**
 * Class for invalidating a picture in Picasso/ OkHttp cache, upon replacing
 */
class InvalidatePicture(val cacheKey: String) : UseCase<Observable<Unit>>
