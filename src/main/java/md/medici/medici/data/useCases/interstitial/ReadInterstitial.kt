/*
 * A request to mark the given interstitial as read; its handler ignores that value.
 */
package md.medici.medici.data.useCases.interstitial

import io.reactivex.Observable
import md.medici.medici.data.dto.Interstitial
import md.medici.medici.data.useCases.UseCase

class ReadInterstitial(
        val interstitial: Interstitial
) : UseCase<Observable<Unit>>
