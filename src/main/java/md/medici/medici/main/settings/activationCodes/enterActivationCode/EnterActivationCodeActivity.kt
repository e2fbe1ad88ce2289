/*
 * Screen where the user types an activation code, or receives one through the launch intent, sees
 * its benefits, and applies it. Text typed in the field flows into viewModel.activationCode. Each
 * change re-validates the button and hides any earlier result. A button click runs the check,
 * shows the result, then uses the code and finishes with RESULT_OK. All subscriptions are added to
 * disposables.
 */
package md.medici.medici.main.settings.activationCodes.enterActivationCode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.addTo
import md.medici.medici.MediciActivity
import md.medici.medici.binding.ActivityEnterActivationCodeBinding
import md.medici.medici.data.dto.ActivationCode
import md.medici.medici.utils.converters.ActivationCodeToBenefitNameConverter
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.clearErrorOnTextChange
import md.medici.medici.utils.recyclerView.MediciAdapter
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.utils.rx.TextAndVisibilityComposer

class EnterActivationCodeActivity :
    MediciActivity<ActivityEnterActivationCodeBinding, EnterActivationCodeViewModel>(
        EnterActivationCodeViewModel::class.java,
        ActivityEnterActivationCodeBinding::inflate
    ) {
    private val adapter = MediciAdapter<EnterActivationCodeRowLayout>(EnterActivationCodeRowLayout.Companion::inflate)
    /**
     * Read lazily because the intent is only available once the activity exists. It is null when
     * newIntent was called without a code.
     */
    private val predefinedCode by lazy { intent.getStringExtra(EXTRA_CODE) }

    override fun initView() {
        configureToolbar(binding.toolbar)
        configureRecyclerView()
        subscribeCodeField()
        subscribeButton()
        // Forwards the view model's activity indicator into the button indicator, so network work
        // shows as loading on the button.
        viewModel.activityIndicator.subscribe(viewModel.buttonLoadingIndicator).addTo(disposables)
        viewModel.benefitPackageName.compose(TextAndVisibilityComposer(binding.nameTextView)).subscribe().addTo(disposables)

        // A code passed in the intent is pushed into the field's subject and checked at once. The
        // result is shown, but the code is not used until the button is pressed.
        predefinedCode?.let {
            viewModel.activationCode.onNext(it)
            viewModel.checkActivationCode()
                .doOnNext(::showResult)
                .catchErrorJustComplete(errorHandler)
                .subscribe().addTo(disposables)
        }
    }

    private fun subscribeButton() {
        RxBindings.bindLoadingButtonWithProgress(
            binding.buttonPanel,
            viewModel.buttonLoadingIndicator
        ).addTo(disposables)
        // While the button is loading, the code field's enabled state is driven by
        // EnabledComposer.
        viewModel.buttonLoadingIndicator.observeLoading().compose(
            EnabledComposer(
                binding.codeTextLayout,
                true
            )
        ).subscribe().addTo(disposables)
        // Check and use run in sequence per click. Errors from each step go to errorHandler inside
        // its own flatMap, so a failure does not end the click stream, and later clicks still
        // work. flatMap does not cancel earlier work, so rapid clicks can overlap.
        binding.buttonPanel.button.clicks()
            .flatMap {
                viewModel.checkActivationCode()
                    .doOnNext(::showResult)
                    .catchErrorJustComplete(errorHandler)
            }
            .flatMap {
                viewModel.useActivationCode()
                    .catchErrorJustComplete(errorHandler)
                }
            .subscribe {
                // This runs only after useActivationCode emits, so a failed check or use leaves
                // the screen open.
                setResult(Activity.RESULT_OK)
                finish()
            }
            .addTo(disposables)
    }

    private fun subscribeCodeField() {
        // An empty string marks the button invalid. Any edit, including the initial value, hides
        // the previous check result, so stale benefits never sit beside a changed code.
        viewModel.activationCode
            .map { it.isNotEmpty() }
            .subscribe { isValid ->
                viewModel.buttonLoadingIndicator.valid = isValid
                clearResult()
            }.addTo(disposables)
        binding.codeTextLayout.clearErrorOnTextChange().addTo(disposables)
        RxBindings.bindText(binding.codeEditText, viewModel.activationCode).addTo(disposables)
    }

    private fun configureRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun clearResult() {
        binding.codeTextLayout.isErrorEnabled = false
        viewModel.benefitPackageName.onNext("")
        // INVISIBLE rather than GONE keeps the list's space in the layout.
        binding.recyclerView.visibility = View.INVISIBLE
    }

    private fun showResult(code: ActivationCode) {
        binding.codeTextLayout.error = null
        binding.recyclerView.visibility = View.VISIBLE
        viewModel.benefitPackageName.onNext(getBenefitName(code))
        adapter.update(EnterActivationCodeViewAdapterModel(this, code))
    }

    private fun getBenefitName(code: ActivationCode): String {
        return ActivationCodeToBenefitNameConverter(this).convert(code)
    }

    companion object {
        private const val EXTRA_CODE = "EXTRA_CODE"
        /**
         * If the code is null, the extra is stored as null, so predefinedCode is null and no
         * automatic check runs.
         */
        fun newIntent(context: Context, code: String? = null): Intent {
            return Intent(context, EnterActivationCodeActivity::class.java).apply {
                putExtra(EXTRA_CODE, code)
            }
        }
    }
}
