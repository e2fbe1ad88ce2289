/*
 * Collects a patient's missing address and pharmacy, then saves them through the view model.
 * Everything is wired in initView. The view model's location and pharmacy streams fill the two
 * text fields. Results from the address and pharmacy pickers are pushed back into those same
 * streams. Send-enabled state and the view model's activity indicator drive one shared loading
 * button, and the screen finishes once a save emits.
 */
package md.medici.medici.chat.missingInfo

import android.content.Intent
import androidx.annotation.CallSuper
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.util.Optional
import md.medici.medici.MediciActivity
import md.medici.medici.binding.ActivityMissingInfoBinding
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.Location
import md.medici.medici.data.dto.Pharmacy
import md.medici.medici.main.address.AddressActivity
import md.medici.medici.main.pharmacy.PharmacyActivity
import md.medici.medici.utils.converters.LocationToAddressStringConverter
import md.medici.medici.utils.converters.PharmacyToAddressStringConverter
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RequireValidatedComposer
import md.medici.medici.utils.rx.RxBindings

/**
 * The view model class goes up to MediciActivity with the missing-info binding inflater, so every
 * subclass uses this layout.
 */
abstract class BaseMissingInfoActivity<VM : BaseMissingInfoViewModel>(classType: Class<VM>) :
    MediciActivity<ActivityMissingInfoBinding, VM>(classType, ActivityMissingInfoBinding::inflate) {

    protected companion object {
        /**
         * Intent extra key from which initView reads the patient id handed to listenPatient.
         */
        const val EXTRA_PATIENT_ID = "EXTRA_PATIENT_ID"
    }

    /**
     * Subclasses that override this must call it, or none of the bindings below are made.
     */
    @CallSuper
    override fun initView() {
        configureToolbar(binding.toolbar)
        RxBindings.bindLoadingButtonWithProgress(binding.buttonPanel, viewModel.buttonLoadingIndicator).addTo(disposables)
        RxBindings.bindDelimiterVisibility(binding.scrollView, binding.buttonPanel.delimiter).addTo(disposables)
        viewModel.listenPatient(errorHandler, intent.getStringExtra(EXTRA_PATIENT_ID)).addTo(disposables)

        viewModel.location.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // An empty Optional makes orNull return null, so setText receives null for the
                // field.
                binding.addressText.setText(it.orNull()?.let(LocationToAddressStringConverter()::convert))
            }
            .addTo(disposables)

        viewModel.pharmacy.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.pharmacyText.setText(it.orNull()?.let(PharmacyToAddressStringConverter()::convert))
            }
            .addTo(disposables)


        // Each isSendEnabled value is copied into the loading indicator's valid flag.
        viewModel.isSendEnabled.subscribe { viewModel.buttonLoadingIndicator.valid = it }.addTo(disposables)
        // Loading emissions pass through an EnabledComposer for each input layout; the empty
        // subscribe only keeps this chain active.
        viewModel.buttonLoadingIndicator.observeLoading()
            .compose(EnabledComposer(binding.addressLayout, true))
            .compose(EnabledComposer(binding.pharmacyLayout, true))
            .subscribe()
            .addTo(disposables)
        // Whatever the view model's activity indicator emits is forwarded into the button
        // indicator.
        viewModel.activityIndicator
            .subscribe(viewModel.buttonLoadingIndicator)
            .addTo(disposables)
        binding.addressText.clicks()
            .map {
                // The view model's country code is attached to the address picker's intent.
                Intent(this, AddressActivity::class.java)
                    .putExtra(CountryCode::class.java.simpleName, viewModel.countryCode)
            }
            .flatMap {
                // Only results whose data carries a non-null Location extra pass, so a picker
                // closed without a location leaves the current location unchanged.
                activityResult.start(it)
                    .filter {
                        it.data?.let { it.hasExtra(Location::class.java.simpleName) && it.getSerializableExtra(Location::class.java.simpleName) != null }
                            ?: false
                    }
                    .map {
                        // data is non-null here because the filter above drops results that lack
                        // it.
                        it.data!!.let {
                            return@map it.getSerializableExtra(Location::class.java.simpleName) as Location
                        }
                    }
                    .toObservable()
            }
            .doOnNext { viewModel.location.onNext(Optional.of(it)) }
            .subscribe()
            .addTo(disposables)
        binding.pharmacyText.clicks()
            .map {
                // The pharmacy picker receives the view model's zip code plus the country code.
                PharmacyActivity.createIntent(this, viewModel.getZipCode())
                    .putExtra(CountryCode::class.java.simpleName, viewModel.countryCode)
            }
            .flatMap {
                activityResult.start(it)
                    .filter {
                        // Same gate as the address picker: results without a non-null Pharmacy
                        // extra are dropped.
                        it.data?.let { it.hasExtra(Pharmacy::class.java.simpleName) && it.getSerializableExtra(Pharmacy::class.java.simpleName) != null }
                            ?: false
                    }
                    .map {
                        it.data!!.let {
                            return@map it.getSerializableExtra(Pharmacy::class.java.simpleName) as Pharmacy
                        }
                    }
                    .toObservable()
            }
            .doOnNext { viewModel.pharmacy.onNext(Optional.of(it)) }
            .subscribe()
            .addTo(disposables)
        // Each tap starts saveMissingInfo, and the screen finishes on the first value that save
        // emits.
        binding.buttonPanel.button.clicks()
            .flatMap { viewModel.saveMissingInfo(errorHandler) }
            .subscribe { finish() }
            .addTo(disposables)
        // Taps on the disabled button run through two RequireValidatedComposer stages. The address
        // counts as valid only when a location is present and isFullAddress returns true. The
        // pharmacy counts as valid when one is present.
        binding.buttonPanel.disabledButton.clicks()
            .map { false }
            .compose(RequireValidatedComposer(
                binding.addressLayout,
                viewModel.location.map { it.orNull()?.isFullAddress() ?: false })
            )
            .compose(RequireValidatedComposer(
                binding.pharmacyLayout,
                viewModel.pharmacy.map { it.isPresent })
            )
            .subscribe()
            .addTo(disposables)

    }

}
