/*
 * A request to change the patient's phone number to the given string.
 */
package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class UpdatePhoneNumber(
        val phone: String
) : UseCase<Observable<@JvmSuppressWildcards String>>
