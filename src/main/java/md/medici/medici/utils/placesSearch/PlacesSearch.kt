/*
 * Declares the place lookup operations. A prediction or a typed name can be resolved to a
 * Location, and predictions can be listed for a phrase with optional type-filter, type-list and
 * country restrictions.
 */
package md.medici.medici.utils.placesSearch

import android.content.Context
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import io.reactivex.Observable
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.Location

interface PlacesSearch {
    /**
     * Prediction lookups reject partial addresses unless the caller opts out, while name lookups
     * make the caller choose.
     */
    fun getLocation(
        context: Context,
        prediction: AutocompletePrediction,
        expectFullAddress: Boolean = true
    ): Observable<Location>
    fun getLocation(
        context: Context,
        locationName: String,
        expectFullAddress: Boolean
    ): Observable<Location>

    fun loadAutocompletePredictions(
        phrase: String,
        typeFilter: TypeFilter? = null,
        types: List<Place.Type> = emptyList(),
        countryCode: CountryCode? = null
    ): Observable<List<AutocompletePrediction>>
}
