/*
 * Chains the two Facebook use cases: it runs a login, then uses each LoginResult's access token to
 * fetch the profile, so subscribers receive a SocialUser.
 */
package md.medici.medici.data.useCases.facebook

import io.reactivex.Observable

import javax.inject.Inject

import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.googleSignIn.SocialUser

class FacebookPreRegisterHandler @Inject constructor(
    private val facebookLoginHandler: FacebookLoginHandler,
    private val facebookMeHandler: FacebookMeHandler
) : UseCaseHandler<Observable<SocialUser>, FacebookPreRegister> {
    override fun execute(useCase: FacebookPreRegister): Observable<SocialUser> {
        // A cancelled login completes without a result, so no profile fetch happens and the stream
        // ends empty.
        return FacebookLogin(useCase.activity, useCase.callbackManager).let(facebookLoginHandler::execute)
            .flatMap { loginResult -> facebookMeHandler.execute(FacebookMe(loginResult.accessToken)) }
    }
}
