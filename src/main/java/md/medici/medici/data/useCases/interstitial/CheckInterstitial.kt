package md.medici.medici.data.useCases.interstitial

import io.reactivex.Observable
import md.medici.medici.data.dto.Interstitial
import md.medici.medici.data.useCases.UseCase

/**
 * Asks whether the fingerprint interstitial is due; the handler emits it or completes empty.
 */
class CheckInterstitial : UseCase<Observable<Interstitial>>
