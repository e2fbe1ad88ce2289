/*
 * Handles RefreshToken by passing the old token and the mustRefresh flag straight to
 * RefreshTokenWorker and returning its Observable unchanged.
 */
package md.medici.medici.data.useCases.token

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.OpenForTesting
import md.medici.medici.data.useCases.UseCaseHandler

@OpenForTesting
class RefreshTokenHandler @Inject constructor(
    private val refreshTokenWorker: RefreshTokenWorker
) : UseCaseHandler<Observable<Unit>, RefreshToken> {
    override fun execute(useCase: RefreshToken): Observable<Unit> {
        return refreshTokenWorker.refresh(useCase.oldToken, useCase.mustRefresh)
    }
}
