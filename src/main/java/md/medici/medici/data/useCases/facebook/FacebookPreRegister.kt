/*
 * Carries the activity and callback manager for a pre-registration that logs into Facebook and
 * returns the user's profile as a SocialUser.
 */
package md.medici.medici.data.useCases.facebook

import android.app.Activity

import com.facebook.CallbackManager

import io.reactivex.Observable

import md.medici.medici.data.useCases.UseCase
import md.medici.medici.data.useCases.googleSignIn.SocialUser

class FacebookPreRegister(
    val activity: Activity,
    val callbackManager: CallbackManager
) : UseCase<Observable<SocialUser>>
