/*
 * Sends the practitioner's availability to the server, then mirrors the new value into the shared
 * ProfileModel so observers of the profile see the change.
 */
package md.medici.medici.data.useCases.practitioners

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.repository.PractitionerService
import md.medici.medici.data.useCases.UseCaseHandler

class ChangeStatusHandler @Inject constructor(
    private val practitionersRepository: PractitionerService,
    private val profileModel: ProfileModel) :
    UseCaseHandler<Observable<Unit>, ChangeStatus> {

    /**
     * The body is a one-entry map under the key "available"; the local profile is updated only
     * after the server emits, so a failed request leaves it untouched.
     */
    override fun execute(useCase: ChangeStatus): Observable<Unit> =
        practitionersRepository.updatePractitionerStatus(mapOf("available" to useCase.isOnline))
            .doOnNext { profileModel.postOnline(useCase.isOnline) }
}
