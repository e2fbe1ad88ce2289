/*
 * Holds the registration account form state as subjects, checks the email and phone locally and
 * then through the registration data check handler, and exposes indicators for loading and the
 * button state. Callers push input into the subjects, then subscribe to validate() to get the
 * checked email and phone pair. Fingerprint support is read once when the view model is built.
 */
package md.medici.medici.registration

import android.content.Context
import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.RegistrationValidationWrapper
import md.medici.medici.data.useCases.registration.RegistrationDataCheck
import md.medici.medici.data.useCases.registration.RegistrationDataCheckHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.Title
import md.medici.medici.utils.biometric.CipherStorage
import md.medici.medici.utils.biometric.FingerprintProvider
import md.medici.medici.utils.dependsOn
import md.medici.medici.utils.extensions.isNotEmpty
import md.medici.medici.utils.extensions.unwrapPair
import md.medici.medici.utils.extensions.validate
import md.medici.medici.utils.extensions.validateMessage
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable
import md.medici.medici.validation2.rules.EmailRule
import md.medici.medici.validation2.rules.PhoneRule

class RegistrationAccountViewModel @Inject constructor(private val registrationDataCheckHandler: RegistrationDataCheckHandler,
                                                       private val context: Context,
                                                       val biometricProvider: FingerprintProvider,
                                                       private val cipherStorage: CipherStorage) : ViewModel() {

    val phone = BehaviorSubject.createDefault("")
    val email = BehaviorSubject.createDefault("")
    val password = BehaviorSubject.createDefault("")
    /**
     * Only read when phoneValidation is first created, so a change made after the first validate()
     * call does not reach the phone rule.
     */
    var countryCode = CountryCode.US
    /**
     * Cached at construction, so isBiometricSupported() does not see fingerprints enrolled later,
     * whereas isFingerprintAvailable() asks the provider on each call.
     */
    private val biometricSupported = biometricProvider.hasEnrolledFingerprints(context)
    val fingerprintEnabled = BehaviorSubject.createDefault(false)

    fun clearStore() = cipherStorage.deleteStore()

    fun isBiometricSupported() = biometricSupported

    fun isFingerprintAvailable() = biometricProvider.isFingerprintAvailable(context)

    val activityIndicator = RxActivityIndicator()
    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.next, false)
    /**
     * Starts false and is combined with the email subject in subscribeButtonEnabled().
     */
    val buttonEnabled = BehaviorSubject.createDefault(false)

    fun subscribeButtonEnabled() =
        buttonLoadingIndicator.dependsOn(email.isNotEmpty(), buttonEnabled)

    private val emailValidation by lazy {
        email.validate(EmailRule(Title.ResourceText(R.string.enter_valid_email)))
    }

    /**
     * The lazy block captures countryCode and the phone subject once, and the same stream is
     * reused by every later validate() call.
     */
    private val phoneValidation by lazy {
        phone.validate(PhoneRule(countryCode, Title.ResourceText(R.string.enter_valid_phone_number)))
    }

    /**
     * Emits the first email and phone pair that makes it through the server check, then completes
     * because of take(1).
     */
    fun validate(): Observable<Pair<String, String>> =
        Observables.combineLatest(emailValidation, phoneValidation)
            .unwrapPair()
            .flatMap { (email, phone) ->
            val registrationValidationData = RegistrationValidationWrapper(email, phone)
            // Runs the check for the pair, passes the result through validateMessage(), and tracks
            // the request with activityIndicator.
            registrationDataCheckHandler.execute(RegistrationDataCheck(registrationValidationData))
                .validateMessage()
                .trackObservable(activityIndicator)
                .map { email to phone }
        }.take(1)
}
