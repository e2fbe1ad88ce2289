/*
 * Runs the sign-up flow. It registers the user through a handler, keeps the password in the
 * profile model, and can store encrypted credentials for biometric login. It then logs in with the
 * returned uid and token and uploads the device push token. Each step is chained with flatMap on
 * one Observable, so a step starts only after the one before it emits. The activity indicator
 * tracks the whole chain. Accepting the terms is a separate call that the caller makes.
 */
package md.medici.medici.registration

import androidx.lifecycle.ViewModel

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.crypto.Cipher
import javax.inject.Inject

import md.medici.medici.data.dto.AcceptTermsType
import md.medici.medici.data.dto.ConfirmedCredentials
import md.medici.medici.data.dto.Credentials
import md.medici.medici.data.dto.RegistrationWrapper
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.useCases.device.GetPushToken
import md.medici.medici.data.useCases.device.GetPushTokenHandler
import md.medici.medici.data.useCases.device.UpdatePushToken
import md.medici.medici.data.useCases.device.UpdatePushTokenHandler
import md.medici.medici.data.useCases.login.Login
import md.medici.medici.data.useCases.login.LoginHandler
import md.medici.medici.data.useCases.login.LoginType
import md.medici.medici.data.useCases.registration.Registration
import md.medici.medici.data.useCases.registration.RegistrationHandler
import md.medici.medici.data.useCases.user.AcceptTerms
import md.medici.medici.data.useCases.user.AcceptTermsHandler
import md.medici.medici.utils.biometric.CipherStorage
import md.medici.medici.utils.biometric.FingerprintProvider
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class RegistrationActivityViewModel @Inject constructor(
    private val registrationHandler: RegistrationHandler,
    private val getPushTokenHandler: GetPushTokenHandler,
    private val updatePushTokenHandler: UpdatePushTokenHandler,
    private val cipherStorage: CipherStorage,

    private val loginHandler: LoginHandler,

    private val profileModel: ProfileModel,
    private val acceptTermsHandler: AcceptTermsHandler,
    private val biometricProvider: FingerprintProvider
) : ViewModel() {

    /**
     * This is set from outside before register is subscribed. While it is null, saveCredentials
     * stores nothing but still passes the credentials along.
     */
    var cipher: Cipher? = null

    val activityIndicator = RxActivityIndicator()

    /**
     * The login result is mapped to Unit, so callers only learn that login finished.
     */
    private fun login(uid: String, token: String): Observable<Unit> {
        return loginHandler.execute(Login(LoginType.UidTokenLogin(uid, token)))
            .map { }
    }

    // Stores the credentials with the biometric cipher when one is set; failures are ignored
    private fun saveCredentials(credentials: Credentials, email: String, password: String): Observable<Credentials> {
        // fromCallable with subscribeOn(io) keeps storage work off the caller's thread. The final
        // map puts the registration credentials back into the stream, because the callable itself
        // yields only Unit.
        return Observable.fromCallable {
            if (cipher != null) {
                cipherStorage.saveCredentials(cipher!!, ConfirmedCredentials(credentials.uid!!, email, password))
            }
        }.onErrorResumeNext(Observable.just(Unit))
            .subscribeOn(Schedulers.io())
            .map { credentials }
    }

    /**
     * This never fails the registration. A missing token emits Unit, an error becomes Unit, and an
     * empty stream still emits Unit through defaultIfEmpty.
     */
    private fun sendToken(): Observable<Unit> {
        return getPushTokenHandler.execute(GetPushToken())
            .flatMap {
                return@flatMap if (it.isPresent) {
                    logging.core.Logger.debug("Push token updated: `${it.get()}`")

                    updatePushTokenHandler.execute(UpdatePushToken(it.get()))
                        .map { }
                } else {
                    Observable.just(Unit)
                }
            }
            .onErrorReturnItem(Unit)
            .defaultIfEmpty(Unit)
    }

    fun acceptTerms(): Observable<Unit> {
        return acceptTermsHandler.execute(AcceptTerms(AcceptTermsType.ACCEPT_TERMS_TYPE_TOS))
    }

    /**
     * The order is required: login needs the uid and token from the registration response, and the
     * push token is sent only after login. Errors from registration or login reach the subscriber.
     */
    fun register(wrapper: RegistrationWrapper): Observable<Unit> {
        return registrationHandler.execute(Registration(wrapper))
            .doOnNext { profileModel.storePassword(wrapper.password) }
            .map { it.credentials }

            .flatMap { credentials: Credentials ->
                saveCredentials(credentials, wrapper.email!!, wrapper.password!!)
            }

            .flatMap { credentials: Credentials -> login(credentials.uid!!, credentials.token!!) }
            .flatMap { sendToken() }
            .trackObservable(activityIndicator)
    }
}
