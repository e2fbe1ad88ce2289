/*
 * Runs at most one observable at a time for an id and shares its items with every caller during
 * that run. The replayed subject gives late callers the earlier items. Activity and error streams
 * are created lazily and outlive single runs. When a run ends, doFinally removes the task from its
 * TaskManager. cancel completes the subject and disposes the run.
 */
package md.medici.medici.data.task

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class Task<T>(
    internal val id: String,
    private val taskManager: TaskManager
) {

    private lateinit var activityIndicator: RxActivityIndicator
    private lateinit var errorSubject: PublishSubject<Throwable>
    private lateinit var subject: PublishSubject<T>
    private lateinit var result: Observable<T>
    /**
     * Starts out disposed, so the first execute call begins a run.
     */
    private var disposable: Disposable = Disposables.disposed()

    private fun initActivity() {
        if (::activityIndicator.isInitialized.not()) {
            activityIndicator = RxActivityIndicator()
        }
    }

    private fun initError() {
        if (::errorSubject.isInitialized.not()) {
            errorSubject = PublishSubject.create()
        }
    }

    internal fun cancel() {
        if (::subject.isInitialized) {
            subject.onComplete()
        }
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

    // Starts the observable only when no run is in progress; callers share the running result
    fun execute(observable: Observable<T>): Observable<T> {
        // A call made during a run ignores its own observable argument and returns the running
        // result.
        if (disposable.isDisposed) {
            initActivity()
            initError()

            subject = PublishSubject.create()
            // Connected before the run starts, so values emitted at once still reach callers.
            result = subject.replay().autoConnect(0)
            disposable = observable
                .trackObservable(activityIndicator)
                .doOnError(errorSubject::onNext)
                .doFinally { taskManager.remove(this) }
                .subscribe({ subject.onNext(it!!) }, subject::onError, subject::onComplete)
        }
        return result.hide()
    }

    fun observeActivity(): Observable<Boolean> {
        initActivity()
        return activityIndicator.hide()
    }

    fun observeError(): Observable<Throwable> {
        initError()
        return errorSubject.hide()
    }

    /**
     * Equality uses only the id, the same key that TaskManager uses for its map.
     */
    override fun equals(other: Any?): Boolean =
        other is Task<*> && id == other.id

    override fun hashCode(): Int = id.hashCode()
}
