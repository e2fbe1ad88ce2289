/*
 * Records that the interstitial was shown, which stops CheckInterstitialHandler from emitting it
 * again.
 */
package md.medici.medici.data.useCases.interstitial

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.storage.UserDataStorage
import md.medici.medici.data.useCases.UseCaseHandler

class ReadInterstitialHandler @Inject constructor(private val userDataStorage: UserDataStorage)
    : UseCaseHandler<Observable<Unit>, ReadInterstitial> {

    override fun execute(useCase: ReadInterstitial): Observable<Unit> {
        // Written eagerly in execute, so the flag is set even if nothing subscribes.
        userDataStorage.fingerprintInterstitialShown = true

        return Observable.just(Unit)
    }
}
