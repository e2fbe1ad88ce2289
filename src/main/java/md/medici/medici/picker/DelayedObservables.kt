package md.medici.medici.picker

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import md.medici.medici.utils.isEspressoRunning

/**
 * Emits this value, delayed under Espresso (see createObservable).
 */
fun <T : Any> T.espressoDelay(): Observable<T> = createObservable(this)

// Under Espresso the value is emitted with a short delay on the main thread
private fun <T : Any> createObservable(o: T): Observable<T> {
    return if (isEspressoRunning())
        // The delayed value arrives on the main thread. Without Espresso it is emitted at once on
        // the subscribing thread.
        Observable.just(o).delay(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
    else
        Observable.just(o)
}
