/*
 * Exposes the profile's patient stream and two progress indicators for the settings screen, one
 * for patient loading and one for logout. loadCurrentPatient runs the current-patient use case
 * only for its side effects and progress tracking. Errors go to the given handler, and the caller
 * receives just a Disposable. logout chains two use cases: it fetches the push token first, then
 * passes it to Logout.
 */
package md.medici.medici.main.settings

import androidx.lifecycle.ViewModel

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import md.medici.medici.data.dto.Patient
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.useCases.device.GetPushToken
import md.medici.medici.data.useCases.device.GetPushTokenHandler
import md.medici.medici.data.useCases.logout.Logout
import md.medici.medici.data.useCases.logout.LogoutHandler
import md.medici.medici.data.useCases.patients.CurrentPatient
import md.medici.medici.data.useCases.patients.CurrentPatientHandler
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class SettingsViewModel @Inject constructor(
    private val profileModel: ProfileModel,
    private val currentPatientHandler: CurrentPatientHandler,
    private val getPushTokenHandler: GetPushTokenHandler,
    private val logoutHandler: LogoutHandler
) : ViewModel() {

    val patient: Observable<Patient> = profileModel.observePatient()

    val activityIndicator = RxActivityIndicator()
    val logoutIndicator = RxActivityIndicator()

    /**
     * The returned Disposable is the caller's to dispose. A failure is passed to errorHandler and
     * the stream then completes instead of erroring.
     */
    fun loadCurrentPatient(errorHandler: ErrorHandler): Disposable {
        return currentPatientHandler.execute(CurrentPatient())
            .trackObservable(activityIndicator)
            .catchErrorJustComplete(errorHandler)
            .subscribe()
    }

    /**
     * Cold until subscribed. If the token fetch fails, the handler gets the error, the stream
     * completes empty, and defaultIfEmpty supplies Logout(null). A fetched value is unwrapped with
     * orNull. Any error from the logout use case is swapped for a single Unit, so the caller still
     * gets Unit and can go on as signed out.
     */
    fun logout(errorHandler: ErrorHandler): Observable<Unit> {
        return getPushTokenHandler.execute(GetPushToken())
            .catchErrorJustComplete(errorHandler)
            .map { Logout(it.orNull()) }
            .defaultIfEmpty(Logout(null))
            .flatMap {
                // map {} reduces each logout result to Unit, which is what callers wait on.
                logoutHandler.execute(it)
                    .map {}
            }
            .onErrorReturnItem(Unit)
            .trackObservable(logoutIndicator)
    }

}
