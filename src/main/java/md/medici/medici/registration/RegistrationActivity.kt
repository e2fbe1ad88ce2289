/*
 * A multi-step sign-up wizard. The steps are country selection, account details, SMS verification
 * when the country needs it and the phone isn't verified yet, profile, and activation code. Each
 * step's fragment calls back into a finish method here. That method stores the answers in fields
 * saved across recreation and swaps the next fragment into R.id.fragment_container. register()
 * bundles the stored answers into a RegistrationWrapper, submits it through the view model,
 * accepts the terms and then opens MainActivity. Deep links can prefill the activation code or
 * open password reset.
 */
package md.medici.medici.registration

import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import com.evernote.android.state.State
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.medici.R
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import java.time.LocalDate
import java.util.UUID
import javax.crypto.Cipher
import md.medici.medici.activity.WizardActivity
import md.medici.medici.boarding.resetpassword.ResetPasswordParams
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.Gender
import md.medici.medici.data.dto.Language
import md.medici.medici.data.dto.RegistrationWrapper
import md.medici.medici.data.linking.LinkedContent
import md.medici.medici.data.linking.LinkedContentType
import md.medici.medici.data.useCases.googleSignIn.SocialUser
import md.medici.medici.main.MainActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.main.fragmentContainer.startLightActivity
import md.medici.medici.registration.countryselection.CountrySelectionFragment
import md.medici.medici.registration.countryselection.CountrySelectionListener
import md.medici.medici.utils.ActivityIndicatorProvider
import md.medici.medici.utils.SHA512
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.hideKeyboard
import md.medici.medici.utils.extensions.replaceWithAnimation
import md.medici.medici.utils.extensions.smsVerifiable
import md.medici.medici.utils.extensions.startActivity
import md.medici.medici.utils.extensions.switchFragment
import md.medici.medici.utils.extensions.takeIfNotEmpty
import md.medici.medici.utils.rx.RxActivityIndicator

class RegistrationActivity : WizardActivity<RegistrationActivityViewModel>(RegistrationActivityViewModel::class.java), CountrySelectionListener,
        ActivityIndicatorProvider {

    companion object {

        private const val ARG_UUID = "ARG_UUID"

        /**
         * The uuid defaults to a fresh random value, so each intent gets its own registration id
         * unless the caller passes one. The social user is stored under its class's simple name,
         * the same key the socialUser property reads back.
         */
        fun newIntent(
            context: Context,
            socialUser: SocialUser? = null,
            uuid: String = UUID.randomUUID().toString()
        ): Intent =
            Intent(context, RegistrationActivity::class.java)
                .apply { putExtra(ARG_UUID, uuid) }
                .apply { if (socialUser != null) putExtra(SocialUser::class.java.simpleName, socialUser) }
    }

    //region Saved state

    @State
    lateinit var registrationUid: String

    /**
     * Cleared in finishAccountInfo whenever the phone differs from oldPhone, so a changed number
     * has to be verified again.
     */
    @State
    var smsVerified = false
    @State
    var gender: Gender? = null
    @State
    var birthday: LocalDate? = null
    @State
    var optout: Boolean? = null
    @State
    var firstName: String? = null
    @State
    var lastName: String? = null
    @State
    var activationCode: String? = null
    @State
    var password: String? = null
    @State
    var email: String? = null
    @State
    var countryCode: CountryCode = CountryCode.US
    /**
     * The phone number whose verification state smsVerified currently describes.
     */
    @State
    var oldPhone: String? = null
    @State
    var phone: String? = null

    //endregion

    override val activityIndicator: RxActivityIndicator
        get() = viewModel.activityIndicator

    /**
     * Read once from the launching intent and null when the extra is absent. initView copies its
     * email and names into the form fields.
     */
    private val socialUser by lazy {
        val key = SocialUser::class.java.simpleName
        return@lazy if (intent.hasExtra(key) && intent.getSerializableExtra(key) != null) {
            intent.getSerializableExtra(key) as SocialUser
        } else {
            null
        }
    }

    /**
     * Rebuilt on every access from the current field values. Only the SHA512 hash of the entered
     * password goes into the wrapper, and text fields pass through takeIfNotEmpty first.
     */
    private val registrationWrapper: RegistrationWrapper
        get() {
            val generatedPassword = password.takeIfNotEmpty()?.let { SHA512().hash(it) }
            return RegistrationWrapper(
                registrationUid,
                firstName = firstName.takeIfNotEmpty(),
                lastName = lastName.takeIfNotEmpty(),
                activationCode = activationCode.takeIfNotEmpty(),
                phone = phone.takeIfNotEmpty(),
                country = countryCode,
                password = generatedPassword,
                email = email.takeIfNotEmpty(),
                optout = optout,
                gender = gender,
                socialUser = socialUser,
                birthday = birthday,
                language = Language.deviceOrDefault
            )
        }

    /**
     * Set by an unused activation-code deep link. After a successful registration, register()
     * consumes it through runIfUnused.
     */
    private var linkedContent: LinkedContent? = null

    override val supportedDeepLinkTypes: Array<LinkedContentType> =
        arrayOf(LinkedContentType.ActivationCode, LinkedContentType.ResetPassword)

    /**
     * Maps the visible fragment to a (current, total) pair for the toolbar progress. For example,
     * the profile screen gives (3, 4). The verification-code fragment has no entry, so it gives
     * (0, 4).
     */
    override fun getStepInfo(fragment: Fragment?): Pair<Int, Int> {
        val current = when (fragment) {
            is CountrySelectionFragment -> 1
            is RegistrationAccountFragment -> 2
            is RegistrationProfileFragment -> 3
            is RegistrationActivationCodeFragment -> 4
            else -> 0
        }
        val totalSteps =  4
        return Pair(current, totalSteps)
    }

    override fun handleDeepLinkWithIntent(linkedContent: LinkedContent, intent: Intent): Boolean {
        return false
    }

    /**
     * Returns true even when the link was already used, so the link counts as handled while its
     * code is ignored.
     */
    override fun handleDeepLinkWithActivationCode(linkedContent: LinkedContent, code: String): Boolean {
        if (!linkedContent.isUsed) {
            this.linkedContent = linkedContent
            activationCode = code
            updateToolbarProgress()
        }
        return true
    }

    /**
     * The result comes from runIfUnused, which starts the reset-password screen only for a link
     * that hasn't been used yet.
     */
    override fun handleResetPassword(linkedContent: LinkedContent, token: String, uid: String): Boolean {
        return linkedContent.runIfUnused {
            FragmentContainerActivityStartItem.RESET_PASSWORD.startLightActivity(
                this@RegistrationActivity,
                ResetPasswordParams(token, uid)
            )
        }
    }

    override fun initView() {
        super.initView()
        // Falls back to a new random id when the intent carries none.
        registrationUid = (intent.getStringExtra(ARG_UUID) ?: UUID.randomUUID().toString())
        socialUser?.let {
            email = it.email
            firstName = it.firstName
            lastName = it.lastName
        }

        // The first step is added only when the container is empty, so a fragment restored after
        // recreation is kept.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.switchFragment(CountrySelectionFragment(), R.id.fragment_container, 0)
        }
    }

    /**
     * Registration never asks for a rating.
     */
    override fun listenToRatingRequests(): Observable<Boolean> = Observable.just(false)

    /**
     * Passes the already known email, such as one from a social account, so the account step can
     * prefill it.
     */
    override fun onCountrySelected(countryCode: CountryCode) {
        this.countryCode = countryCode
        supportFragmentManager.replaceWithAnimation(RegistrationAccountFragment.newInstance(countryCode, email), R.id.fragment_container)
    }

    /**
     * Closing the activity needs confirmation; choosing cancel leaves the wizard where it was.
     */
    override fun onFirstScreenBackPressed() {
        hideKeyboard()
        MaterialAlertDialogBuilder(
            ContextThemeWrapper(this, R.style.AppTheme))
            .setTitle(R.string.registration_exit_title)
            .setMessage(R.string.registration_exit_message)
            .setPositiveButton(R.string.registration_exit_confirm) { _, _ ->
                finish()
            }.setNegativeButton(R.string.cancel, null).show()
    }

    fun finishAccountInfo(email: String, phone: String, password: String) {
        this.email = email
        this.phone = phone
        this.password = password
        // Example: the user goes back from the profile step and changes the number, so smsVerified
        // resets and oldPhone takes the new number. If countryCode is SMS-verifiable, the
        // verification screen follows. If the number is unchanged and already verified, the
        // profile screen follows.
        if (phone != oldPhone) {
            smsVerified = false
            oldPhone = this.phone
        }
        supportFragmentManager.replaceWithAnimation(
            if (countryCode.smsVerifiable && !smsVerified)
                RegistrationVerificationCodeFragment.newInstance(countryCode, phone)
            else
                RegistrationProfileFragment.newInstance(countryCode, firstName, lastName),
            R.id.fragment_container
        )
    }

    /**
     * Called once SMS verification finishes and moves on to the profile step with any prefilled
     * names.
     */
    fun finishVerificationCode() {
        supportFragmentManager.replaceWithAnimation(
            RegistrationProfileFragment.newInstance(countryCode, firstName, lastName),
            R.id.fragment_container
        )
    }

    /**
     * Stores the profile answers and then shows the activation-code step, prefilled with any code
     * that a deep link delivered.
     */
    fun finishProfileInfo(firstName: String, lastName: String, birthday: LocalDate, gender: Gender, optout: Boolean) {
        this.firstName = firstName
        this.lastName = lastName
        this.birthday = birthday
        this.gender = gender
        this.optout = optout
        supportFragmentManager.replaceWithAnimation(
            RegistrationActivationCodeFragment.newInstance(activationCode),
            R.id.fragment_container
        )
    }

    /**
     * The entered code, which may be null, replaces any code from a deep link before submitting.
     */
    fun finishActivationCode(code: String?) {
        activationCode = code
        register()
    }

    /**
     * Order matters here. If registration fails, errorHandler handles the error and the stream
     * completes, so the link isn't consumed and MainActivity doesn't open. The same happens if
     * accepting the terms fails. The subscription belongs to disposables.
     */
    fun register() {
        viewModel.register(registrationWrapper)
            .catchErrorJustComplete(errorHandler)
            .doOnNext { linkedContent?.runIfUnused {} }
            .flatMap { viewModel.acceptTerms().catchErrorJustComplete(errorHandler) }
            .subscribe {
                startActivity<MainActivity>(true)
            }.addTo(disposables)
    }

    /**
     * The view model keeps the cipher.
     */
    fun saveCipher(cipher: Cipher?) {
        viewModel.cipher = cipher
    }
}
