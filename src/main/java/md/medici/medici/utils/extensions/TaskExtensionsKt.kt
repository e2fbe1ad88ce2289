/*
 * Bridges Play Core and Google Play services Tasks into RxJava Observables. Each emits at most one
 * Optional and then completes, or errors with the task's exception. The completion listener is
 * attached when the Observable is subscribed.
 */
package md.medici.medici.utils.extensions

import com.google.android.gms.tasks.Task
import com.google.android.play.core.tasks.Task as PlayTask

import io.reactivex.Observable

import java.util.Optional

/**
 * An exception leads to onError. A successful task emits Optional.ofNullable, which is empty for a
 * null result. An unsuccessful task without an exception completes with no value. A disposed
 * emitter receives nothing.
 */
fun <T : Any> PlayTask<T?>.toPlayObservable(): Observable<Optional<T>> {
    return Observable.create { emitter ->
        addOnCompleteListener {
            when {
                emitter.isDisposed -> return@addOnCompleteListener
                it.exception != null -> emitter.onError(it.exception!!)
                else -> {
                    if (it.isSuccessful) emitter.onNext(Optional.ofNullable(it.result))
                    emitter.onComplete()
                }
            }
        }
    }
}

/**
 * Same mapping as toPlayObservable, for the Google Play services Task type.
 */
fun <T : Any> Task<T?>.toObservable(): Observable<Optional<T>> {
    return Observable.create { emitter ->
        addOnCompleteListener {
            when {
                emitter.isDisposed -> return@addOnCompleteListener
                it.exception != null -> emitter.onError(it.exception!!)
                else -> {
                    if (it.isSuccessful) emitter.onNext(Optional.ofNullable(it.result))
                    emitter.onComplete()
                }
            }
        }
    }
}
