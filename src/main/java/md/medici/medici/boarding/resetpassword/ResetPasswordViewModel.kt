/*
 * Holds the new-password state for the reset screen and runs the reset flow. The fragment binds
 * its text fields into the two BehaviorSubjects; resetPassword takes the matched password and
 * resets it with the token and uid. It then logs in with the same uid and password and finally
 * sends the device push token. The whole chain is tracked on activityIndicator, and the fragment
 * feeds that into buttonLoadingIndicator.
 */
package md.medici.medici.boarding.resetpassword

import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import md.medici.medici.analytics.AnalyticsHandler
import md.medici.medici.analytics.AnalyticsHolder
import md.medici.medici.data.useCases.boarding.ResetPassword
import md.medici.medici.data.useCases.boarding.ResetPasswordHandler
import md.medici.medici.data.useCases.device.GetPushToken
import md.medici.medici.data.useCases.device.GetPushTokenHandler
import md.medici.medici.data.useCases.device.UpdatePushToken
import md.medici.medici.data.useCases.device.UpdatePushTokenHandler
import md.medici.medici.data.useCases.login.Login
import md.medici.medici.data.useCases.login.LoginHandler
import md.medici.medici.data.useCases.login.LoginType
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.unwrap
import md.medici.medici.utils.extensions.validatePair
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable
import md.medici.medici.validation2.rules.MatchRule
import timber.log.Timber

class ResetPasswordViewModel @Inject constructor(
    private val resetPasswordHandler: ResetPasswordHandler,
    private val getPushTokenHandler: GetPushTokenHandler,
    private val updatePushTokenHandler: UpdatePushTokenHandler,
    private val loginHandler: LoginHandler,
    override val analyticsHandler: AnalyticsHandler)
    : ViewModel(),
    AnalyticsHolder {

    /**
     * The empty default lets combineLatest in passwordMatch emit before the user has typed in both
     * fields.
     */
    val password: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val repeatPassword: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val activityIndicator = RxActivityIndicator()
    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.change, false)

    fun resetPassword(token: String, uid: String): Observable<Unit> {
        // The steps run strictly in order: reset, then login with the new password, then the push
        // token step. An error from reset or login reaches the caller.
        return passwordMatch.unwrap()
            .flatMap { password ->
                resetPasswordHandler.execute(ResetPassword(token, uid, password)).flatMap {
                    loginHandler.execute(Login(LoginType.UidPasswordLogin(uid, password)))
                }
            }.flatMap {
                // sendToken turns its own failures into Unit, so a push token problem does not
                // fail the reset that has already succeeded.
                sendToken()
            }
            .trackObservable(activityIndicator)
            .map { Unit }
    }

    /**
     * Lazy, so the combined and validated stream is built on the first reset call and reused by
     * later calls.
     */
    private val passwordMatch by lazy {
        Observables.combineLatest(password, repeatPassword)
            .validatePair(MatchRule(Title.ResourceText(R.string.passwords_do_not_match)))
    }

    /**
     * This always ends in a Unit item. A missing token yields Unit directly, an error is replaced
     * by Unit, and a stream that completes with no item gets Unit from defaultIfEmpty.
     */
    private fun sendToken(): Observable<Unit> {
        return getPushTokenHandler.execute(GetPushToken())
            .flatMap { optionalToken ->
                if (optionalToken.isPresent) {
                    // The token value itself is written to the debug log.
                    Timber.d("Push token updated: `${optionalToken.get()}`")
                    updatePushTokenHandler.execute(UpdatePushToken(optionalToken.get())).map { Unit }
                } else {
                    Observable.just(Unit)
                }
            }.onErrorReturnItem(Unit)
            .defaultIfEmpty(Unit)
    }
}
