/*
 * Builds a billing form screen that binds its widgets to reactive streams on the view model and
 * passes a validated billing value to the hosting activity. Picking an address opens an address
 * activity for the profile's country, and the returned location goes into the view model's
 * location stream, which then sets the address text and its colour. The checkbox can copy the
 * profile location into that same stream. Loading state gates the inputs, and every subscription
 * is added to disposables so they all end together.
 */
package md.medici.medici.main.settings.payment.billing

import android.content.Intent
import com.jakewharton.rxbinding3.view.clicks
import com.medici.R
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.binding.FragmentBillingInfoBinding
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.Location
import md.medici.medici.main.address.AddressActivity
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.converters.LocationToAddressStringConverter
import md.medici.medici.utils.extensions.getColorFromAttr
import md.medici.medici.utils.extensions.map
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.utils.rx.TextComposer

class BillingInfoFragment : MediciFragment<FragmentBillingInfoBinding, BillingInfoViewModel>(BillingInfoViewModel::class.java, FragmentBillingInfoBinding::inflate), TitleProvider {

    companion object {}

    override val title = Title.ResourceText(R.string.billing)

    /**
     * Null when the activity is not a BillingView, so the indicator wiring and saving are silently
     * skipped.
     */
    private val listener get() = activity as? BillingView

    override fun initView() {
        // Each click takes only one country value, so a single click opens a single picker even if
        // the country stream keeps emitting.
        binding.searchForAddressEditText
                .clicks()
                .flatMap { viewModel.profileModel.country.take(1) }
                .flatMap {
                    // Let the user pick an address in the profile's country
                    val intent = Intent(context!!, AddressActivity::class.java).putExtra(CountryCode::class.java.simpleName, it)
                    activityResult.start(intent)
                            .filter { result ->
                                val data = result.data
                                // Results with no non-null Location extra are dropped, so a
                                // cancelled pick emits nothing and the current location stays.
                                data != null && data.hasExtra(Location::class.java.simpleName) && data.getSerializableExtra(Location::class.java.simpleName) != null
                            }
                            .map { result ->
                                val data: Intent = result.data
                                // A picked address then sets favorite to false before reaching
                                // location, so a manual choice replaces the profile address; the
                                // false value is filtered out below, so no loop follows.
                                data.getSerializableExtra(Location::class.java.simpleName) as Location
                            }
                            .toObservable()
                }
                .doOnNext { viewModel.favorite.onNext(false) }
                .subscribe(viewModel.location::onNext)
                .addTo(disposables)

        viewModel.location
                .map(LocationToAddressStringConverter())
                .compose(TextComposer(binding.searchForAddressEditText))
                .subscribe()
                .addTo(disposables)

        viewModel.location
                .map {
                    // Any emitted location switches to the primary label colour; before the first
                    // one, startWith keeps the placeholder colour.
                    R.attr.labelColorPrimary
                }
                .startWith(R.attr.inputColorPlaceHolder)
                .map {
                    context!!.getColorFromAttr(it)
                }
                .subscribe{
                    binding.searchForAddressEditText.setTextColor(it)
                }.addTo(disposables)

        // Only a true value copies the profile location; unchecking leaves the current location as
        // it is.
        viewModel.favorite
                .filter { it }
                .flatMap { viewModel.profileModel.location.take(1) }
                .subscribe(viewModel.location::onNext)
                .addTo(disposables)

        // All four inputs are chained through the same loading stream, so they change state
        // together while a save runs.
        viewModel.buttonLoadingIndicator
                .observeLoading()
                .compose(EnabledComposer(binding.last4OfSsnInputLayout, true))
                .compose(EnabledComposer(binding.searchForAddressInputLayout, true))
                .compose(EnabledComposer(binding.dobLayout.dobLayout, true))
                .compose(EnabledComposer(binding.sameAsPracticeAddressCheckbox, true))
                .subscribe()
                .addTo(disposables)

        viewModel.validatedBilling.subscribe {
            // The button's valid flag follows each validation result.
            viewModel.buttonLoadingIndicator.valid = it.isValid
        }.addTo(disposables)

        RxBindings.bindText(binding.last4OfSsnEditText, viewModel.last4ofSSN)
                .addTo(disposables)

        RxBindings.bindChecked(binding.sameAsPracticeAddressCheckbox, viewModel.favorite)
                .addTo(disposables)

        RxBindings.bindDate(binding.dobLayout.dobLayout, viewModel.birthday)
                .addTo(disposables)

        RxBindings.bindLoadingButtonCompact(binding.billingButtonPanel, viewModel.buttonLoadingIndicator)
                .addTo(disposables)

        // The activity's indicator is pushed into the button's loading state.
        listener?.activityIndicator?.subscribe(viewModel.buttonLoadingIndicator)?.addTo(disposables)

        // Each click reads the latest validation once; invalid or null results are dropped, so
        // saveBilling only receives a non-null value.
        binding.billingButtonPanel.button
                .clicks()
                .flatMap { viewModel.validatedBilling.take(1) }
                .filter { it.isValid && it.value!= null }
                .map { it.value!! }
                .subscribe {
                    listener?.saveBilling(it)
                }
                .addTo(disposables)
    }

}
