/*
 * Supplies the active country list to the selection screen. Through AnalyticsHolder, it also
 * exposes the analytics handler used for screen and event tracking.
 */
package md.medici.medici.registration.countryselection

import androidx.lifecycle.ViewModel

import io.reactivex.Observable

import javax.inject.Inject

import md.medici.medici.analytics.AnalyticsHandler
import md.medici.medici.analytics.AnalyticsHolder
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.useCases.activeCountries.FetchActiveCountries
import md.medici.medici.data.useCases.activeCountries.FetchActiveCountriesHandler
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete

class CountrySelectionViewModel @Inject constructor(
  override val analyticsHandler: AnalyticsHandler,
  private val fetchActiveCountriesHandler: FetchActiveCountriesHandler,
) : ViewModel(), AnalyticsHolder {
  /**
   * Builds a new FetchActiveCountries request on every call. The caller's errorHandler goes only
   * to the error step and is not kept by the view model.
   */
  fun fetchCountries(errorHandler: ErrorHandler): Observable<List<CountryCode>> {
    return fetchActiveCountriesHandler.execute(FetchActiveCountries())
      .catchErrorJustComplete(errorHandler)
  }
}
