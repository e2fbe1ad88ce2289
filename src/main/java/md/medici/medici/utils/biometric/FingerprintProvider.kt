/*
 * Checks fingerprint support for a Context and builds an authenticator bound to a
 * FragmentActivity.
 */
package md.medici.medici.utils.biometric

import android.content.Context
import androidx.fragment.app.FragmentActivity

interface FingerprintProvider {
    fun isFingerprintAvailable(context: Context): Boolean
    fun hasEnrolledFingerprints(context: Context): Boolean

    fun createAuthenticator(activity: FragmentActivity): BiometricAuthenticator
}
