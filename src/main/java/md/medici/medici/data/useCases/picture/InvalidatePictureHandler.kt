/*
 * Removes one key from Picasso's memory cache and from the OkHttp disk cache, then emits a single
 * Unit and completes.
 */
package md.medici.medici.data.useCases.picture

import com.squareup.picasso.Picasso

import io.reactivex.Observable

import javax.inject.Inject

import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.di.scopes.PicassoCall

import okhttp3.Cache

/**
 * @see InvalidatePicture
 */
class InvalidatePictureHandler @Inject constructor(private val picasso: Picasso,
                                                   @PicassoCall private val diskCache: Cache) :
        UseCaseHandler<Observable<Unit>, InvalidatePicture> {

    override fun execute(useCase: InvalidatePicture): Observable<Unit> = Observable.create {

        picasso.invalidate(useCase.cacheKey)
        // The iterator from urls() supports remove(). Every URL equal to the key is evicted, so
        // the whole cache listing is walked.
        with(diskCache.urls()) {
            while (hasNext()) {
                if (next() == useCase.cacheKey) {
                    remove()
                }
            }
        }

        it.onNext(Unit)
        it.onComplete()
    }
}
