/*
 * Screen that lists the active countries and reports the user's choice. initView sets up a
 * vertical RecyclerView and fetches countries through the view model. On the main thread, it gives
 * the adapter a fresh CountrySelectionAdapterModel for each emitted list. A tap first logs a
 * CountrySelected event, then forwards the code to the host activity if it implements
 * CountrySelectionListener; otherwise only the event is logged.
 */
package md.medici.medici.registration.countryselection

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.medici.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import md.medici.medici.MediciFragment
import md.medici.medici.analytics.ScreenViewType
import md.medici.medici.analytics.TrackedEvent
import md.medici.medici.binding.FragmentCountrySelectionBinding
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.utils.isPractitionersFlavor
import md.medici.medici.utils.Title
import md.medici.medici.utils.recyclerView.MediciAdapter
import md.medici.medici.utils.TitleProvider

class CountrySelectionFragment :
  MediciFragment<FragmentCountrySelectionBinding, CountrySelectionViewModel>(
    CountrySelectionViewModel::class.java,
    FragmentCountrySelectionBinding::inflate,
  ),
  TitleProvider {
  private val adapter = MediciAdapter<CountrySelectionLayout>(CountrySelectionLayout::inflate)

  /**
   * Resolved on every access, so it is null while detached or when the activity lacks the
   * interface.
   */
  private val listener: CountrySelectionListener?
    get() = activity as? CountrySelectionListener

  override val title: Title
    get() = Title.PlainText(getString(R.string.country))

  private fun onCountryClicked(countryCode: CountryCode) {
    viewModel.onTrackEvent(event = TrackedEvent.CountrySelected(countryCode = countryCode))
    listener?.onCountrySelected(countryCode)
  }

  override fun initView() {
    // The title is shown only in the practitioners flavor.
    if (isPractitionersFlavor()) {
      binding.titleTextView.visibility = View.VISIBLE
    }

    binding.countriesRecyclerView.layoutManager =
      LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
    binding.countriesRecyclerView.adapter = adapter
    // Results move to the main thread before touching the adapter, and the subscription is tied to
    // disposables.
    viewModel.fetchCountries(errorHandler)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { countryCodes ->
        adapter.update(
          adapterModel = CountrySelectionAdapterModel(
            countryCodes = countryCodes,
            onClick = this::onCountryClicked,
          )
        )
      }
      .addTo(disposables)
  }

  override fun onResume() {
    super.onResume()
    // Reported on every resume, not only on first display.
    viewModel.onScreenShown(screenType = ScreenViewType.SELECT_COUNTRY)
  }
}
