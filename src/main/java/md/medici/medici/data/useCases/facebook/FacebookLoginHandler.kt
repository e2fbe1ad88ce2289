/*
 * Starts one Facebook login per subscription and exposes its result as an Observable, tying the
 * callback handler's life to the subscription through Observable.using.
 */
package md.medici.medici.data.useCases.facebook

import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import io.reactivex.Observable

import javax.inject.Inject

import md.medici.medici.data.useCases.UseCaseHandler

class FacebookLoginHandler @Inject constructor() : UseCaseHandler<Observable<LoginResult>, FacebookLogin> {
    override fun execute(useCase: FacebookLogin): Observable<LoginResult> {
        return Observable.using(
            {
                // Logs out first, registers the handler, then launches the login with email and
                // public_profile read permissions; registering before launching lets the handler
                // receive the result.
                FacebookLoginCallbackHandler(useCase.callbackManager).apply {
                    LoginManager.getInstance().logOut()
                    LoginManager.getInstance().registerCallback(useCase.callbackManager, this)
                    LoginManager.getInstance().logInWithReadPermissions(useCase.activity, mutableListOf("email", "public_profile"))
                }
            },
            { it.asObservable() },
            { it.dispose() }
        )
    }
}
