/*
 * Holds the poll screen's state: two separate activity indicators, a submit button indicator built
 * from the submit label, and a subject of selected strings that starts empty and replays its
 * latest set to new subscribers.
 */
package md.medici.medici.main.poll

import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import md.medici.medici.data.useCases.poll.GetPollOptionsHandler
import md.medici.medici.data.useCases.poll.SubmitPollHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.rx.RxActivityIndicator

class PollViewModel @Inject constructor(
    getPollOptionsHandler: GetPollOptionsHandler,
    internal val submitPollHandler: SubmitPollHandler
) : ViewModel() {

    private val activityIndicator = RxActivityIndicator()
    private val checkedSubject = BehaviorSubject.createDefault<Set<String>>(emptySet())

    private val submitActivityIndicator = RxActivityIndicator()
    private val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.submit, false)
}
