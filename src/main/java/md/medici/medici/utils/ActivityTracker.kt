package md.medici.medici.utils

import android.app.Activity
import android.app.Application
import io.reactivex.Observable

/**
 * Stores activities and reports whether the application is being shown.
 */
interface ActivityTracker {

    val visibility: Observable<Boolean>

    val isForeground: Boolean

    fun getTopActivity(): Activity?

    fun register(app: Application)

    fun getActivities(): List<Activity>

    /**
     * Pops and finishes from the top until the predicate accepts the top activity or the stack is
     * empty.
     */
    fun finishActivitiesUntil(topActivityPredicate: (Activity) -> Boolean)

    fun getLifecycleEvents(): Observable<LifecycleEvent>
}
