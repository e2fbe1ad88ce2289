/*
 * Reports whether the custom-rate billing feature was shown. Observable.just reads storage once,
 * when execute is called. The == true comparison turns a null flag into false.
 */
package md.medici.medici.data.useCases.customRates

import io.reactivex.Observable

import javax.inject.Inject

import md.medici.medici.data.storage.UserDataStorage
import md.medici.medici.data.useCases.UseCaseHandler

class CustomRateFeatureShownHandler @Inject constructor(private val userDataStorage: UserDataStorage) : UseCaseHandler<Observable<Boolean>, CheckCustomRateFeatureShown> {

  override fun execute(useCase: CheckCustomRateFeatureShown): Observable<Boolean> =
      Observable.just(userDataStorage.customRateBillingFeatureShown == true)
}
