/*
 * Builds the address list rows once, at construction. Each PredictionResult becomes a two-line
 * place row that calls selectPredictionResult when tapped, and an optional trailing button calls
 * enterAddressManually.
 */
package md.medici.medici.main.address

import com.medici.R
import md.medici.medici.utils.recyclerView.AdapterModel
import md.medici.medici.utils.recyclerView.models.AutocompletePlaceViewModel
import md.medici.medici.utils.recyclerView.models.TextButtonViewModel

class AddressViewAdapterModel(
    locations: List<PredictionResult>,
    listener: AddressActions,
    allowsManualEntry: Boolean = true
) : AdapterModel<AddressItemLayout> {

    override val items = mutableListOf<AddressItemLayout>().apply {
        locations.forEachIndexed { index, it ->
            val id = when (index) {
               0 -> R.id.location_search_result_0
               1 -> R.id.location_search_result_1
               2 -> R.id.location_search_result_2
               3 -> R.id.location_search_result_3
               4 -> R.id.location_search_result_4
               else -> R.id.location_search_result
            }

            add(
                when (it) {
                    is PredictionResult.AutoCompleteResult -> {
                        val autocompletePrediction = it.autoComplete
                        AutocompletePlaceViewModel(
                            id,
                            firstLine = autocompletePrediction.getPrimaryText(null).toString(),
                            secondLine = autocompletePrediction.getSecondaryText(null).toString()
                        ) { listener.selectPredictionResult(it) }
                    }
                    is PredictionResult.PharmacyResult -> {
                        val pharmacy = it.pharmacy
                        AutocompletePlaceViewModel(
                            id,
                            firstLine = pharmacy.name.orEmpty(),
                            secondLine = "${pharmacy.address1}, ${pharmacy.city}, ${pharmacy.state}"
                        ) { listener.selectPredictionResult(it) }
                    }
                }.let(AddressItemLayout::AutocompleteItemLayout)
            )
        }
        // The button is added after all predictions, so it is always the last row. Three
        // predictions give four items.
        if (allowsManualEntry) {
            add(TextButtonViewModel(R.id.address_button, R.string.enter_address_manually) { listener.enterAddressManually() }
                .let(AddressItemLayout::ButtonItemLayout))
        }
    }
        .toTypedArray()
}
