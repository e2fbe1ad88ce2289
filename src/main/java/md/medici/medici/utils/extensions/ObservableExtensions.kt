/*
 * Extension helpers for RxJava streams. Error helpers either log, pass the error to an optional
 * ErrorHandler and end the stream quietly, turn the error into a LocalError holding its localized
 * message, or resubscribe after network errors. Other helpers bind streams to observers, pace
 * input, flip Boolean subjects and route values through Converter or Validator.
 */
package md.medici.medici.utils.extensions

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber
import md.medici.medici.utils.AppException
import md.medici.medici.utils.Converter
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.validation.ValidationResult
import md.medici.medici.validation.ValidationRule
import md.medici.medici.validation.Validator
import md.medici.medici.validation.single

@CheckReturnValue
fun <T : Any> Observable<T>.bindTo(observer: Observer<T>): Disposable {
    // Events are forwarded one by one, so observer.onSubscribe is never called; the caller owns
    // the returned Disposable and must dispose it.
    return subscribe({ observer.onNext(it) }, observer::onError, observer::onComplete)
}

fun <T> Observable<T>.catchError(handler: (Throwable) -> Observable<T>): Observable<T> {
    return onErrorResumeNext(handler)
}

/**
 * Catches exceptions and tries to handle it in [handler] or just ignores the error
 */
fun <T> Observable<T>.catchErrorJustComplete(handler: ErrorHandler? = null): Observable<T> {
    return catchError { error ->
        if (error !is AppException.LocalError && error !is AppException.ValidationError && error !is AppException.ValidationResultsError) {
            Timber.e(error)
        }
        handler?.handle(error)
        Observable.empty()
    }
}

fun <T> Observable<T>.debounceInput(): Observable<T> {
    // Emits a value only after 400 ms pass with no newer one, then delivers it on the main thread.
    return this
        .debounce(400, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T> Observable<T>.delayEach(interval: Long, timeUnit: TimeUnit): Observable<T> {
    // Each item waits one interval after the previous one leaves, so items leave at most one per
    // interval. With a 100 ms interval, three ready items come out at 100, 200 and 300 ms.
    return this.concatMap { item ->
        Observable.just(item).delay(interval, timeUnit)
    }
}

fun BehaviorSubject<Boolean>.invert() {
    // A null value is not equal to false, so invert emits false; toggle instead does nothing while
    // the subject has no value.
    onNext(value == false)
}

fun <TIn, TOut> Observable<TIn>.map(converter: Converter<TIn, TOut>): Observable<TOut> {
    return map(converter::convert)
}

fun <T> Observable<T>.mapErrorLocalized(): Observable<T> {
    return catchError { error ->
        Observable.error(
            error.localizedMessage?.let {
                AppException.LocalError(it)
            } ?: run {
                Timber.e(error, "Cannot localize error")
                error
            }
        )
    }
}

fun Observable<Boolean>.not(): Observable<Boolean> = map { !it }

fun <T> Observable<T>.retryWhenNetworkError(delayMs: Long = 1000): Observable<T> {
    // Each error that causedByNetwork accepts leads to a resubscription after delayMs, as often as
    // such errors recur; any other error ends the stream.
    return retryWhen { it.flatMap { if (it.causedByNetwork()) Observable.timer(delayMs, TimeUnit.MILLISECONDS) else Observable.error<Long>(it) } }
}

fun BehaviorSubject<Boolean>.toggle() {
    value?.let { onNext(!it) }
}

fun Completable.catchErrorJustComplete(handler: ErrorHandler? = null): Completable {
    return onErrorResumeNext { error ->
        if (error !is AppException.LocalError && error !is AppException.ValidationError && error !is AppException.ValidationResultsError) {
            Timber.e(error)
        }
        handler?.handle(error)
        Completable.complete()
    }
}

fun <T> Observable<T>.toValidable(rule: ValidationRule<T>): Observable<ValidationResult<T>> {
    return toValidable(rule.single())
}

fun <T> Observable<T>.toValidable(rules: Array<out ValidationRule<T>>): Observable<ValidationResult<T>> {
    return compose(Validator(rules))
}
