/*
 * Runs an address lookup screen. Typed text is debounced and turned into autocomplete prediction
 * requests, and the results are pushed into the view model's predictions stream. Picking a
 * prediction fetches its location and finishes with RESULT_OK, carrying the Location and an
 * AddressSource. Manual entry opens ManualAddressActivity and passes its Location back the same
 * way. Every subscription is added to disposables.
 */
package md.medici.medici.main.address

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.widget.textChangeEvents
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.util.Optional
import md.medici.medici.analytics.ScreenViewType
import md.medici.medici.binding.AddressBinding
import md.medici.medici.data.dto.AddressSource
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.Location
import md.medici.medici.main.address.manualAddress.ManualAddressActivity
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.debounceInput

@SuppressLint("CheckResult")
class AddressActivity : BaseAddressActivity<AddressBinding, AddressViewModel>(
    AddressViewModel::class.java,
    AddressBinding::inflate
), AddressActions {

    override val searchTextHintRes: Int
        get() = R.string.search_for_address

    /**
     * The error handler is attached to each lookup, so it acts per query inside switchMap rather
     * than on the outer text stream.
     */
    private fun loadPredictions(text: String): Observable<List<PredictionResult>> {
        return viewModel.loadAutocompletePredictions(text, countryCode)
            .catchErrorJustComplete(errorHandler)
    }

    override val backButton: View
        get() = binding.backButton

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override val allowManual: Boolean
        get() = true

    override fun setEditTextHintsAndTexts() {
        binding.searchText.setHint(searchTextHintRes)
    }

    @SuppressLint("CheckResult")
    override fun subscribeTextChanges() {
        // Repeated identical text is dropped by distinctUntilChanged. switchMap discards the
        // previous lookup when new text arrives, so only the latest query's predictions reach
        // viewModel.predictions.
        binding.searchText.textChangeEvents()
            .debounceInput()
            .distinctUntilChanged()
            .switchMap { loadPredictions(it.text.toString()) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(viewModel.predictions::onNext)
            .addTo(disposables)
    }

    override fun selectPredictionResult(result: PredictionResult) {

        // Only AutoCompleteResult items are accepted here; any other PredictionResult fails this
        // cast.
        viewModel.fetchLocation((result as PredictionResult.AutoCompleteResult).autoComplete)
            .catchErrorJustComplete(errorHandler)
            .subscribe {
                finishWithResult(it, AddressSource.GOOGLE)
            }
            .addTo(disposables)
    }

    private fun finishWithResult(location: Location, source: AddressSource) {
        // Extras are keyed by each class's simple name, so the receiving screen must read them
        // with the same keys.
        val intent = Intent()
            .putExtra(Location::class.java.simpleName, location)
            .putExtra(AddressSource::class.java.simpleName, source)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun enterAddressManually() {
        val intent = Intent(this, ManualAddressActivity::class.java)
            .putExtra(CountryCode::class.java.simpleName, countryCode)

        // Results without data are filtered out, so nothing below runs and this screen stays open.
        activityResult.start(intent)
            .filter { it.data != null }
            .map {
                // Both the key's presence and a non-null value are required before the cast below.
                val hasLocation = it.data.hasExtra(Location::class.java.simpleName)
                        && it.data.getSerializableExtra(Location::class.java.simpleName) != null
                if (hasLocation) {
                    Optional.of(it.data.getSerializableExtra(Location::class.java.simpleName) as Location)
                } else {
                    Optional.empty<Location>()
                }
            }
            .toObservable()
            .subscribe {
                if (it.isPresent) {
                    finishWithResult(it.get(), AddressSource.MANUAL)
                } else {
                    // Manual entry returned no location, so this screen closes without setResult
                    // and the caller gets Android's default RESULT_CANCELED.
                    finish()
                }
            }
            .addTo(disposables)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from ManualAddressActivity, so the screen
        // view can be reported more than once.
        viewModel.onScreenShown(ScreenViewType.ADDRESS_LOOKUP)
    }
}
