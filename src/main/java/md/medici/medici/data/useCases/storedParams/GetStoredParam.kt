/*
 * Describes a request to read one stored parameter by key; by default it reads the cache first and
 * falls back to the network.
 */
package md.medici.medici.data.useCases.storedParams

import io.reactivex.Observable
import java.util.Optional
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.StoredParamsKey
import md.medici.medici.data.useCases.UseCase

class GetStoredParam(val key: StoredParamsKey, val dataSource: DataSource = DataSource.PREFER_CACHE): UseCase<Observable<Optional<Any?>>>
