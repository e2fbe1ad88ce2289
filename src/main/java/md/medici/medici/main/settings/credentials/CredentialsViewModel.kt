/*
 * Holds the state for the credentials screen: the profile email, the typed password and the
 * confirm button's loading state. The activity pushes text into password and subscribes to
 * subscribeButtonEnabled, so the button's valid flag follows the password text. confirmCredentials
 * sends the latest email and password to ConfirmCredentialsHandler and tracks the call on
 * activityIndicator.
 */
package md.medici.medici.main.settings.credentials

import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import md.medici.medici.data.dto.ConfirmedCredentials
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.useCases.credentials.ConfirmCredentials
import md.medici.medici.data.useCases.credentials.ConfirmCredentialsHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.extensions.isNotEmpty
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class CredentialsViewModel @Inject constructor(
    private val confirmCredentialsHandler: ConfirmCredentialsHandler,
    private val profileModel: ProfileModel
) : ViewModel() {

    val email = profileModel.email
    /**
     * Starts with "" so combineLatest has a password value even before anything is typed.
     */
    val password = BehaviorSubject.createDefault("")
    val activityIndicator = RxActivityIndicator()
    /**
     * The second argument starts the button as not valid until subscribeButtonEnabled updates it.
     */
    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.enable, false)

    fun subscribeButtonEnabled(): Disposable = password.isNotEmpty().subscribe{ buttonLoadingIndicator.valid = it}


    /**
     * combineLatest waits until email has emitted, and take(1) uses one email and password pair
     * per call, so typing after a click does not start another request.
     */
    fun confirmCredentials(): Observable<ConfirmedCredentials> = Observables.combineLatest(email, password)
        .take(1)
        .flatMap {
            val confirmCredentials = ConfirmCredentials(it.first, it.second)
            confirmCredentialsHandler.execute(confirmCredentials).trackObservable(activityIndicator)
        }


}
