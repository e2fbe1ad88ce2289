package md.medici.medici.data.useCases.googleSignIn

import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

/**
 * Use case for Google Sign-In. When calling execute returns social user in case of success
 * authorization
 */
class GoogleSignIn(val fragmentActivity: FragmentActivity): UseCase<Observable<SocialUser>>
