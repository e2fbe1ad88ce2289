/*
 * Tracks activities by registering itself for application lifecycle callbacks once register is
 * called. Created activities are pushed onto a stack and removed when destroyed, so the top is the
 * newest live one. Each callback is also republished as a LifecycleEvent. Visibility comes from a
 * counter raised on resume and lowered on pause: it turns true on the first resume, and false when
 * an activity stops while the counter is zero.
 */
package md.medici.medici.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Stack

/**
 * Stores activities and reports whether the application is being shown.
 */
class ActivityTrackerImpl : ActivityTracker, Application.ActivityLifecycleCallbacks {

    override val visibility: Observable<Boolean>
            get() = visibilitySubject.hide()

    private val activityStack = Stack<Activity>()
    private val lifecycleSubject: PublishSubject<LifecycleEvent> = PublishSubject.create()
    /**
     * Starts at false, so isForeground can read its value without a null check failing.
     */
    private val visibilitySubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private var startedCount = 0

    private var resumed = false

    override val isForeground: Boolean
        get() = visibilitySubject.value!!

    override fun getTopActivity(): Activity? {
        return if (!activityStack.isEmpty()) activityStack.peek() else null
    }

    override fun register(app: Application) = app.registerActivityLifecycleCallbacks(this)

    override fun getActivities(): List<Activity> {
        return activityStack.toList()
    }

    /**
     * Pops and finishes activities from the top until one matches the predicate, and that one
     * stays; with no match, the stack ends empty.
     */
    override fun finishActivitiesUntil(topActivityPredicate: (Activity) -> Boolean) {
        while (!activityStack.isEmpty()) {
            val activity = activityStack.peek()
            if (topActivityPredicate(activity)) break
            activityStack.pop().finish()
        }
    }

    override fun getLifecycleEvents(): Observable<LifecycleEvent> = lifecycleSubject

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityStack += activity
        lifecycleSubject.onNext(LifecycleEvent.CREATE)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityStack -= activity
        lifecycleSubject.onNext(LifecycleEvent.DESTROY)
    }

    override fun onActivityPaused(activity: Activity) {
        startedCount--
        lifecycleSubject.onNext(LifecycleEvent.PAUSE)
    }

    override fun onActivityResumed(activity: Activity) {
        startedCount++
        if (!resumed) {
            resumed = true
            visibilitySubject.onNext(true)
        }
        lifecycleSubject.onNext(LifecycleEvent.RESUME)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        lifecycleSubject.onNext(LifecycleEvent.SAVE_INSTANCE)
    }

    override fun onActivityStarted(activity: Activity) {
        lifecycleSubject.onNext(LifecycleEvent.START)
    }

    override fun onActivityStopped(activity: Activity) {
        // Pause runs before the next activity resumes and the old one stops. Going from A to B
        // gives 1 here, so the app stays visible; leaving the app gives 0.
        if (startedCount == 0) {
            resumed = false
            visibilitySubject.onNext(false)
        }
        lifecycleSubject.onNext(LifecycleEvent.STOP)
    }
}
