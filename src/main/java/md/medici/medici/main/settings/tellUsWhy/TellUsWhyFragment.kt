/*
 * Asks the user for a reason when rejecting the pet whose id comes from the fragment arguments.
 * The reason field is bound to the view model's reasonText and checked with NotEmptyRule to set
 * the submit button's valid flag. While the button is loading, the input's enabled state is driven
 * by EnabledComposer. A click submits the reason through the view model, and the hosting activity
 * is finished once the submission emits.
 */
package md.medici.medici.main.settings.tellUsWhy

import android.os.Bundle
import com.jakewharton.rxbinding3.view.clicks
import com.medici.R
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciFragment
import md.medici.medici.binding.FragmentTellUsWhyBinding
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.extensions.toValidable
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.validation.rules.NotEmptyRule

class TellUsWhyFragment : MediciFragment<FragmentTellUsWhyBinding, TellUsWhyViewModel>(
    TellUsWhyViewModel::class.java,
    FragmentTellUsWhyBinding::inflate
), TitleProvider, ReceiverMarker {

    override val title = Title.ResourceText(R.string.tell_us_why)

    override fun initView() {
        // Without a PET_ID argument, initView returns here, before any binding or click handler is
        // set up.
        viewModel.petId = arguments?.getString(PET_ID)?:return

        // The indicator is connected first, so the button reflects loading before any submission
        // can begin.
        viewModel.activityIndicator.subscribe(viewModel.buttonLoadingIndicator).addTo(disposables)

        with(RxBindings) {
            bindText(binding.reasonInput, viewModel.reasonText).addTo(disposables)

            bindLoadingButtonWithProgress(binding.buttonPanel, viewModel.buttonLoadingIndicator)
                .addTo(disposables)

            bindDelimiterVisibility(binding.scrollView, binding.buttonPanel.delimiter).addTo(disposables)
        }

        // The rule's isValid result goes straight into the button's valid flag. An empty reason
        // therefore leaves submission disabled.
        viewModel.reasonText.toValidable(NotEmptyRule())
            .map { it.isValid }
            .subscribe {
                viewModel.buttonLoadingIndicator.valid = it
            }
            .addTo(disposables)

        viewModel.buttonLoadingIndicator.observeLoading()
            .compose(EnabledComposer(binding.reasonInput, true))
            .subscribe()
            .addTo(disposables)

        // Every click calls submitReason, and each call adds its own subscription to disposables.
        binding.buttonPanel.button.clicks().subscribe {
            submitReason()
        }.addTo(disposables)
    }

    private fun submitReason() {
        viewModel.submitReason(errorHandler)
            .subscribe {
                // Errors are already consumed in the view model and end the stream without a
                // value, so the activity finishes only after a successful rejection.
                activity?.finish()
            }.addTo(disposables)
    }

    companion object {
        private  const val PET_ID = "PET_ID"
        fun newInstance(petId: String) = TellUsWhyFragment().apply {
            arguments = Bundle().apply {
                putString(PET_ID, petId)
            }
        }
    }
}
