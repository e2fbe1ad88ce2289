/*
 * Runs Google sign-in for a GoogleSignIn use case and turns the result into a SocialUser. execute
 * builds an auto-managed GoogleApiClient for the use case's activity, or reuses the one it stored
 * before. It then launches the sign-in intent through RxActivityResult and reads the account from
 * the returned intent. Results with no account, ID token or id are dropped.
 */
package md.medici.medici.data.useCases.googleSignIn

import android.content.Context
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.medici.R
import com.petarmarijanovic.rxactivityresult.RxActivityResult
import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.useCases.UseCaseHandler

class GoogleSignInHandler @Inject constructor(context: Context):
    UseCaseHandler<Observable<SocialUser>, GoogleSignIn> {

    /**
     * Built on first use; requests an ID token for the web client id string resource, plus email
     * and profile.
     */
    private val options: GoogleSignInOptions by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .requestProfile()
                .build()
    }

    /**
     * Set by the first execute and reused afterwards, so later calls keep the client built with
     * the first activity.
     */
    private var googleClient: GoogleApiClient? = null

    override fun execute(useCase: GoogleSignIn) =
        (googleClient ?: GoogleApiClient.Builder(useCase.fragmentActivity)
            .enableAutoManage(useCase.fragmentActivity, NoOpConnectionFailedListener)
            .addApi(Auth.GOOGLE_SIGN_IN_API, options)
            .build()
        ).let {
            googleClient = it
            // When a result is filtered out below, the stream emits no user.
            RxActivityResult(useCase.fragmentActivity)
                .start(Auth.GoogleSignInApi.getSignInIntent(it))
        }.toObservable()
            .map { Auth.GoogleSignInApi.getSignInResultFromIntent(it.data) }
            .filter { it.signInAccount != null }
            .map { it.signInAccount!! }
            .filter { it.idToken != null && it.id != null }
            .map{SocialUser(SocialMedia.Google, it.idToken!!, it.id!!, it.email, it.givenName, it.familyName)}
}
