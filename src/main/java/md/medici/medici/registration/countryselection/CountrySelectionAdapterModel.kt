/*
 * Builds the adapter items once, at construction. Each country code becomes a CountryItemViewModel
 * sharing the same onClick. Each is then wrapped in a CountrySelectionLayout, keeping input order.
 */
package md.medici.medici.registration.countryselection

import md.medici.medici.data.dto.CountryCode
import md.medici.medici.utils.recyclerView.AdapterModel

class CountrySelectionAdapterModel(
  countryCodes: List<CountryCode>,
  onClick: (CountryCode) -> Unit,
) : AdapterModel<CountrySelectionLayout> {

  override val items: Array<CountrySelectionLayout> = countryCodes
    .map { countryCode -> CountryItemViewModel(countryCode, onClick) }
    .map { viewmodel -> CountrySelectionLayout(viewmodel) }
    .toTypedArray()
}
