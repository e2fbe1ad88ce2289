/*
 * Lets the user edit their first and last name and save them. initView first pushes the names from
 * the fragment arguments into the view model's subjects, then binds the two text fields to those
 * subjects, then wires the save button. Each button click runs saveName. The button's valid flag
 * is recomputed whenever either name changes. The view model's activity indicator drives the
 * button's loading state while a save is in flight.
 */
package md.medici.medici.main.settings.profile.editUserName

import android.os.Bundle
import com.jakewharton.rxbinding3.view.clicks
import com.medici.R
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import md.medici.medici.MediciFragment
import md.medici.medici.binding.FragmentEditUserNameBinding
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.hideKeyboard
import md.medici.medici.utils.rx.RxBindings

class EditUserNameFragment : MediciFragment<FragmentEditUserNameBinding, EditUserNameViewModel>(
    EditUserNameViewModel::class.java,
    FragmentEditUserNameBinding::inflate
), TitleProvider, ReceiverMarker {

    override val title = Title.ResourceText(R.string.edit_name)

    override fun initView() {
        with(viewModel) {
            // A missing argument becomes an empty string, which keeps the save button invalid
            // through the check in subscribeSaveButton.
            firstName.onNext(arguments?.getString(ARG_FIRST_NAME)?:"")
            lastName.onNext(arguments?.getString(ARG_LAST_NAME)?:"")
        }

        // The bindings are set up after the subjects are seeded, so they start with the argument
        // values rather than the subjects' empty defaults.
        with(RxBindings) {
            bindText(binding.firstNameEditText, viewModel.firstName).addTo(disposables)
            bindText(binding.lastNameEditText, viewModel.lastName).addTo(disposables)
        }

        subscribeSaveButton()
    }

    private fun subscribeSaveButton() {
        binding.buttonPanel.button.clicks()
            .flatMap {
                // Each click starts its own save inside flatMap. The save is wrapped with
                // catchErrorJustComplete(errorHandler), so a failed save is routed to errorHandler
                // rather than erroring the outer click stream. After a failure, later clicks still
                // work.
                viewModel.saveName().catchErrorJustComplete(errorHandler)
            }
            .subscribeBy { hideKeyboard()
                // leave the screen once the name is saved
                parentFragmentManager.popBackStack() }.addTo(disposables)

        // saving is only allowed when both names are filled in
        Observable.combineLatest(
            viewModel.firstName,
            viewModel.lastName
        ) { firstName, lastName ->
            firstName.isNotEmpty() && lastName.isNotEmpty()
        }.subscribe {
            // For example, "Ann" and "" gives false, and the button stays invalid until a last
            // name is typed.
            viewModel.buttonLoadingIndicator.valid = it
        }.addTo(disposables)

        with(RxBindings) {
            bindLoadingButtonWithProgress(binding.buttonPanel, viewModel.buttonLoadingIndicator)
                .addTo(disposables)
        }

        // RxActivityIndicator tracks the saveName request, and its output is fed straight into
        // buttonLoadingIndicator as an observer.
        viewModel.activityIndicator.subscribe(viewModel.buttonLoadingIndicator).addTo(disposables)
    }

    companion object {
        private const val ARG_FIRST_NAME = "ARG_FIRST_NAME"
        private const val ARG_LAST_NAME = "ARG_LAST_NAME"
        /**
         * The names travel through the arguments bundle, so initView reads them back under the
         * same keys.
         */
        fun newInstance(firstName: String, lastName: String) = EditUserNameFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_FIRST_NAME, firstName)
                putString(ARG_LAST_NAME, lastName)
            }
        }
    }
}
