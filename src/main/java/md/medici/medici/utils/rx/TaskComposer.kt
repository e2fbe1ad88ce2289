/*
 * Runs the upstream through a task that taskManager gets or creates for the given id. Under
 * Robolectric the upstream is returned unchanged.
 */
package md.medici.medici.utils.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

import md.medici.medici.data.task.TaskManager
import md.medici.medici.utils.isRobolectricRunning

class TaskComposer<T>(
    private val taskManager: TaskManager,
    private val id: String
) : ObservableTransformer<T, T> {
    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        if (isRobolectricRunning()) return upstream
        return taskManager.getOrCreateTask<T>(id)
            .execute(upstream)
    }
}
