/*
 * Request to load the profile; by default it reads from the network only.
 */
package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.useCases.UseCase

class LoadProfile(val dataSource: DataSource = DataSource.NETWORK_ONLY) : UseCase<Observable<Unit>>
