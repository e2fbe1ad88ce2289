/*
 * Replaces an API error whose status equals statusCode (404 unless given) with a LocalError
 * carrying the fixed message; items and all other errors pass through unchanged.
 */
package md.medici.medici.utils.errorHandling

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import md.medici.medici.utils.AppException

class CustomErrorMessageHandler<T>(
        private val message: String,
        private val statusCode: Int = 404
) : ObservableTransformer<T, T> {
    override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream
            .onErrorResumeNext { err: Throwable ->
                Observable.error(
                        if ((err as? AppException.ApiError)?.status == statusCode)
                            AppException.LocalError(message)
                        else err
                )
            }
}
