/*
 * Logs the user out on the server, then records the sign-out and wipes local session data once
 * that call ends.
 */
package md.medici.medici.data.useCases.logout

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.analytics.AnalyticsHandler
import md.medici.medici.analytics.TrackedEvent
import md.medici.medici.data.dto.DeviceState
import md.medici.medici.data.dto.Message
import md.medici.medici.data.repository.PatientService
import md.medici.medici.data.useCases.UseCaseHandler

class LogoutHandler @Inject constructor(
    private val userRepository: PatientService,
    private val analyticsHandler: AnalyticsHandler,
    private val clearSessionDataHandler: ClearSessionDataHandler
) : UseCaseHandler<Observable<Message>, Logout> {

    /**
     * doOnTerminate fires on both completion and error, so a failed server logout still clears
     * local data; the analytics event is sent before the wipe, and nothing happens until someone
     * subscribes.
     */
    override fun execute(useCase: Logout): Observable<Message> = userRepository.logout(DeviceState(useCase.pushToken))
        .doOnTerminate {
            analyticsHandler.execute(TrackedEvent.SignedOut)
            clearSessionDataHandler.execute(ClearSessionData())
        }
}
