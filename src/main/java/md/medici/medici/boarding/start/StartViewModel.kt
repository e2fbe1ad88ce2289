/*
 * Backs the start screen by running Facebook pre-registration, Google sign-in and login through
 * injected use-case handlers, and by publishing a label for the current API environment. Each
 * handler call is wrapped with trackObservable on the one shared activityIndicator, so a single
 * progress state covers whichever request is running. Login also passes through CheckAuthComposer
 * before reaching the caller. The environment label changes only when updateEnvironmentName is
 * called, so the screen shows an empty label until that call is made.
 */
package md.medici.medici.boarding.start

import androidx.lifecycle.ViewModel

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import md.medici.medici.analytics.AnalyticsHandler
import md.medici.medici.analytics.AnalyticsHolder
import md.medici.medici.analytics.ScreenViewType
import md.medici.medici.data.useCases.facebook.FacebookPreRegister
import md.medici.medici.data.useCases.facebook.FacebookPreRegisterHandler
import md.medici.medici.data.useCases.googleSignIn.GoogleSignIn
import md.medici.medici.data.useCases.googleSignIn.GoogleSignInHandler
import md.medici.medici.data.useCases.googleSignIn.SocialUser
import md.medici.medici.data.useCases.login.Login
import md.medici.medici.data.useCases.login.LoginHandler
import md.medici.medici.data.useCases.login.LoginType
import md.medici.medici.utils.ApiConfig
import md.medici.medici.utils.errorHandling.CheckAuthComposer
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class StartViewModel @Inject constructor(
        private val googleSignInHandler: GoogleSignInHandler,
        private val facebookPreRegisterHandler: FacebookPreRegisterHandler,
        private val loginHandler: LoginHandler,
        private val environmentSelector: ApiConfig,
        override val analyticsHandler: AnalyticsHandler
) : ViewModel(), AnalyticsHolder {

    /**
     * Starts as an empty string so subscribers get a value at once, and a late subscriber receives
     * the last label pushed.
     */
    val environmentNameSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    val activityIndicator = RxActivityIndicator()

    fun registerFacebook(facebookPreRegister: FacebookPreRegister): Observable<SocialUser> {
        return facebookPreRegisterHandler.execute(facebookPreRegister)
                .trackObservable(activityIndicator)
    }

    fun signInWithGoogle(googleSignIn: GoogleSignIn): Observable<SocialUser> {
        return googleSignInHandler.execute(googleSignIn)
                .trackObservable(activityIndicator)
    }

    fun updateEnvironmentName() {
        // Example: an environment whose name is X gives "X (SSL)" when secure transport is on, and
        // plain "X" when it is off.
        val environmentName = environmentSelector.environment.let {
            if (environmentSelector.isSecureTransport) {
                "${it.name} (SSL)"
            } else {
                it.name
            }
        }
        environmentNameSubject.onNext(environmentName)
    }

    fun login(loginType: LoginType): Observable<Boolean> {
        return loginHandler.execute(Login(loginType))
                .trackObservable(activityIndicator)
                .compose(CheckAuthComposer())
    }

    /**
     * Adds nothing beyond delegating to the AnalyticsHolder implementation.
     */
    override fun onScreenShown(screenType: ScreenViewType) {
        super.onScreenShown(screenType)
    }
}
