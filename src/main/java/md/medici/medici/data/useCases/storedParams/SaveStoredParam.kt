/*
 * Request to save one stored parameter, whose value must be a Boolean or null.
 */
package md.medici.medici.data.useCases.storedParams

import io.reactivex.Observable
import md.medici.medici.data.dto.StoredParamsKey
import md.medici.medici.data.useCases.UseCase

class SaveStoredParam(val key: StoredParamsKey, val value: Any?): UseCase<Observable<Unit>>
