/*
 * Request that carries the patient's new first and last name.
 */
package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class UpdateName(val firstName: String, val lastName: String) : UseCase<Observable<Unit>>
