/*
 * Decides whether to show one preset Interstitial. execute emits it once only when fingerprints
 * are enrolled, cipherHelper holds no key, the stored shown flag is not true and the authorized
 * launch count is above one; otherwise it completes empty. ReadInterstitialHandler sets that flag,
 * and after that this handler stops emitting.
 */
package md.medici.medici.data.useCases.interstitial

import android.content.Context
import com.medici.R
import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.Interstitial
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.storage.UserDataStorage
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.resultDialog.ImageSize
import md.medici.medici.utils.biometric.CipherHelper
import md.medici.medici.utils.biometric.FingerprintProvider

class CheckInterstitialHandler @Inject constructor(private val context: Context,
                                                   private val cipherHelper: CipherHelper,
                                                   private val biometricProvider: FingerprintProvider,
                                                   private val appDataStorage: AppDataStorage,
                                                   private val userDataStorage: UserDataStorage)
    : UseCaseHandler<Observable<Interstitial>, CheckInterstitial> {

    // The first constructor parameter of Interstitial keeps its default value
    private val interstitial: Interstitial by lazy {
        // Built on first access and then reused, so the strings come from the context as it was at
        // that moment.
        Interstitial(imageSize = ImageSize.SMALL,
                title = context.getString(R.string.interstitial_title),
                message = context.getText(R.string.interstitial_message),
                footer = context.getString(R.string.interstitial_footer),
                mainAction = context.getString(R.string.interstitial_main_action),
                secondaryAction = context.getString(R.string.interstitial_secondary_action),
                imageRes = R.drawable.ic_interstitial)
    }

    /**
     * This is a getter, so both checks run again on every execute call.
     */
    private val needInterstitial
        get() = biometricProvider.hasEnrolledFingerprints(context) &&
                !cipherHelper.hasKey()

    override fun execute(useCase: CheckInterstitial): Observable<Interstitial> {
        if (!needInterstitial) {
            return Observable.empty()
        }

        // The flag is read when execute is called, but the launch count only at subscription. A
        // null flag counts as not shown, so a launch count of 2 emits the interstitial and a count
        // of 1 emits nothing.
        return Observable.just(userDataStorage.fingerprintInterstitialShown ?: false)
                .filter { !it && appDataStorage.authorizedLaunchCount > 1 }
                .map { interstitial }
    }
}
