/*
 * Supplies the Firebase instance ID token as an Optional string; the instance ID task is requested
 * once, when the provider is built.
 */
package md.medici.medici.utils

import com.google.firebase.iid.FirebaseInstanceId

import io.reactivex.Observable

import java.util.Optional

import md.medici.medici.utils.extensions.toObservable

class FirebaseTokenProvider : TokenProvider {

    override val token: Observable<Optional<String>> =
        FirebaseInstanceId.getInstance().instanceId
            .toObservable()
            .map { it.map { token -> token.token } }
}
