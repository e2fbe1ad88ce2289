/*
 * Request to set whether the practitioner is available (online) or not.
 */
package md.medici.medici.data.useCases.practitioners

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class ChangeStatus(val isOnline: Boolean) : UseCase<Observable<Unit>>
