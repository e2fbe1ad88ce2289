/*
 * Counts running operations and exposes, as an Observable, whether any are pending, emitting on
 * the main thread only when that flag changes. The track methods increment on subscribe and
 * decrement when the source ends, trackError only on error.
 */
package md.medici.medici.utils.rx

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

class RxActivityIndicator : Observable<Boolean>() {
    private val subject = BehaviorSubject.createDefault(0)

    private val loading = subject
        .observeOn(AndroidSchedulers.mainThread())
        .onErrorReturnItem(0)
        .map { pending -> pending > 0 }
        .distinctUntilChanged()

    fun increment() {
        subject.onNext(subject.value!! + 1)
    }

    fun decrement() {
        // Clamped at zero so an extra decrement cannot push the count negative and mask a later
        // increment.
        subject.onNext(kotlin.math.max(subject.value!! - 1, 0))
    }

    fun isLoading() = subject.value!! > 0

    override fun subscribeActual(observer: Observer<in Boolean>?) {
        if (observer != null) loading.subscribe(observer)
    }

    internal fun <T> trackError(source: Observable<T>): Observable<T> {
        // Decrements only on error; a source that completes or is disposed keeps its increment.
        return source.doOnSubscribe { increment() }.doOnError { decrement() }
    }

    internal fun <T> trackObservable(source: Observable<T>): Observable<T> {
        // doFinally decrements on completion, error or dispose alike.
        return source.doOnSubscribe { increment() }.doFinally(::decrement)
    }

    internal fun <T> trackSingle(source: Single<T>): Single<T> {
        return source.doOnSubscribe { increment() }.doFinally(::decrement)
    }
}
