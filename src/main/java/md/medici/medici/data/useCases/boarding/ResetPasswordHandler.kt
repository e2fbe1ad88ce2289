/*
 * Sends the reset token, account uid and new password from a ResetPassword input to AccountService
 * and returns the service's observable as is.
 */
package md.medici.medici.data.useCases.boarding

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.ResetPasswordRequest
import md.medici.medici.data.repository.AccountService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.SHA512

/**
 * Holds only the service; each execute call builds a new SHA512 and a new request, so one instance
 * can serve repeated resets.
 */
class ResetPasswordHandler @Inject constructor(
    private val authRepository: AccountService
) : UseCaseHandler<Observable<Unit>, ResetPassword> {

    /**
     * The new password is SHA512-hashed before the request is built, as login sends it.
     */
    override fun execute(useCase: ResetPassword): Observable<Unit> =
        authRepository.resetPassword(
            ResetPasswordRequest(
                token = useCase.token,
                uid = useCase.uid,
                password = SHA512().hash(useCase.password)
            )
        )
}
