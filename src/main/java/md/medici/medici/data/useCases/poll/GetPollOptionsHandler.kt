/*
 * Answers a GetPollOptions request by asking the practitioner service for the options of the
 * requested poll type. It unwraps the list from the response.
 */
package md.medici.medici.data.useCases.poll

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.polls.PollOption
import md.medici.medici.data.repository.PractitionerService
import md.medici.medici.data.useCases.UseCaseHandler

class GetPollOptionsHandler @Inject constructor(
        private val practitionersRepository: PractitionerService
) : UseCaseHandler<Observable<List<PollOption>>, GetPollOptions> {

    /**
     * Each response emitted by the service becomes its inner pollOptions list; errors pass through
     * unchanged.
     */
    override fun execute(useCase: GetPollOptions): Observable<List<PollOption>> =
            practitionersRepository.getPollOptions(useCase.pollType).map { it.pollOptions }
}
