/*
 * Wraps the access token that FacebookMeHandler uses to fetch the current user's Graph profile.
 */
package md.medici.medici.data.useCases.facebook

import com.facebook.AccessToken

import io.reactivex.Observable

import md.medici.medici.data.useCases.UseCase
import md.medici.medici.data.useCases.googleSignIn.SocialUser

class FacebookMe(
    val accessToken: AccessToken
) : UseCase<Observable<SocialUser>>
