/*
 * Carries the activity and callback manager that FacebookLoginHandler needs to start a login and
 * emit its LoginResult.
 */
package md.medici.medici.data.useCases.facebook

import android.app.Activity

import com.facebook.CallbackManager
import com.facebook.login.LoginResult

import io.reactivex.Observable

import md.medici.medici.data.useCases.UseCase

class FacebookLogin(
    val activity: Activity,
    val callbackManager: CallbackManager
) : UseCase<Observable<LoginResult>>
