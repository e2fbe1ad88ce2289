package md.medici.medici.data.useCases.boarding

import io.reactivex.Observable
import md.medici.medici.data.dto.Message
import md.medici.medici.data.useCases.UseCase

/**
 * Asks for a password-reset e-mail to be sent to email.
 */
class ForgotPassword(val email: String) : UseCase<Observable<Message>>
