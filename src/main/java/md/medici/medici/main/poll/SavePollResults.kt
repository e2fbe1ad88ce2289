/*
 * Maps each set of selected strings to the submit handler's result, always with the PR_GOALS poll
 * type, as an Rx function usable in flatMap.
 */
package md.medici.medici.main.poll

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import md.medici.medici.data.dto.polls.PollType
import md.medici.medici.data.useCases.poll.SubmitPoll

class SavePollResults(
        private val viewModel: PollViewModel
) : Function<Set<String>, ObservableSource<out Unit>> {

    override fun apply(it: Set<String>): ObservableSource<out Unit> {
        return viewModel.submitPollHandler.execute(SubmitPoll(PollType.PR_GOALS, it))
    }
}
