package md.medici.medici.utils.rx

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.internal.functions.ObjectHelper

/** Prevent or allow notifications in valve open state
 *
 * @param other The observable sequence used to control the subscription's valve state.
 * @param defaultOpen true if elements are allowed to pass through by default; otherwise false
 * @param bufferSize how many values from the source should be kept for emission when the {@code other} is closed.
 * @return An observable sequence of elements when the valve was open.
 */
fun <T> Observable<T>.valve(other: ObservableSource<Boolean>, defaultOpen: Boolean = true, bufferSize: Int = Flowable.bufferSize()): Observable<T> {
    // Fails at the call site, before any subscription exists.
    ObjectHelper.requireNonNull(other, "other is null")
    // bufferSize must be above zero. The default is RxJava's shared Flowable buffer size.
    ObjectHelper.verifyPositive(bufferSize, "bufferSize")
    return compose(ObservableValve<T>(null, other, defaultOpen, bufferSize))
}
