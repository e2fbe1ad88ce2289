/*
 * Handles LaunchInterstitial by returning an empty Observable. Subscribers get completion with no
 * Intent, and the use case's contents are never read.
 */
package md.medici.medici.data.useCases.customRates

import android.content.Intent

import io.reactivex.Observable

import javax.inject.Inject

import md.medici.medici.data.useCases.UseCaseHandler

class LaunchInterstitialHandler @Inject constructor() : UseCaseHandler<Observable<Intent>, LaunchInterstitial> {

  override fun execute(useCase: LaunchInterstitial): Observable<Intent> {
    return Observable.empty()
  }
}
