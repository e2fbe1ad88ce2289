/*
 * Pairs a CountryItemViewModel with its row layout id so the shared adapter can find an inflater
 * for it. The companion's inflate maps a layout id to a function that builds the matching view
 * binding. Only item_registration_country is handled; any other id throws
 * UnsupportedOperationException at lookup time.
 */
package md.medici.medici.registration.countryselection

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

import com.medici.R

import md.medici.medici.binding.ItemRegistrationCountryBinding
import md.medici.medici.utils.recyclerView.ViewModelHolder
import md.medici.medici.utils.recyclerView.LayoutIdProvider

class CountrySelectionLayout(override val viewModel: CountryItemViewModel) :
  LayoutIdProvider,
  ViewModelHolder {

  override val layoutId = R.layout.item_registration_country

  companion object {
    fun inflate(@LayoutRes layoutId: Int): ((
      inflater: LayoutInflater,
      parent: ViewGroup,
      attachToParent: Boolean,
    ) -> ViewBinding) {
      when (layoutId) {
        R.layout.item_registration_country -> {
          // The returned lambda defers inflation until the adapter supplies inflater, parent and
          // attach flag.
          return { inflator, parent, attachToParent ->
            ItemRegistrationCountryBinding.inflate(
              inflator,
              parent,
              attachToParent,
            )
          }
        }
        else -> throw UnsupportedOperationException("$layoutId is not a supported type")
      }
    }
  }
}
