/*
 * Lets the user type an address by hand and returns it as a resolved Location. initView binds each
 * edit text to a view model subject, relabels the hints from the configuration, and drives the
 * save button from form validity and the lookup's activity indicator. When a save click yields a
 * Location, it goes into a RESULT_OK intent and the screen finishes.
 */
package md.medici.medici.main.address.manualAddress

import android.app.Activity
import android.content.Intent
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciActivity
import md.medici.medici.analytics.ScreenViewType
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.Location
import md.medici.medici.binding.ActivityManualAddressBinding
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.utils.setHint

class ManualAddressActivity : MediciActivity<ActivityManualAddressBinding, ManualAddressViewModel>(
    ManualAddressViewModel::class.java,
    ActivityManualAddressBinding::inflate
) {

    /**
     * Read once, on first use, from the extra keyed by CountryCode's simple class name; an absent
     * or null extra gives null.
     */
    private val countryCode: CountryCode? by lazy {
        val key = CountryCode::class.java.simpleName
        if (intent.hasExtra(key) && intent.getSerializableExtra(key) != null)
            intent.getSerializableExtra(key) as CountryCode
        else
            null
    }

    override fun initView() {
        // A null country code makes the view model fall back to the default labels.
        viewModel.updateConfiguration(countryCode)

        configureToolbar(binding.toolbar)

        binding.buttonPanel.button
            .clicks()
            .flatMap {
                // Each click starts a separate lookup through getLocation, which is handed
                // errorHandler for its failures.
                viewModel.getLocation(this, errorHandler)
            }
            .subscribe {
                // The caller must read the result under the same key, Location's simple class
                // name.
                val intent = Intent().putExtra(Location::class.java.simpleName, it)
                this.setResult(Activity.RESULT_OK, intent)
                finish()
            }
            .addTo(disposables)

        RxBindings.bindText(binding.addressFirstLineEditText, viewModel.firstLine)
            .addTo(disposables)

        RxBindings.bindText(binding.addressSecondLineEditText, viewModel.secondLine)
            .addTo(disposables)

        RxBindings.bindText(binding.cityEditText, viewModel.city)
            .addTo(disposables)

        RxBindings.bindText(binding.stateEditText, viewModel.state)
            .addTo(disposables)

        RxBindings.bindText(binding.zipCodeEditText, viewModel.zipCode)
            .addTo(disposables)

        // configuration is a BehaviorSubject, so this subscription still receives the value pushed
        // by updateConfiguration above.
        viewModel.configuration
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.cityLayout.setHint(it.city)
                binding.stateLayout.setHint(it.state)
                binding.zipCodeLayout.setHint(it.zipCode)
            }
            .addTo(disposables)

        RxBindings.bindLoadingButtonWithProgress(binding.buttonPanel, viewModel.buttonLoadingIndicator)
            .addTo(disposables)

        RxBindings.bindDelimiterVisibility(binding.scrollView, binding.buttonPanel.delimiter)
            .addTo(disposables)

        viewModel.buttonLoadingIndicator.observeLoading()
            .compose(EnabledComposer(binding.firstLineLayout, true))
            .compose(EnabledComposer(binding.secondLineLayout, true))
            .compose(EnabledComposer(binding.cityLayout, true))
            .compose(EnabledComposer(binding.stateLayout, true))
            .compose(EnabledComposer(binding.zipCodeLayout, true))
            .subscribe()
            .addTo(disposables)

        viewModel.isFormValid
            .subscribe {
                viewModel.buttonLoadingIndicator.valid = it
            }
            .addTo(disposables)

        // getLocation tracks its request on activityIndicator, so piping it here shows loading on
        // the button during the lookup.
        viewModel.activityIndicator
            .subscribe(viewModel.buttonLoadingIndicator)
            .addTo(disposables)
    }

    /**
     * Runs on every resume, so returning to this screen reports another view.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onScreenShown(ScreenViewType.ADDRESS_MANUAL)
    }
}
