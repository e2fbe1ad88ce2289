/*
 * Supplies pharmacy search results to the pharmacy picker. It runs the injected lookup use case
 * and wraps each pharmacy as a prediction for the shared address view model.
 */
package md.medici.medici.main.pharmacy

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.analytics.AnalyticsHandler
import md.medici.medici.data.useCases.pharmacy.GetPharmacies
import md.medici.medici.data.useCases.pharmacy.GetPharmaciesHandler
import md.medici.medici.main.address.BaseAddressViewModel
import md.medici.medici.main.address.PredictionResult
import timber.log.Timber

class PharmacyViewModel @Inject constructor(
    private val getPharmaciesHandler: GetPharmaciesHandler,
    override val analyticsHandler: AnalyticsHandler
) : BaseAddressViewModel(analyticsHandler) {
    fun getDosespotPharmacies(zipCode: String, searchText: String?): Observable<List<PredictionResult>> {
        // Failures are logged as warnings and replaced by an empty list, so subscribers see no
        // results instead of an error.
        return getPharmaciesHandler.execute(GetPharmacies(zipCode, searchText))
            .doOnError { Timber.w(it, "Unable to find pharmacy") }
            .onErrorReturnItem(emptyList())
            .map { it.map { p -> PredictionResult.PharmacyResult(p) } }
    }
}
