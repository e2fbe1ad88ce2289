/*
 * Collects a new user's first name, last name, birth date, gender and agreement choices during
 * registration, then hands them to the hosting registration activity. Names are pre-filled from
 * the fragment arguments, and each input is bound two ways to a subject on the view model. The
 * terms text links to country-specific URLs that open in a web view. Loading from either the view
 * model or the host activity drives the button's loading state, which is also composed into each
 * input's enabled state. A button click runs the view model's validation, shows name errors on
 * their layouts, and on success passes the values to the activity.
 */
package md.medici.medici.registration

import android.annotation.SuppressLint
import android.os.Bundle
import com.medici.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import java.time.LocalDate
import md.medici.medici.MediciFragment
import md.medici.medici.activity.WebViewActivity
import md.medici.medici.binding.RegistrationProfileBinding
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.Gender
import md.medici.medici.data.dto.textRes
import md.medici.medici.utils.Title
import md.medici.medici.utils.TitleProvider
import md.medici.medici.utils.errorHandling.TextInputLayoutValidation
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.clearErrorOnTextChange
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.extensions.configureDropDownMenu
import md.medici.medici.utils.extensions.registrationAgreements
import md.medici.medici.utils.extensions.setClickableSpans
import md.medici.medici.utils.rx.EnabledComposer
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.RxBindings
import md.medici.medici.validation2.ValidationType

class RegistrationProfileFragment : MediciFragment<RegistrationProfileBinding, RegistrationProfileViewModel>(
    RegistrationProfileViewModel::class.java, RegistrationProfileBinding::inflate
), TitleProvider {

    private val countryCode by lazy {
        // Falls back to US when the argument is missing or is not a CountryCode.
        arguments?.getSerializable(CountryCode::class.java.simpleName) as? CountryCode ?: CountryCode.US
    }

    private val firstName by lazy {
        arguments?.getString(PARAM_FIRST_NAME)
    }

    private val lastName by lazy {
        arguments?.getString(PARAM_LAST_NAME)
    }

    override val title: Title
        get() = Title.PlainText(getString(R.string.profile))

    @SuppressLint("StringFormatMatches")
    override fun initView() {
        // Only non-null names are pushed, so when an argument is absent the view model keeps
        // whatever value it already holds; this happens before the text bindings below are set up.
        firstName?.let { viewModel.firstName.onNext(it) }
        lastName?.let { viewModel.lastName.onNext(it) }

        viewModel.buttonLoadingIndicator.buttonTitle = Title.ResourceText(R.string.next)

        binding.firstNameLayout.clearErrorOnTextChange().addTo(disposables)
        binding.lastNameLayout.clearErrorOnTextChange().addTo(disposables)

        val agreements = countryCode.registrationAgreements()
        val termsUrl = agreements.getTermsUrl()
        val privacyPolicyUrl = agreements.getPrivacyPolicyUrl()

        // The same resource strings are used both inside the formatted sentence and as span keys,
        // so each phrase is matched to its URL; a tap emits that URL, which is opened in
        // WebViewActivity.
        binding.termsOfService.setClickableSpans(
            getString(
                R.string.agree_to_x,
                getString(R.string.agree_to_terms_use),
                getString(R.string.agree_to_privacy_policy)
            ),
            arrayOf(
                getString(R.string.agree_to_terms_use) to termsUrl,
                getString(R.string.agree_to_privacy_policy) to privacyPolicyUrl
            )
        ).subscribe { startActivity(WebViewActivity.newIntent(context!!, it)) }
            .addTo(disposables)

        RxBindings.bindText(binding.firstNameEditText, viewModel.firstName)
            .addTo(disposables)

        RxBindings.bindText(binding.lastNameEditText, viewModel.lastName)
            .addTo(disposables)

        RxBindings.bindChecked(binding.termsOfService, viewModel.termsAccepted)
            .addTo(disposables)

        RxBindings.bindChecked(binding.newsUpdates, viewModel.optIn)
            .addTo(disposables)

        RxBindings.bindDate(binding.layoutDob.dobLayout, viewModel.birthday)
            .addTo(disposables)

        RxBindings.bindLoadingButtonCompact(binding.buttonPanel, viewModel.buttonLoadingIndicator)
            .addTo(disposables)

        viewModel.buttonLoadingIndicator.observeLoading()
            .compose(EnabledComposer(binding.firstNameEditText, true))
            .compose(EnabledComposer(binding.lastNameEditText, true))
            .compose(EnabledComposer(binding.layoutDob.dobEditText, true))
            .compose(EnabledComposer(binding.sexEditText, true))
            .compose(EnabledComposer(binding.termsOfService, true))
            .compose(EnabledComposer(binding.newsUpdates, true))
            .subscribe()
            .addTo(disposables)

        // Observed on the main thread because the result is written to a view; the false argument
        // sets the label without filtering the drop-down list.
        viewModel.gender
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.sexEditText.setText(getString(it.textRes), false)
            }
            .addTo(disposables)

        // The button shows loading while either this screen or the registration activity is busy
        Observables.combineLatest(viewModel.activityIndicator, getRegisterActivityIndicator())
            .map { (isLoading, registerActivityIndicator) ->
                isLoading || registerActivityIndicator
            }
            .distinctUntilChanged()
            .subscribe(viewModel.buttonLoadingIndicator)
            .addTo(disposables)

        viewModel.subscribeButtonEnabled()
            .addTo(disposables)

        // Only MALE and FEMALE are offered, each shown by its text resource, and a picked item is
        // sent straight into the gender subject.
        binding.sexEditText.configureDropDownMenu(
            listOf(Gender.MALE, Gender.FEMALE)
        ) {
            getString(it.textRes)
        }
            .subscribe(viewModel.gender::onNext)
            .addTo(disposables)

        // switchMap drops a validation still in flight when a new click arrives. Failures go to
        // errorHandler and are turned into completion, so one failed attempt does not end the
        // click stream. On success the validated Triple of first name, last name and birthday is
        // passed on together with the current gender and opt-in values.
        binding.buttonPanel.button
            .clicksOnce()
            .switchMap {
                viewModel.validate()
                    .compose(TextInputLayoutValidation<Triple<String, String, LocalDate>>(binding.firstNameLayout, ValidationType.FIRST_NAME))
                    .compose(TextInputLayoutValidation<Triple<String, String, LocalDate>>(binding.lastNameLayout, ValidationType.LAST_NAME))
                    .catchErrorJustComplete(errorHandler)
            }
            .subscribe { (firstName, lastName, birthday) ->
                getRegistrationActivity()?.finishProfileInfo(firstName, lastName, birthday,
                    viewModel.gender.value!!, !viewModel.optIn.value!!)
            }
            .addTo(disposables)
    }

    /**
     * When the host is not a RegistrationActivity, a fresh indicator is used so the combineLatest
     * above still has a second source.
     */
    private fun getRegisterActivityIndicator(): RxActivityIndicator =
        getRegistrationActivity()?.activityIndicator ?: RxActivityIndicator()

    private fun getRegistrationActivity(): RegistrationActivity? =
        activity as? RegistrationActivity

    companion object {
        private const val PARAM_FIRST_NAME = "PARAM_FIRST_NAME"
        private const val PARAM_LAST_NAME = "PARAM_LAST_NAME"

        /**
         * Null names are left out of the bundle, so the lazy getters return null and nothing is
         * pre-filled. The country code is stored under the class's simple name, the same key read
         * back by countryCode.
         */
        fun newInstance(countryCode: CountryCode, firstName: String?, lastName: String?) =
            RegistrationProfileFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(CountryCode::class.java.simpleName, countryCode)
                    if (firstName != null) {
                        putString(PARAM_FIRST_NAME, firstName)
                    }
                    if (lastName != null) {
                        putString(PARAM_LAST_NAME, lastName)
                    }
                }
            }
    }
}
