/*
 * Submits a finished poll: it wraps the selected keys in a FinishPollRequest and sends them to the
 * practitioner service for the poll type.
 */
package md.medici.medici.data.useCases.poll

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.polls.FinishPollRequest
import md.medici.medici.data.repository.PractitionerService
import md.medici.medici.data.useCases.UseCaseHandler

class SubmitPollHandler @Inject constructor(
        private val practitionersRepository: PractitionerService
) : UseCaseHandler<Observable<Unit>, SubmitPoll> {

    /**
     * Whatever the service returns is discarded, so callers only learn that the call succeeded or
     * failed.
     */
    override fun execute(useCase: SubmitPoll): Observable<Unit> =
            practitionersRepository.finishPoll(useCase.pollType, FinishPollRequest(useCase.keys)).map { Unit }
}
