package md.medici.medici.utils.errorHandling

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import md.medici.medici.utils.AppException

/**
 * Each upstream item becomes true, so a successful call emits one true per item. Errors other than
 * a 403 ApiError propagate unchanged.
 */
class CheckAuthComposer<T : Any> : ObservableTransformer<T, Boolean> {
    // A 403 response means "not authorized" and is emitted as false instead of an error
    override fun apply(upstream: Observable<T>): ObservableSource<Boolean> = upstream.map { true }
            .onErrorResumeNext { error: Throwable ->
                if (error is AppException.ApiError && error.status == 403)
                    Observable.just(false)
                else
                    Observable.error(error)
            }
}
