/*
 * Handles UpdateFlexibleConsultRate by returning an empty Observable. It completes without
 * emitting an Intent, and the uid it carries is not read.
 */
package md.medici.medici.data.useCases.customRates

import android.content.Intent

import io.reactivex.Observable

import javax.inject.Inject

import md.medici.medici.data.useCases.UseCaseHandler

class UpdateFlexibleConsultRateHandler
@Inject constructor() : UseCaseHandler<Observable<Intent>, UpdateFlexibleConsultRate> {

  override fun execute(useCase: UpdateFlexibleConsultRate): Observable<Intent> {

    return Observable.empty()
  }
}
