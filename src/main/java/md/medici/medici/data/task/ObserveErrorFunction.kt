/*
 * Maps a task map to the error stream of the task held under one fixed id. If no task has that id,
 * it gives an empty Observable instead.
 */
package md.medici.medici.data.task

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.ConcurrentHashMap

private class ObserveErrorFunction(
    private val id: String
) : Function<ConcurrentHashMap<String, Task<*>>, ObservableSource<Throwable>> {
    override fun apply(tasks: ConcurrentHashMap<String, Task<*>>): ObservableSource<Throwable> {
        val task = tasks[id]
        if (task != null) {
            return task.observeError()
        }
        return Observable.empty()
    }
}
