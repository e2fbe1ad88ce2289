/*
 * Keeps the latest value in a BehaviorSubject, so new observers get it at once; callers can post
 * values, read or replay the current value, or reset.
 */
package md.medici.medici.utils

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class DataSubject<T : Any>(defaultValue: T? = null) {

    private var subject = defaultValue?.let { BehaviorSubject.createDefault<T>(it) }
        ?: BehaviorSubject.create<T>()

    fun clear() {
        // Current observers are completed, and later observers must call observable() again to
        // reach the new subject.
        subject.onComplete()
        subject = BehaviorSubject.create()
    }

    val lastOrEmpty get() = if (subject.hasValue()) subject.take(1) else Observable.empty()

    val toOptional get() = subject.value

    fun observable(): Observable<T> = subject.hide()

    fun post(value: T) {
        subject.onNext(value)
    }

    fun postSelf() {
        if (subject.hasValue()) {
            subject.onNext(subject.value!!)
        }
    }
}
