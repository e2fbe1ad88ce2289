/*
 * Backs the login screen: two subjects hold the typed email and password, and login() validates
 * them and sends a password login. loginBiometric() sends stored credentials with a password hash
 * instead. Both paths go through onLoginSuccess, which records an analytics event and then
 * registers the push token. Both paths report progress through activityIndicator. The button's
 * enabled state is kept separately by subscribeButtonEnabled, which writes into
 * buttonLoadingIndicator for as long as its subscription lives.
 */
package md.medici.medici.boarding.login

import android.content.Context

import androidx.lifecycle.ViewModel

import com.medici.R

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import timber.log.Timber

import md.medici.medici.analytics.AnalyticsHandler
import md.medici.medici.analytics.AnalyticsHolder
import md.medici.medici.analytics.TrackedEvent
import md.medici.medici.data.dto.ConfirmedCredentials
import md.medici.medici.data.useCases.device.GetPushToken
import md.medici.medici.data.useCases.device.GetPushTokenHandler
import md.medici.medici.data.useCases.device.UpdatePushToken
import md.medici.medici.data.useCases.device.UpdatePushTokenHandler
import md.medici.medici.data.useCases.login.Login
import md.medici.medici.data.useCases.login.LoginHandler
import md.medici.medici.data.useCases.login.LoginType
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.Title
import md.medici.medici.utils.biometric.CipherStorage
import md.medici.medici.utils.biometric.FingerprintProvider
import md.medici.medici.utils.extensions.isNotEmpty
import md.medici.medici.utils.extensions.unwrapPair
import md.medici.medici.utils.extensions.validate
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable
import md.medici.medici.validation2.ValidationResult
import md.medici.medici.validation2.rules.EmailRule
import md.medici.medici.validation2.rules.NotEmptyRule

class LoginViewModel @Inject constructor(
        private val loginHandler: LoginHandler,
        private val getPushTokenHandler: GetPushTokenHandler,
        private val updatePushTokenHandler: UpdatePushTokenHandler,
        private val context: Context,
        private val cipherStorage: CipherStorage,
        val biometricProvider: FingerprintProvider,
        override val analyticsHandler: AnalyticsHandler
) : ViewModel(), AnalyticsHolder {

    /**
     * Both subjects start empty, so combineLatest over them can emit straight away, before the
     * user types anything.
     */
    val login = BehaviorSubject.createDefault("")
    val password = BehaviorSubject.createDefault("")

    val activityIndicator = RxActivityIndicator()
    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.log_in, false)
    /**
     * This is worked out once, at construction. It is true only when the device reports
     * fingerprint support and credentials are already stored.
     */
    val fingerprintEnabled = BehaviorSubject.createDefault(isFingerprintAvailable() && cipherStorage.hasCredentials())

    /**
     * Lazy, so every login() call reuses the same validation stream built over the login subject.
     */
    private val loginValidation: Observable<ValidationResult<String>> by lazy {
        login.validate(
            EmailRule(Title.ResourceText(R.string.enter_valid_email))
        )
    }

    // Tracks the login and registers the device's push token; errors are swallowed.
    private fun onLoginSuccess(event: TrackedEvent.SignedIn): Observable<Unit> {
        onTrackEvent(event)
        return getPushTokenHandler
            .execute(GetPushToken())
            .flatMap {
                if (it.isPresent) {
                    Timber.d("Push token updated: `${it.get()}`")
                    updatePushTokenHandler
                        .execute(UpdatePushToken(it.get()))
                        .map { }
                } else {
                    Observable.just(Unit)
                }
            }
            .onErrorReturnItem(Unit)
            .defaultIfEmpty(Unit)
    }

    fun deleteStore() {
        cipherStorage.deleteStore()
    }

    fun isFingerprintAvailable(): Boolean {
        return biometricProvider.isFingerprintAvailable(context)
    }

    fun login(): Observable<Unit> {
        return Observables
            .combineLatest(
                    loginValidation,
                    password.validate(NotEmptyRule())
            )
            .unwrapPair()
            .take(1)
            .flatMap {
                // Errors from the login request are not caught here; they reach the subscriber.
                loginHandler
                    .execute(
                        Login(LoginType.PasswordLogin(it.first, it.second))
                    )
            }
            .flatMap {
                onLoginSuccess(it)
            }
            .trackObservable(activityIndicator)
    }

    /**
     * Skips field validation and uses the given username and password hash instead of the
     * subjects' contents.
     */
    fun loginBiometric(credentials: ConfirmedCredentials): Observable<Unit> {
        return loginHandler
            .execute(
                Login(LoginType.HashedPasswordLogin(credentials.username, credentials.passwordHash))
            )
            .flatMap {
                onLoginSuccess(it)
            }
            .trackObservable(activityIndicator)
    }

    /**
     * Returns the subscription; the caller must dispose of it, or it keeps writing to
     * buttonLoadingIndicator.
     */
    fun subscribeButtonEnabled(): Disposable = Observable.combineLatest(
        login.isNotEmpty(),
        password.isNotEmpty(),
        BiFunction<Boolean, Boolean, Boolean> { isLoginValid, isPasswordValid ->
            isLoginValid && isPasswordValid
        })
        .distinctUntilChanged()
        .doOnNext {
            buttonLoadingIndicator.valid = it
        }.subscribe()

    fun takeEmailIfValid(): String? {
        // Returns null when the login subject has no value or the current text fails EmailRule.
        return login.value?.takeIf {
            EmailRule().validate(it).isValid
        }
    }
}
