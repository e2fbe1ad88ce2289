/*
 * Backs an address search screen with Places lookups. It turns typed text into address
 * autocomplete predictions for one country, and it resolves a chosen prediction to a location.
 */
package md.medici.medici.main.address

import android.content.Context
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.TypeFilter
import io.reactivex.Observable
import md.medici.medici.analytics.AnalyticsHandler
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.Location
import md.medici.medici.utils.placesSearch.PlacesSearch
import javax.inject.Inject
import timber.log.Timber

class AddressViewModel @Inject constructor(
    private val context: Context,
    private val placesSearch: PlacesSearch,
    override val analyticsHandler: AnalyticsHandler,
) : BaseAddressViewModel(analyticsHandler) {

    /**
     * Delegates to PlacesSearch with the injected context, and any error reaches the caller.
     */
    fun fetchLocation(prediction: AutocompletePrediction): Observable<Location> =
        placesSearch.getLocation(context, prediction)

    /**
     * Failures are logged and replaced by an empty list, so the stream never errors from here.
     * Each prediction is wrapped as an AutoCompleteResult.
     */
    fun loadAutocompletePredictions(phrase: String, countryCode: CountryCode): Observable<List<PredictionResult>> {
        return placesSearch
            .loadAutocompletePredictions(phrase, TypeFilter.ADDRESS, countryCode = countryCode)
            .doOnError { e -> Timber.w(e, "Cannot complete autocomplete") }
            .onErrorReturnItem(emptyList())
            .map { it.map { PredictionResult.AutoCompleteResult(it) } }
    }
}
