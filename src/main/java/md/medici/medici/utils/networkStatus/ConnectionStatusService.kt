/*
 * Keeps the latest connection flag in a replaying subject. Each subscriber first gets the last
 * known value, if one has been set, and then only changes, all delivered on the main thread.
 */
package md.medici.medici.utils.networkStatus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectionStatusService @Inject constructor() {

    /**
     * Starts with no value, so subscribers wait until setConnected is first called.
     */
    private val statusSubject = BehaviorSubject.create<Boolean>()
    private val connectionStatus: Observable<Boolean> = statusSubject
        .hide()
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())

    fun getConnectionStatus(): Observable<Boolean> {
        return connectionStatus
    }

    fun setConnected(isConnected: Boolean) {
        statusSubject.onNext(isConnected)
    }
}
