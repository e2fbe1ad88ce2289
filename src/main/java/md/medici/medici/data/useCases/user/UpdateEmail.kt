/*
 * Request that carries the new email address for the patient.
 */
package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class UpdateEmail(val email: String) : UseCase<Observable<String>>
