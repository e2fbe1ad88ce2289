package md.medici.medici.utils.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.ArrayDeque

/**
 * Relays the source's items while the valve is open and queues them (up to [bufferSize]) while it
 * is closed; [other] opens (true) and closes (false) the valve. Queued items are emitted when it
 * opens again. Errors of either side end the stream, and so does a completion of [other]. Used as
 * a transformer, the upstream becomes the source.
 */
class ObservableValve<T>(
    private val source: Observable<out T>?,
    private val other: ObservableSource<Boolean>,
    private val defaultOpen: Boolean,
    private val bufferSize: Int
) : Observable<T>(), ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        ObservableValve(upstream, other, defaultOpen, bufferSize)

    override fun subscribeActual(observer: Observer<in T>) {
        val parent = ValveObserver(observer, defaultOpen, bufferSize)
        observer.onSubscribe(parent)
        other.subscribe(parent.otherObserver)
        source!!.subscribe(parent)
    }

    private class ValveObserver<T>(
        private val downstream: Observer<in T>,
        @Volatile private var open: Boolean,
        private val bufferSize: Int
    ) : Observer<T>, Disposable {

        private val disposables = CompositeDisposable()
        private val queue = ArrayDeque<T & Any>()
        private var sourceDone = false
        private var finished = false

        val otherObserver = object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(t: Boolean) = change(t)

            override fun onError(e: Throwable) = fail(e)

            override fun onComplete() = fail(IllegalStateException("The valve source completed unexpectedly."))
        }

        override fun onSubscribe(d: Disposable) {
            disposables.add(d)
        }

        override fun onNext(t: T & Any) {
            synchronized(this) {
                if (finished) return
                if (!open) {
                    if (queue.size >= bufferSize) {
                        failLocked(IllegalStateException("The valve buffer is full."))
                        return
                    }
                    queue.add(t)
                    return
                }
                downstream.onNext(t)
            }
        }

        override fun onError(e: Throwable) = fail(e)

        override fun onComplete() {
            synchronized(this) {
                if (finished) return
                sourceDone = true
                if (queue.isNotEmpty()) return
                finished = true
            }
            disposables.dispose()
            downstream.onComplete()
        }

        private fun change(isOpen: Boolean) {
            val drained = ArrayList<T & Any>()
            val complete: Boolean
            synchronized(this) {
                if (finished) return
                open = isOpen
                if (!isOpen) return
                drained.addAll(queue)
                queue.clear()
                complete = sourceDone
                if (complete) finished = true
                drained.forEach { downstream.onNext(it) }
            }
            if (complete) {
                disposables.dispose()
                downstream.onComplete()
            }
        }

        private fun fail(e: Throwable) {
            synchronized(this) {
                failLocked(e)
            }
        }

        private fun failLocked(e: Throwable) {
            if (finished) return
            finished = true
            queue.clear()
            disposables.dispose()
            downstream.onError(e)
        }

        override fun dispose() {
            synchronized(this) {
                finished = true
                queue.clear()
            }
            disposables.dispose()
        }

        override fun isDisposed(): Boolean = disposables.isDisposed
    }
}
