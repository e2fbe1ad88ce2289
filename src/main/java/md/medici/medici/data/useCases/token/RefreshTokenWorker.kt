/*
 * Refreshes tokens through TokenService, sending the network call through a SingleActiveCall so
 * callers can share its result. refresh takes one of four paths: a token that has already been
 * replaced succeeds at once, a caller that need not refresh only listens, a caller with a stored
 * refresh token runs the call through activeCall, and any other caller fails. On success the
 * returned uid goes to both app and user storage, and the new token is saved as chatToken.
 * Failures from failWith and from the network call reach subscribers as RefreshTokenException.
 */
package md.medici.medici.data.useCases.token

import io.reactivex.Observable
import md.medici.medici.data.dto.LoginResponse
import md.medici.medici.data.dto.RefreshTokenRequest
import md.medici.medici.data.dto.UsedTokens
import md.medici.medici.data.repository.TokenService
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.storage.AuthStorage
import md.medici.medici.data.storage.UserDataStorage
import md.medici.medici.utils.rx.SingleActiveCall
import md.medici.medici.utils.extensions.catchError
import md.medici.medici.utils.extensions.retryWhenNetworkError

class RefreshTokenWorker(
    private val authStorage: AuthStorage,
    private val appDataStorage: AppDataStorage,
    private val userDataStorage: UserDataStorage,
    private val tokenRepository: TokenService,
    private val usedTokens: UsedTokens
) {
    private val activeCall: SingleActiveCall<LoginResponse> = SingleActiveCall()

    private fun failWith(reason: String): Observable<Unit>
            = errorObservable(Throwable(reason))

    private fun <T> errorObservable(e: Throwable): Observable<T>
            = Observable.error(RefreshTokenException(e))

    /**
     * Only a caller whose token is still current may listen. It gets the shared call's result
     * mapped to Unit, or an error if activeCall emits nothing.
     */
    private fun listenToRefresh(oldToken: String): Observable<Unit> {
        return if (authStorage.accessToken == oldToken || authStorage.chatToken == oldToken) {
            activeCall.listen()
                    .map { Unit }
                    .switchIfEmpty(failWith("No refresh token call"))
        } else {
            failWith("Unable to listen to refresh token")
        }
    }

    // The token is no longer current but is known, so it has already been replaced
    private fun isUsedToken(oldToken: String) =
            authStorage.accessToken != oldToken
                    && authStorage.chatToken != oldToken
                    && usedTokens.contains(oldToken)

    fun clearActiveCall() = activeCall.clear()

    fun refresh(oldToken: String, mustRefresh: Boolean): Observable<Unit> {
        return when {
            // This check comes first, so a token that is no longer current but is in usedTokens
            // gets one Unit without any network call.
            isUsedToken(oldToken) -> Observable.just(Unit)
            !mustRefresh -> listenToRefresh(oldToken)
            // The lambda reads refreshToken again with !!, relying on this null check.
            authStorage.refreshToken != null -> activeCall
                    .execute {
                        tokenRepository
                                .refreshToken(RefreshTokenRequest(
                                        authStorage.refreshToken!!, "refresh_token"
                                ))
                                .doOnNext {
                                    // The new token is stored only as chatToken, and accessToken
                                    // is left as it was.
                                    appDataStorage.userId = it.uid
                                    userDataStorage.userId = it.uid
                                    authStorage.chatToken = it.token
                                }
                                .retryWhenNetworkError(1000L)
                                .catchError { errorObservable(it) }
                    }
                    .map { Unit }
            else -> failWith("No refresh token")
        }
    }
}
