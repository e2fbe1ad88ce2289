/*
 * Row model for one country in the selection list. bind sets the row's text to the country's name
 * resource and its image to the flag resource. It then makes a tap on the row's root pass this
 * country to onClick.
 */
package md.medici.medici.registration.countryselection

import md.medici.medici.data.dto.CountryCode
import md.medici.medici.binding.ItemRegistrationCountryBinding
import md.medici.medici.utils.extensions.flagRes
import md.medici.medici.utils.extensions.nameRes
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.recyclerView.ViewBinder

class CountryItemViewModel(
  val countryCode: CountryCode,
  val onClick: (CountryCode) -> Unit,
) : ViewBinder<ItemRegistrationCountryBinding> {

  override fun bind(binding: ItemRegistrationCountryBinding) = with(binding) {
    textView.setText(countryCode.nameRes())
    imageView.setImageResource(countryCode.flagRes)
    binding.setRootOnClickListener { onClick(countryCode) }
  }
}
