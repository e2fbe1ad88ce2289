/*
 * Contract for fingerprint-gated work returned as Observables: one yields a Cipher, one stores
 * ConfirmedCredentials, and one reads them back. It is marked for API 23 and above.
 */
package md.medici.medici.utils.biometric

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import io.reactivex.Observable
import javax.crypto.Cipher
import com.petarmarijanovic.rxactivityresult.RxActivityResult
import md.medici.medici.data.dto.ConfirmedCredentials

@TargetApi(Build.VERSION_CODES.M)
interface BiometricAuthenticator {

    fun authenticateFingerprint(context: Context, onRollback: () -> Unit): Observable<Cipher>

    fun saveCredentialsAuthenticated(
        context: Context,
        credentials: ConfirmedCredentials?,
        activityResult: RxActivityResult,
        onRollback: () -> Unit
    ): Observable<Unit>

    fun getCredentialsAuthenticated(context: Context): Observable<ConfirmedCredentials>
}
