/*
 * Answers fingerprint checks through FingerprintManagerCompat and builds authenticators from the
 * injected cipher storage and helper. isFingerprintAvailable needs both detected hardware and at
 * least one enrolled fingerprint.
 */
package md.medici.medici.utils.biometric

import android.content.Context
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.FragmentActivity

class FingerprintProviderImpl(
    private val cipherStorage: CipherStorage,
    private val cipherHelper: CipherHelper
) : FingerprintProvider {

    override fun isFingerprintAvailable(context: Context): Boolean {
        return FingerprintManagerCompat.from(context).run {
            isHardwareDetected && hasEnrolledFingerprints()
        }
    }

    override fun hasEnrolledFingerprints(context: Context): Boolean {
        return FingerprintManagerCompat.from(context).isHardwareDetected
    }

    override fun createAuthenticator(activity: FragmentActivity): BiometricAuthenticator {
        // Each call builds a new authenticator, but every one shares the same storage and helper
        // instances.
        return BiometricAuthenticatorImpl(activity, cipherStorage, cipherHelper)
    }
}
