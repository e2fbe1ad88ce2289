/*
 * Lets the user pick a pharmacy by zip code and name, reusing the address search screen of its
 * base class with manual entry turned off. Changes to both fields are combined, debounced and
 * turned into pharmacy lookups through the view model, which feed the shared predictions stream.
 * Choosing a prediction returns the pharmacy to the caller as an activity result and closes the
 * screen.
 */
package md.medici.medici.main.pharmacy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.widget.textChanges
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import md.medici.medici.data.dto.Pharmacy
import md.medici.medici.binding.ActivityPharmacyBinding
import md.medici.medici.main.address.AddressActions
import md.medici.medici.main.address.BaseAddressActivity
import md.medici.medici.main.address.PredictionResult
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.debounceInput

class PharmacyActivity : BaseAddressActivity<ActivityPharmacyBinding, PharmacyViewModel>(
    PharmacyViewModel::class.java,
    ActivityPharmacyBinding::inflate
), AddressActions {

    override val allowManual: Boolean
        get() = false

    private val zipCode by lazy { intent.getStringExtra(ARG_ZIP) }

    @StringRes
    override val searchTextHintRes: Int = R.string.pharmacy_name

    @StringRes
    private val zipHintRes: Int = R.string.zip_code_required

    override fun enterAddressManually() = Unit

    override val backButton: View get() = binding.backButton

    override val recyclerView: RecyclerView get() = binding.recyclerView

    /**
     * The cast expects every prediction to be a PharmacyResult, which is what PharmacyViewModel
     * produces; any other subtype throws ClassCastException.
     */
    override fun selectPredictionResult(result: PredictionResult) {
        finishWithResult((result as PredictionResult.PharmacyResult).pharmacy)
    }

    override fun setEditTextHintsAndTexts() {
        binding.zipText.setHint(zipHintRes)
        binding.searchText.setHint(searchTextHintRes)

        // The zip field is prefilled only when the extra is non-null and non-empty.
        zipCode.takeIf { it?.isNotEmpty() ?: false }?.let {
            binding.zipText.setText(it)
        }
    }

    override fun subscribeTextChanges() {
        // combineLatest emits only once both fields have emitted, and switchMap drops an in-flight
        // lookup when newer input arrives.
        Observables.combineLatest(
            binding.zipText.textChanges(),
            binding.searchText.textChanges()
        ).map { it.first.toString() to it.second.toString() }
            .debounceInput()
            .distinctUntilChanged()
            .switchMap {
                // Search only once a full zip code has been entered
                if (it.first.length >= 5) {
                    loadDosespotPharmacies(
                        zipCode = it.first,
                        searchText = it.second.takeIf { search -> search.length > 2 }
                    )
                } else {
                    // A zip shorter than five characters clears the list; for example, "1234"
                    // shows nothing.
                    Observable.just(emptyList<PredictionResult>())
                }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(viewModel.predictions::onNext)
            .addTo(disposables)
    }

    private fun loadDosespotPharmacies(
        zipCode: String,
        searchText: String?
    ): Observable<List<PredictionResult>> {
        // Errors go to errorHandler and this inner stream just completes, so a failed lookup does
        // not end the outer subscription.
        return viewModel.getDosespotPharmacies(zipCode, searchText).catchErrorJustComplete(errorHandler)
    }

    private fun finishWithResult(pharmacy: Pharmacy) {
        // The key is the class's simple name, so the caller must read the extra with that same
        // key.
        setResult(Activity.RESULT_OK, Intent().putExtra(Pharmacy::class.java.simpleName, pharmacy))
        finish()
    }

    companion object {
        private const val ARG_ZIP = "ARG_ZIP"

        fun createIntent(context: Context, zip: String?): Intent =
            Intent(context, PharmacyActivity::class.java).apply {
                zip?.let { putExtra(ARG_ZIP, it) }
            }
    }
}
