/*
 * Applies biometric-enrollment invalidation to a key spec builder only on API 24+, where
 * setInvalidatedByBiometricEnrollment exists; older versions get the builder back unchanged.
 */
package md.medici.medici.utils.biometric

import android.annotation.SuppressLint
import android.os.Build
import android.security.keystore.KeyGenParameterSpec

object KeyGenParameterSpecs {
    @SuppressLint("InlinedApi")
    fun withBiometricEnrollmentInvalidation(
        spec: KeyGenParameterSpec.Builder,
        invalidate: Boolean
    ): KeyGenParameterSpec.Builder {
        if (Build.VERSION.SDK_INT >= 24) {
            return spec.setInvalidatedByBiometricEnrollment(invalidate)
        }
        return spec
    }
}
