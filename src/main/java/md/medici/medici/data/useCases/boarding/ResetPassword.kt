package md.medici.medici.data.useCases.boarding

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

/**
 * Sets password as the new password of the account uid, with the token from the reset link.
 */
class ResetPassword(val token: String, val uid: String, val password: String) : UseCase<Observable<Unit>>
