/*
 * Holds the edited first and last name as subjects that the fragment binds to its text fields.
 * saveName turns their current values into an UpdateName request and tracks that request with
 * activityIndicator.
 */
package md.medici.medici.main.settings.profile.editUserName

import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import md.medici.medici.data.useCases.user.UpdateName
import md.medici.medici.data.useCases.user.UpdateNameHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class EditUserNameViewModel @Inject constructor(
    private val updateNameHandler: UpdateNameHandler
) : ViewModel() {

    /**
     * Both subjects start with a default value, so value is never null and the !! reads in
     * saveName hold.
     */
    val firstName = BehaviorSubject.createDefault("")
    val lastName = BehaviorSubject.createDefault("")
    val activityIndicator = RxActivityIndicator()
    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.save, false)

    fun saveName(): Observable<Unit> {
        val data = UpdateName(
            firstName = firstName.value!!,
            lastName = lastName.value!!
        )

        // trackObservable marks activityIndicator as busy while the update runs; the fragment
        // forwards that state to buttonLoadingIndicator.
        return updateNameHandler.execute(data).trackObservable(activityIndicator)
    }
}
