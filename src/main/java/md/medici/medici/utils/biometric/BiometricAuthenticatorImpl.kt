/*
 * Wraps the AndroidX BiometricPrompt in RxJava observables, so that a confirmed biometric unlocks
 * a cipher used to encrypt or decrypt stored credentials. Each subscription to the observable from
 * authenticate stores its emitter and rollback in shared fields and shows the prompt. The callback
 * methods then push the result or an error into whichever emitter was stored last. Enrollment uses
 * the helper's getCipher, while retrieval builds the cipher from stored state through
 * getCipherFor. Saving authenticates first, then takes the given credentials or collects them from
 * the credentials screen, and encrypts them with the unlocked cipher.
 */
package md.medici.medici.utils.biometric

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.Optional
import javax.crypto.Cipher
import com.petarmarijanovic.rxactivityresult.RxActivityResult
import md.medici.medici.data.dto.ConfirmedCredentials
import md.medici.medici.main.settings.credentials.CredentialsActivity
import md.medici.medici.utils.AppException
import md.medici.medici.utils.MainThreadExecutor
import com.medici.R

@TargetApi(Build.VERSION_CODES.M)
class BiometricAuthenticatorImpl(
    val activity: FragmentActivity,
    private val cipherStorage: CipherStorage,
    private val cipherHelper: CipherHelper,
) : BiometricPrompt.AuthenticationCallback(), BiometricAuthenticator {

    /**
     * The prompt reports back to this object's overrides below, with callbacks run through
     * MainThreadExecutor.
     */
    private val biometricPrompt =
        BiometricPrompt(activity, MainThreadExecutor(), this)

    /**
     * Replaced on every subscription, so only the latest subscriber receives prompt results.
     */
    private lateinit var emitter: ObservableEmitter<Optional<BiometricPrompt.CryptoObject>>
    private var rollback: (() -> Unit)? = null
    /**
     * Wall-clock milliseconds of the last failed attempt; it stays 0 until the first failure.
     */
    private var lastFail = 0L

    override fun authenticateFingerprint(
        context: Context,
        onRollback: () -> Unit
    ): Observable<Cipher> {
        // A success that carries no crypto object or cipher throws inside map and reaches the
        // subscriber as onError.
        return authenticate(onRollback, true).map { it.get().cipher!! }
    }

    override fun getCredentialsAuthenticated(context: Context): Observable<ConfirmedCredentials> {
        // There is no rollback, and generate is false, so the cipher comes from stored state
        // rather than the enrollment path.
        return authenticate(null, false)
            .map { it.get().cipher!! }
            .map {
                // A null result from storage is turned into a LocalError with a readable message.
                cipherStorage.getCredentials(it) ?: throw AppException.LocalError(activity.getString(
                    R.string.credentials_unable_to_retrieve))
            }
    }

    override fun saveCredentialsAuthenticated(
        context: Context,
        credentials: ConfirmedCredentials?,
        activityResult: RxActivityResult,
        onRollback: () -> Unit
    ): Observable<Unit> {
        return authenticateFingerprint(context, onRollback)
            .flatMap { cipher ->
                (if (credentials == null) {
                    // The entered credentials come back as a serializable extra keyed by the class name
                    val extraKey = ConfirmedCredentials::class.java.simpleName
                    // The credentials screen is only launched when no credentials were passed in.
                    activityResult.start(CredentialsActivity.createIntent(context))
                        .filter { result ->
                            val intent: Intent? = result.data
                            val received = if (intent != null && intent.hasExtra(extraKey) &&
                                intent.getSerializableExtra(extraKey) != null)
                                intent.getSerializableExtra(extraKey) as ConfirmedCredentials
                            else null
                            // Results without a non-null credentials extra are dropped here, so
                            // nothing reaches the save step for them.
                            received != null
                        }
                        .map { result ->
                            val intent: Intent = result.data
                            val received = if (intent.hasExtra(extraKey) &&
                                intent.getSerializableExtra(extraKey) != null)
                                intent.getSerializableExtra(extraKey) as ConfirmedCredentials
                            else null
                            // This cannot be null, because the filter above already let through
                            // only results carrying the extra.
                            received!!
                        }
                        .toObservable()
                } else Observable.just(credentials))
                    .map { cipher to it }
            }
            .map { cipherStorage.saveCredentials(it.first, it.second) }
    }

    private fun authenticate(
        onRollback: (() -> Unit)?,
        generate: Boolean
    ): Observable<Optional<BiometricPrompt.CryptoObject>> {
        // Nothing runs until subscription, and each subscription overwrites rollback and emitter
        // for the callbacks.
        return Observable.create {
            rollback = onRollback
            emitter = it
            // If getCryptoObject throws inside create, the exception reaches the subscriber as
            // onError and the prompt is never shown.
            biometricPrompt.authenticate(promptInfo(generate), getCryptoObject(generate))
        }
    }

    /**
     * Both a thrown exception and a null cipher run the rollback before failing, so the caller can
     * undo its own state.
     */
    private fun getCryptoObject(generate: Boolean): BiometricPrompt.CryptoObject {
        val cipher = try {
            if (generate) cipherHelper.getCipher()
            else cipherHelper.getCipherFor(cipherStorage)
        } catch (e: Exception) {
            rollback?.invoke()
            throw e
        } ?: run {
            rollback?.invoke()
            throw AppException.LocalError(activity.getString(R.string.cannot_access_keys))
        }
        return BiometricPrompt.CryptoObject(cipher)
    }

    /**
     * generate selects the enrollment title and subtitle; otherwise the login texts are used. The
     * description and the cancel button are the same in both cases.
     */
    private fun promptInfo(generate: Boolean) =
        BiometricPrompt.PromptInfo.Builder().run {
            setTitle(activity.getString(
                if (generate) R.string.enable_fingerprint else R.string.fingerprint_login))
            setSubtitle(activity.getString(
                if (generate) R.string.confirm_fingerprint
                else R.string.fingerprint_login_description))
            setDescription(activity.getString(R.string.confirm_fingerprint_description))
            setNegativeButtonText(activity.getString(R.string.cancel))
            build()
        }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // A missing crypto object becomes an empty Optional rather than null.
        emitter.onNext(Optional.ofNullable(result.cryptoObject))
        emitter.onComplete()
    }

    override fun onAuthenticationFailed() {
        // This is read by onAuthenticationError to decide whether an error is suppressed.
        lastFail = System.currentTimeMillis()
    }

    /**
     * User cancel and the negative button never produce an error. For example, with a failure at
     * t=10000 and an error at t=11500, the gap of 1500 is at most 2200, so no error is emitted.
     * Rollback and completion run in every case.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // Errors arriving shortly after a failed attempt are not reported
        if (errorCode != BiometricPrompt.ERROR_USER_CANCELED &&
            errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON &&
            System.currentTimeMillis() - lastFail > 2200L)
            emitter.tryOnError(AppException.BiometricError(errorCode, errString.toString()))
        rollback?.invoke()
        emitter.onComplete()
    }
}
