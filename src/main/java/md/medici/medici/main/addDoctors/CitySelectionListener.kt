/*
 * Callbacks from city search rows: one for the current-location row, one for a tapped prediction.
 */
package md.medici.medici.main.addDoctors

import com.google.android.libraries.places.api.model.AutocompletePrediction
import md.medici.medici.data.dto.Location

interface CitySelectionListener {

    fun selectedCurrentCity(location: Location)
    fun selectedCity(result: AutocompletePrediction)

}
