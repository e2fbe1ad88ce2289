/*
 * Callback the fragment's host activity may implement to receive the chosen country.
 */
package md.medici.medici.registration.countryselection

import md.medici.medici.data.dto.CountryCode

interface CountrySelectionListener {
  fun onCountrySelected(countryCode: CountryCode)
}
