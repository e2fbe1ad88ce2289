/*
 * Shows the entry screen and sends each action to its next screen: log in, create account,
 * Facebook or Google sign-up, the privacy policy link and, outside production builds, an
 * environment picker. Social sign-up first runs the provider's sign-in and then a token login in
 * the view model. The login result becomes an intent for either the main screen or registration.
 * The Facebook callback manager is shared between that sign-up chain and onActivityResult.
 * onResume refreshes the shown environment name and reports the screen view.
 */
package md.medici.medici.boarding.start

import android.content.Intent
import android.view.View
import com.facebook.CallbackManager
import com.medici.R
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import md.medici.medici.MediciActivity
import md.medici.medici.activity.WebViewActivity
import md.medici.medici.analytics.ScreenViewType
import md.medici.medici.boarding.resetpassword.ResetPasswordParams
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.linking.LinkedContent
import md.medici.medici.data.linking.LinkedContentType
import md.medici.medici.data.useCases.facebook.FacebookPreRegister
import md.medici.medici.data.useCases.googleSignIn.GoogleSignIn
import md.medici.medici.data.useCases.googleSignIn.SocialUser
import md.medici.medici.data.useCases.login.LoginType
import md.medici.medici.binding.StartActivityBinding
import md.medici.medici.environmentPicker.EnvironmentPickerComposer
import md.medici.medici.main.MainActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.main.fragmentContainer.startLightActivity
import md.medici.medici.registration.RegistrationActivity
import md.medici.medici.utils.ViewUtils
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.extensions.registrationAgreements
import md.medici.medici.utils.extensions.setClickableSpan
import md.medici.medici.utils.isProdBuild
import md.medici.medici.utils.rx.TextComposer

class StartActivity : MediciActivity<StartActivityBinding, StartViewModel>(
        StartViewModel::class.java,
        StartActivityBinding::inflate
) {

    /**
     * Reset-password links are the only deep link type this screen declares, and they are handled
     * by handleResetPassword.
     */
    override val supportedDeepLinkTypes = arrayOf(LinkedContentType.ResetPassword)
    /**
     * Created on first use and then kept, so FacebookPreRegister and onActivityResult work with
     * the same instance and the SDK can deliver its result to the pending sign-up.
     */
    private val callbackManager by lazy { CallbackManager.Factory.create() }

    // Users that are already known go straight to the main screen, others continue registration
    private fun getNextIntent(isLoggedIn: Boolean, socialUser: SocialUser): Intent {
        // For example, a login result of false with a Google user builds the registration intent
        // that carries that SocialUser.
        return if (isLoggedIn)
            Intent(this, MainActivity::class.java)
        else RegistrationActivity.newIntent(this, socialUser)
    }

    /**
     * Both social buttons feed one merged stream, so a single subscription starts whichever intent
     * either flow produces.
     */
    private fun subscribeForSocialMediaLogin() {
        // Each click starts a new inner chain through flatMap. catchErrorJustComplete is applied
        // inside it, so its error handling covers only that attempt and not the button's click
        // stream.
        val facebookSignUpStream = binding.startBottom.facebookButton.clicksOnce()
                .flatMap {
                    viewModel.registerFacebook(FacebookPreRegister(this, callbackManager))
                            .flatMap { socialUser ->
                                viewModel.login(LoginType.TokenLogin(socialUser.token))
                                        .map { getNextIntent(it, socialUser) }
                            }
                            .catchErrorJustComplete(errorHandler)
                }

        // Google logs in with both token and id (TokenIdLogin), while Facebook sends only the
        // token (TokenLogin).
        val googleSignUpStream = binding.startBottom.googleButton.clicksOnce()
                .flatMap {
                    viewModel.signInWithGoogle(GoogleSignIn(this))
                            .flatMap { socialUser ->
                                viewModel.login(LoginType.TokenIdLogin(socialUser.token, socialUser.id))
                                        .map { getNextIntent(it, socialUser) }
                            }.catchErrorJustComplete(errorHandler)
                }

        Observable.merge(facebookSignUpStream, googleSignUpStream)
                .subscribeBy(onNext = this::startActivity)
                .addTo(disposables)
    }

    /**
     * The Boolean from runIfUnused is returned as this handler's result, and the link's token and
     * uid reach the reset screen wrapped in ResetPasswordParams.
     */
    override fun handleResetPassword(linkedContent: LinkedContent, token: String, uid: String): Boolean {
        return linkedContent.runIfUnused {
            FragmentContainerActivityStartItem.RESET_PASSWORD.startLightActivity(this, ResetPasswordParams(token, uid))
        }
    }

    override fun initView() {
        binding.logInButton.clicksOnce().subscribe {
            FragmentContainerActivityStartItem.LOGIN.startLightActivity(this)
        }.addTo(disposables)

        with(binding) {
            createAccountButton.clicksOnce()
                    .map { RegistrationActivity.newIntent(this@StartActivity) }
                    .subscribe(this@StartActivity::startActivity)
                    .addTo(disposables)

            // Clicks on the blocker overlay are passed through EnvironmentPickerComposer, and the
            // empty subscribe keeps that chain running until disposal.
            layoutEnvironmentSelector.blocker.clicksOnce()
                    .compose(EnvironmentPickerComposer(this@StartActivity))
                    .subscribe()
                    .addTo(disposables)

            // The environment picker is only offered outside production builds
            ViewUtils.setVisible(layoutEnvironmentSelector.root, !isProdBuild())
            subtextView.visibility = View.VISIBLE
            // Tapping the privacy part of the subtext opens a WebView with the privacy policy URL,
            // which is chosen from the device's CountryCode.
            subtextView.setClickableSpan(
                    R.string.register_subtext,
                    R.string.register_subtext_privacy
            )
                    .subscribe {
                        startActivity(WebViewActivity.newIntent(this@StartActivity, CountryCode.from(this@StartActivity).registrationAgreements().getPrivacyPolicyUrl()))
                    }
                    .addTo(disposables)

            // Names pushed into environmentNameSubject are written into hostViewInput, and
            // updateEnvironmentName in onResume supplies fresh values.
            viewModel.environmentNameSubject
                    .compose(TextComposer(layoutEnvironmentSelector.hostViewInput))
                    .subscribe()
                    .addTo(disposables)

            viewModel.activityIndicator
                    .subscribe(progressIndicator)
        }
        subscribeForSocialMediaLogin()
    }

    /**
     * This screen always emits false, so it never asks for a rating.
     */
    override fun listenToRatingRequests(): Observable<Boolean> = Observable.just(false)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result of the Facebook login screen to the SDK
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, the host field shows the current environment each
        // time the screen returns to the foreground.
        viewModel.updateEnvironmentName()
        viewModel.onScreenShown(ScreenViewType.START)
    }
}
