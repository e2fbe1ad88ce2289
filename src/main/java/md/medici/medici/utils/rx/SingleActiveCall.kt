/*
 * Shares one in-flight call among callers. While a call is active, execute does not run the
 * factory again and only waits for the next item of the shared response. After the call
 * terminates, the subject is replaced so the next call starts fresh.
 */
package md.medici.medici.utils.rx

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.atomic.AtomicBoolean

class SingleActiveCall<T : Any> {
    private var disposable: Disposable = Disposables.empty()
    private var response: PublishSubject<T> = PublishSubject.create()
    private var isActive = AtomicBoolean(false)

    fun clear() {
        disposable.dispose()
    }

    fun execute(factory: () -> Observable<T>): Observable<T> {
        // replay and connect subscribe at once, so an item the factory emits synchronously while
        // being subscribed is kept for this caller.
        val result = response.hide().take(1).replay()
        result.connect()
        if (isActive.get().not()) {
            isActive.set(true)
            disposable = factory()
                .doAfterTerminate { isActive.set(false) }
                .subscribe({ response.onNext(it) }, {
                    response.onError(it)
                    response = PublishSubject.create()
                }, {
                    response.onComplete()
                    response = PublishSubject.create()
                })
        }
        return result
    }

    /**
     * Returns empty when no call is running, so listeners never wait on a subject that gets no
     * more items.
     */
    fun listen(): Observable<T> {
        return if (isActive.get()) response.hide().take(1) else Observable.empty()
    }
}
