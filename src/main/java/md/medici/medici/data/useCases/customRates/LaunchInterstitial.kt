package md.medici.medici.data.useCases.customRates

import android.content.Intent
import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

/**
 * Asks for the intent of the custom-rate interstitial screen.
 */
class LaunchInterstitial : UseCase<Observable<Intent>>
