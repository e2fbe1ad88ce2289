/*
 * Wraps each item in Optional and turns a 404 API error into one empty Optional, after which the
 * stream completes, so callers can treat not-found as a value; other errors pass through.
 */
package md.medici.medici.utils.errorHandling

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import java.util.Optional
import md.medici.medici.utils.AppException

class NotFoundTransformer<T : Any> : ObservableTransformer<T, Optional<T>> {
    override fun apply(upstream: Observable<T>): ObservableSource<Optional<T>> = upstream
            .map { Optional.of(it) }
            .onErrorResumeNext { err: Throwable ->
                if ((err as? AppException.ApiError)?.status == 404) {
                    Observable.just(Optional.empty())
                } else Observable.error(err)
            }
}
