/*
 * Builds the rows of the city search list: an optional current-city button followed by one
 * bold-prefix row per autocomplete prediction, in the order given. Each row's click forwards to
 * the listener, with the known current location or with the tapped prediction. The typed phrase
 * goes to every prediction row so that row can bold the matching start.
 */
package md.medici.medici.main.addDoctors

import com.google.android.libraries.places.api.model.AutocompletePrediction
import java.util.Optional
import md.medici.medici.data.dto.Location
import md.medici.medici.main.addDoctors.CitySearchItemLayout.BoldTextLayout
import md.medici.medici.main.addDoctors.CitySearchItemLayout.CurrentCityLayout
import md.medici.medici.utils.recyclerView.AdapterModel
import md.medici.medici.utils.recyclerView.models.ButtonViewModel
import md.medici.medici.utils.recyclerView.models.StartWithBoldTextViewModel

class CitySearchAdapterModel(currentCity: Optional<Location>, cities: List<AutocompletePrediction>, phrase: String,
                             listener: CitySelectionListener) :
    AdapterModel<CitySearchItemLayout> {
    /**
     * Fixed at construction; a new search phrase or result list needs a new model.
     */
    override val items: Array<CitySearchItemLayout>

    init {
        // The current city row, if known, comes before the search results
        val hasPosition: Array<CitySearchItemLayout> =
            if (currentCity.isPresent)
                arrayOf(
                    CurrentCityLayout(ButtonViewModel {
                        listener.selectedCurrentCity(currentCity.get())
                    })
                )
            else emptyArray()
        // For example, a known current city and three predictions give four items, with the
        // current-city row at index 0.
        items = hasPosition + cities.map { result ->
            val model = StartWithBoldTextViewModel(result.getFullText(null).toString(), phrase, {
                listener.selectedCity(result)
            })
            BoldTextLayout(model)
        }
    }
}
