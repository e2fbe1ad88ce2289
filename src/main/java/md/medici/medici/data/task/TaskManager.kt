/*
 * Registry of tasks keyed by id that announces membership changes. tasksSubject emits the same
 * live map after each addition, removal or cancelAll, so observeActivity can switchMap to the
 * activity of whichever task currently holds an id, or report false when none does.
 */
package md.medici.medici.data.task

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap

class TaskManager {

    private val tasks = ConcurrentHashMap<String, Task<*>>()
    /**
     * Emits the map object itself and not a copy, so subscribers see its contents at the time they
     * read it.
     */
    private val tasksSubject: BehaviorSubject<ConcurrentHashMap<String, Task<*>>> =
        BehaviorSubject.createDefault(tasks)

    fun cancelAll() {
        tasks.values.forEach { it.cancel() }
        tasks.clear()
        tasksSubject.onNext(tasks)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getOrCreateTask(id: String): Task<T> {
        var task = tasks[id] as Task<T>?
        if (task == null) {
            val created = Task<T>(id, this)
            // putIfAbsent settles a race between threads: if another thread inserted first, its
            // task is used and the new one is dropped without a notification.
            task = tasks.putIfAbsent(id, created) as Task<T>?
            if (task == null) {
                task = created
                tasksSubject.onNext(tasks)
            }
        }
        return task
    }

    fun observeActivity(id: String): Observable<Boolean> {
        return tasksSubject
            .switchMap { tasks ->
                tasks[id]?.observeActivity() ?: Observable.just(false)
            }
            .distinctUntilChanged()
    }


    fun remove(task: Task<*>) {
        if (tasks.remove(task.id) != null) {
            tasksSubject.onNext(tasks)
        }
    }

}
