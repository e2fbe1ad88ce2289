/*
 * Registers a user through the registration service and records an analytics event for each
 * response it emits.
 */
package md.medici.medici.data.useCases.registration

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.analytics.AdjustEvent
import md.medici.medici.analytics.Analytics
import md.medici.medici.data.dto.RegistrationResponse
import md.medici.medici.data.repository.RegistrationService
import md.medici.medici.data.useCases.UseCaseHandler

class RegistrationHandler @Inject constructor(private val registrationRepository: RegistrationService,
                                              private val analytics: Analytics) : UseCaseHandler<Observable<RegistrationResponse>, Registration> {

    override fun execute(useCase: Registration): Observable<RegistrationResponse> = registrationRepository.register(useCase.wrapper, true)
            .doOnNext {
                analytics.logEvent(AdjustEvent.REGISTERED)
            }

}
