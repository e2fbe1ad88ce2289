/*
 * Exposes a single method that starts availability listening through the model's listenContacts
 * and returns its Disposable, so the caller can stop it later.
 */
package md.medici.medici.data.sync

import io.reactivex.disposables.Disposable
import javax.inject.Inject
import md.medici.medici.OpenForTesting
import md.medici.medici.data.models.AvailabilityModel

@OpenForTesting
class AvailabilityUpdater @Inject constructor(private val availabilitiesModel: AvailabilityModel) {
    fun subscribe(): Disposable {
        return availabilitiesModel.listenContacts()
    }

}
