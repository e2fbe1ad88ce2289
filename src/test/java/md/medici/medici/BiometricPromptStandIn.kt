// Stands in for the device's biometric prompt (android.hardware.biometrics.BiometricPrompt shows the system's fingerprint UI); a Robolectric shadow.
package md.medici.medici

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt
import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal
import java.util.concurrent.Executor
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager

/**
 * Stand-in for the device's biometric prompt. Robolectric's own shadow answers a success without the
 * crypto object that the prompt was shown for, where the device hands that object back, authorized by
 * the fingerprint for its one keystore operation. This one keeps the object and, on [touch], authorizes
 * the [KeystoreStandIn] operation that was started for it and hands it back. [installSensor] gives the
 * device a fingerprint sensor and an empty keystore, [enrolFinger] a finger enrolled on it. Tests use it
 * with `@Config(shadows = [BiometricPromptStandIn::class])`.
 */
@Implements(BiometricPrompt::class)
class BiometricPromptStandIn {

    private class Session(val crypto: BiometricPrompt.CryptoObject, val operation: KeystoreStandIn.Operation?,
                          val executor: Executor, val callback: BiometricPrompt.AuthenticationCallback)

    @Implementation
    protected fun authenticate(crypto: BiometricPrompt.CryptoObject, cancel: CancellationSignal, executor: Executor,
                               callback: BiometricPrompt.AuthenticationCallback) {
        val started = Session(crypto, KeystoreStandIn.lastOperation, executor, callback)
        session = started
        cancel.setOnCancelListener {
            if (session === started) {
                session = null
                executor.execute { callback.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_CANCELED, "Cancelled") }
            }
        }
    }

    companion object {
        @Volatile
        private var session: Session? = null

        /** Whether a prompt is shown, waiting for a finger. */
        val isShown: Boolean get() = session != null

        /** The enrolled finger touches the sensor of the prompt shown. */
        fun touch() {
            val shown = session ?: error("No biometric prompt is shown")
            session = null
            shown.operation?.authorized = true
            shown.executor.execute {
                shown.callback.onAuthenticationSucceeded(
                    BiometricPrompt.AuthenticationResult(shown.crypto, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC))
            }
        }

        /** Gives the device a fingerprint sensor with no finger enrolled yet, and an empty keystore. */
        fun installSensor(context: Context) {
            shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
            sensor(context).setIsHardwareDetected(true)
            KeystoreStandIn.install()
            session = null
        }

        /** The user enrols a finger on the sensor, as the device's settings let them. */
        fun enrolFinger(context: Context) = sensor(context).setDefaultFingerprints(1)

        private fun sensor(context: Context) =
            Shadow.extract<ShadowFingerprintManager>(context.getSystemService(FingerprintManager::class.java))
    }
}
