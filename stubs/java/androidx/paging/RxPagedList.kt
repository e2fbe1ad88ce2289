// Replacement for the RxJava 2 bridge of paging (paging-rxjava2, not served here), written for the
// view models that page Room queries: an Observable of PagedLists built with PagedList.Builder, a new
// one each time the current DataSource is invalidated (for example when Room sees its tables change).
@file:JvmName("RxPagedListKt")

package androidx.paging

import androidx.arch.core.executor.ArchTaskExecutor
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor

/**
 * Pages of [pageSize] items, loaded on [fetchScheduler] (the IO pool by default) and delivered on
 * [notifyScheduler] (the main thread by default), starting at [initialLoadKey]. A rebuilt list
 * starts where the previous one was last read.
 */
fun <Key, Value> DataSource.Factory<Key, Value>.toObservable(
    pageSize: Int,
    initialLoadKey: Key? = null,
    boundaryCallback: PagedList.BoundaryCallback<Value>? = null,
    fetchScheduler: Scheduler? = null,
    notifyScheduler: Scheduler? = null
): Observable<PagedList<Value>> {
    val config = PagedList.Config.Builder().setPageSize(pageSize).build()
    val fetchExecutor: Executor = fetchScheduler?.let { scheduler -> Executor { scheduler.scheduleDirect(it) } }
        ?: ArchTaskExecutor.getIOThreadExecutor()
    val notifyExecutor: Executor = notifyScheduler?.let { scheduler -> Executor { scheduler.scheduleDirect(it) } }
        ?: ArchTaskExecutor.getMainThreadExecutor()
    val factory = this

    return Observable.create<PagedList<Value>> { emitter ->
        val lock = Any()
        var dataSource: DataSource<Key, Value>? = null
        var list: PagedList<Value>? = null
        lateinit var onInvalidated: DataSource.InvalidatedCallback

        fun build() {
            synchronized(lock) {
                if (emitter.isDisposed) return
                val key = list?.lastKey as Key? ?: initialLoadKey
                var built: PagedList<Value>
                do {
                    dataSource?.removeInvalidatedCallback(onInvalidated)
                    val source = factory.create()
                    source.addInvalidatedCallback(onInvalidated)
                    dataSource = source
                    built = PagedList.Builder(source, config)
                        .setFetchExecutor(fetchExecutor)
                        .setNotifyExecutor(notifyExecutor)
                        .setBoundaryCallback(boundaryCallback)
                        .setInitialKey(key)
                        .build()
                } while (built.isDetached)
                list = built
                emitter.onNext(built)
            }
        }

        onInvalidated = DataSource.InvalidatedCallback { fetchExecutor.execute { build() } }
        emitter.setCancellable {
            synchronized(lock) { dataSource?.removeInvalidatedCallback(onInvalidated) }
        }
        build()
    }
        .subscribeOn(fetchScheduler ?: Schedulers.from(fetchExecutor))
        .observeOn(notifyScheduler ?: Schedulers.from(notifyExecutor))
}
