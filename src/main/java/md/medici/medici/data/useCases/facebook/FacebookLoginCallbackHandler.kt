/*
 * Turns the Facebook SDK login callback into an RxJava stream: each result reaching the callback
 * is pushed into a PublishSubject, which subscribers read through asObservable. Success emits one
 * result and then completes, cancel completes with nothing emitted, and an error ends the stream
 * with that exception.
 */
package md.medici.medici.data.useCases.facebook

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

internal class FacebookLoginCallbackHandler(
    val callbackManager: CallbackManager
) : Disposable, FacebookCallback<LoginResult> {

    private var isDisposed = false
    /**
     * A PublishSubject replays nothing, so a subscriber must attach before the SDK calls back or
     * it misses the result.
     */
    private val subject = PublishSubject.create<LoginResult>()

    fun asObservable(): Observable<LoginResult> {
        return subject
    }

    override fun dispose() {
        // Unregisters this callback from the LoginManager so later logins on the same callback
        // manager no longer reach it.
        LoginManager.getInstance().unregisterCallback(callbackManager)
        subject.onComplete()
        isDisposed = true
    }

    override fun isDisposed(): Boolean {
        return isDisposed
    }

    override fun onCancel() {
        subject.onComplete()
    }

    override fun onError(error: FacebookException?) {
        subject.onError(error!!)
    }

    override fun onSuccess(result: LoginResult?) {
        subject.onNext(result!!)
        subject.onComplete()
    }
}
