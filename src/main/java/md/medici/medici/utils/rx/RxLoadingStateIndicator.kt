/*
 * Derives a loading state from the life of a wrapped Observable and republishes it to subscribers.
 * The state lives in a BehaviorSubject that starts at IDLE, so a new subscriber gets the current
 * state at once. trackObservable moves the state on subscribe, on each item, on error and on
 * dispose. Once data has arrived, the REFRESH variants are chosen instead of LOAD and ERROR.
 */
package md.medici.medici.utils.rx

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

import md.medici.medici.utils.LoadingState

class RxLoadingStateIndicator : Observable<LoadingState>() {

    private val stateSubject = BehaviorSubject.createDefault(LoadingState.IDLE)

    fun getState(): LoadingState {
        // The value is never null here, because the subject is created with a default and only
        // ever receives onNext.
        return stateSubject.value!!
    }

    fun reset() {
        stateSubject.onNext(LoadingState.IDLE)
    }

    /**
     * The observer is attached straight to the subject, so it receives the current state first.
     */
    override fun subscribeActual(observer: Observer<in LoadingState>?) {
        if (observer == null) return
        stateSubject.subscribe(observer)
    }

    private fun getNextLoadingState(): LoadingState {
        return when (stateSubject.value!!) {
            LoadingState.SUCCESS, LoadingState.REFRESH -> LoadingState.REFRESH
            else -> LoadingState.LOAD
        }
    }

    private fun getNextErrorState(): LoadingState {
        return when (stateSubject.value!!) {
            LoadingState.SUCCESS, LoadingState.REFRESH -> LoadingState.REFRESH_ERROR
            else -> LoadingState.ERROR
        }
    }

    /**
     * A dispose during LOAD falls back to IDLE. A dispose during REFRESH keeps the earlier data
     * state: SUCCESS, then a subscribe gives REFRESH, then a dispose gives SUCCESS again.
     */
    private fun getNextIdleState(): LoadingState {
        return when (val state = stateSubject.value!!) {
            LoadingState.LOAD -> LoadingState.IDLE
            LoadingState.REFRESH -> LoadingState.SUCCESS
            else -> state
        }
    }

    internal fun <T> trackObservable(source: Observable<T>): Observable<T> {
        return source.doOnError { stateSubject.onNext(getNextErrorState()) }
            .doOnNext { stateSubject.onNext(LoadingState.SUCCESS) }
            .doOnSubscribe { stateSubject.onNext(getNextLoadingState()) }
            .doOnDispose {
                stateSubject.onNext(getNextIdleState())
            }
    }
}
