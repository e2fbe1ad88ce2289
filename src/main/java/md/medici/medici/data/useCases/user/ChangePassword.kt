/*
 * Request to change the password, holding both passwords unhashed; the handler hashes them.
 */
package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class ChangePassword(val oldPassword: String, val newPassword: String) : UseCase<Observable<Unit>>
