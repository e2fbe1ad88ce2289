/*
 * Shows an insurance card form that either adds a new card or displays an existing one passed in
 * as a serialized argument. initView wires view-model subjects to the views. When a card is given,
 * the fields are pre-filled and the form is made read-only, the delete control is shown and the
 * save panel is hidden. The current country code sets the title and the hints, and decides whether
 * the provider is typed in or picked from a search screen. Save and delete run through the view
 * model, pass errors to errorHandler and pop the back stack on success; every subscription is
 * added to disposables.
 */
package md.medici.medici.main.settings.insuranceCards.addInsuranceCard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.view.clicks
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.util.Optional
import md.medici.medici.MediciFragment
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.InsuranceCard
import md.medici.medici.data.dto.InsuranceProvider
import md.medici.medici.binding.AddInsuranceCardBinding
import md.medici.medici.main.settings.insuranceCards.insuranceProviderSearch.InsuranceProviderSearchActivity
import md.medici.medici.utils.ReceiverMarker
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.extensions.addInsuranceCardTextRes
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.hideKeyboard
import md.medici.medici.utils.extensions.insuranceCardTextRes
import md.medici.medici.utils.extensions.insuranceMemberIdHintTextRes
import md.medici.medici.utils.extensions.insuranceProviderHintTextRes
import md.medici.medici.utils.extensions.isUs
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.utils.rx.VisibilityComposer

class AddInsuranceCardFragment : MediciFragment<AddInsuranceCardBinding, AddInsuranceCardViewModel>(
    AddInsuranceCardViewModel::class.java, AddInsuranceCardBinding::inflate), TitleProvider,
    ReceiverMarker {

    override val title = Title.ResourceSubject()

    /**
     * Null when the arguments hold no InsuranceCard under this key. That null/non-null split
     * chooses between add mode and read-only view mode throughout the fragment.
     */
    private val insuranceCard by lazy { arguments?.getSerializable(ARG_INSURANCE_CARD) as? InsuranceCard }
    private val hasCard by lazy { insuranceCard != null }

    /**
     * The dialog is built on subscribe, so each delete click shows a fresh dialog. Confirming
     * emits one Unit and completes. Cancelling completes without emitting, so the downstream
     * flatMap never calls the delete.
     */
    private fun showDeleteConfirmation(): Observable<Unit> {
        return Observable.create<Unit> { observer ->
            val wrapper = ContextThemeWrapper(context!!, R.style.AppTheme)
            MaterialAlertDialogBuilder(wrapper)
                .setTitle(R.string.delete_card_title)
                .setMessage(R.string.delete_insurance_message)
                .setNegativeButton(R.string.cancel) { _, _ ->
                    observer.onComplete()
                }
                .setPositiveButton(R.string.delete) { _, _ ->
                    observer.onNext(Unit)
                    observer.onComplete()
                }
                .create()
                .show()
        }
    }

    /**
     * This is only wired when the card has a uid, so in add mode the delete button has no handler.
     * The chain runs click, then confirmation, then delete, then pop. The isAdded filter skips
     * popBackStack if the fragment was detached while the delete was running.
     */
    private fun subscribeDelete() {
        insuranceCard?.uid?.let { cardId ->
            binding.deleteButton.clicks()
                .flatMap { showDeleteConfirmation() }
                .flatMap { viewModel.deleteInsuranceCard(cardId).catchErrorJustComplete(errorHandler) }
                .filter { isAdded }
                .subscribe { parentFragmentManager.popBackStack() }
                .addTo(disposables)

            // While deleteIndicator is active, the progress bar is visible and the delete button
            // is disabled, because of invert = true.
            viewModel.deleteIndicator
                .compose(VisibilityComposer(binding.deleteProgressBar))
                .compose(EnabledComposer(binding.deleteButton, invert = true))
                .subscribe()
                .addTo(disposables)
        }
    }

    private fun subscribeInsuranceProvider() {
        viewModel.loadCurrentCountry()
            .catchErrorJustComplete(errorHandler)
            .subscribe()
            .addTo(disposables)

        // Runs on every country emission. With a card, the title uses insuranceCardTextRes;
        // without one it uses addInsuranceCardTextRes. manualEntry becomes true for any country
        // except US.
        viewModel.countryCode.subscribe { code ->
            title.subject.onNext(when (hasCard) {
                true -> code.insuranceCardTextRes()
                false -> code.addInsuranceCardTextRes()
            })
            binding.insuranceProviderTextLayout.hint = getString(code.insuranceProviderHintTextRes())
            binding.memberIdTextLayout.hint = getString(code.insuranceMemberIdHintTextRes())
            viewModel.manualEntry.onNext(code != CountryCode.US)
        }.addTo(disposables)

        // The country is read at click time, so for non-US countries taps on the provider field do
        // nothing here. For US, the search screen is launched and only RESULT_OK replies continue.
        binding.insuranceProviderEditText.clicks()
            .filter { isUs(viewModel.countryCode.value) }
            .flatMap { activityResult.start(Intent(context!!, InsuranceProviderSearchActivity::class.java)).toObservable() }
            .filter { it.resultCode == Activity.RESULT_OK }
            .map {
                // The search screen returns the chosen provider as a serializable extra keyed by its class name
                val data: Intent = it.data
                val className = InsuranceProvider::class.java.simpleName
                val item = if (data.hasExtra(className) && data.getSerializableExtra(className) != null) data.getSerializableExtra(className) as InsuranceProvider
                else null
                item!!
            }
            .subscribe { provider ->
                viewModel.groupNumber.onNext(Optional.of(provider.id))
                viewModel.payerName.onNext(provider.name)
            }.addTo(disposables)
    }

    private fun subscribeSave() {
        viewModel.bindSaveButtonEnabled().addTo(disposables)

        // As with delete, a successful save pops the screen and hides the keyboard, but only while
        // the fragment is still added.
        binding.buttonPanel.button.clicks()
            .flatMap { viewModel.saveInsuranceCard().catchErrorJustComplete(errorHandler) }
            .filter { isAdded }
            .subscribe {
                parentFragmentManager.popBackStack()
                hideKeyboard()
            }.addTo(disposables)
    }

    override fun initView() {
        // Forwards the generic activity indicator into buttonLoadingIndicator, which drives the
        // loading button bound at 162.
        viewModel.activityIndicator.subscribe(viewModel.buttonLoadingIndicator)
            .addTo(disposables)

        subscribeInsuranceProvider()
        subscribeSave()
        subscribeDelete()

        // In add mode, birthday handling is delegated to bindBirthday. In view mode, the subjects
        // are seeded from the card: a null birthdate or plan id becomes an empty Optional, and a
        // null plan name becomes "".
        when (val card = insuranceCard) {
            null -> viewModel.bindBirthday(errorHandler).addTo(disposables)
            else -> {
                viewModel.memberId.onNext(card.insurancePolicyId)
                viewModel.birthday.onNext(Optional.ofNullable(card.birthdate))
                viewModel.groupNumber.onNext(Optional.ofNullable(card.insurancePlanId))
                viewModel.payerName.onNext(card.insurancePlanName ?: "")
                viewModel.isReadonly.onNext(true)
            }
        }

        // These view properties must be set on the main thread, whichever thread emits manualEntry.
        viewModel.manualEntry.observeOn(AndroidSchedulers.mainThread()).subscribe { editable ->
            binding.insuranceProviderEditText.isCursorVisible = editable
            // With manualEntry false, the field cannot take focus or show a cursor. The user
            // cannot type into it, and taps reach only the click handler at 95.
            binding.insuranceProviderEditText.isFocusable = editable
        }.addTo(disposables)

        // When isReadonly is true, the three inputs are disabled, the delete container is shown
        // and the save panel is hidden. When it is false, the opposite applies.
        viewModel.isReadonly
            .compose(EnabledComposer(binding.insuranceProviderEditText, invert = true))
            .compose(EnabledComposer(binding.memberIdEditText, invert = true))
            .compose(EnabledComposer(binding.layoutDob.dobEditText, invert = true))
            .compose(VisibilityComposer(binding.deleteButtonContainer))
            .compose(VisibilityComposer(binding.buttonPanel.root, invert = true))
            .subscribe()
            .addTo(disposables)

        RxBindings.bindText(binding.insuranceProviderEditText, viewModel.payerName).addTo(disposables)
        RxBindings.bindText(binding.memberIdEditText, viewModel.memberId).addTo(disposables)
        RxBindings.bindDate(binding.layoutDob.dobLayout, viewModel.birthday).addTo(disposables)
        RxBindings.bindLoadingButtonWithProgress(binding.buttonPanel, viewModel.buttonLoadingIndicator).addTo(disposables)
        RxBindings.bindDelimiterVisibility(binding.scrollView, binding.buttonPanel.delimiter).addTo(disposables)
    }

    companion object {

        private const val ARG_INSURANCE_CARD = "ARG_INSURANCE_CARD"

        /**
         * The card is stored as a Serializable under ARG_INSURANCE_CARD and read back lazily by
         * insuranceCard.
         */
        fun newInstance(insuranceCard: InsuranceCard) = AddInsuranceCardFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_INSURANCE_CARD, insuranceCard) }
        }
    }
}
