/*
 * A request to change the patient's chosen pharmacy; its handler answers with Unit when the update
 * is done.
 */
package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import md.medici.medici.data.dto.Pharmacy
import md.medici.medici.data.useCases.UseCase

class UpdatePharmacy(
        val pharmacy: Pharmacy
) : UseCase<Observable<@JvmSuppressWildcards Unit>>
