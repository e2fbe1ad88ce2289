package md.medici.medici.data.useCases.boarding

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.Email
import md.medici.medici.data.dto.Message
import md.medici.medici.data.repository.AccountService
import md.medici.medici.data.useCases.UseCaseHandler

class ForgotPasswordHandler @Inject constructor(
    private val authRepository: AccountService
) : UseCaseHandler<Observable<Message>, ForgotPassword> {

    /**
     * Returns the service observable as is; the reply Message is checked by the caller.
     */
    override fun execute(useCase: ForgotPassword): Observable<Message> =
        authRepository.requestPasswordReset(Email(useCase.email))
}
