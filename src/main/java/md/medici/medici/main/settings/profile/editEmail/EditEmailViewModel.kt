/*
 * Keeps the edited email in a subject and offers two steps that the fragment chains. validateEmail
 * checks the address locally with EmailRule. updateEmail sends it through UpdateEmailHandler,
 * tracked by activityIndicator, and emits the handler's string result.
 */
package md.medici.medici.main.settings.profile.editEmail

import android.content.Context
import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import md.medici.medici.data.useCases.user.UpdateEmail
import md.medici.medici.data.useCases.user.UpdateEmailHandler
import md.medici.medici.utils.AppException
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable
import md.medici.medici.validation.rules.EmailRule

class EditEmailViewModel @Inject constructor(
        private val updateEmailHandler: UpdateEmailHandler
) : ViewModel() {

    val email = BehaviorSubject.createDefault("")

    val activityIndicator = RxActivityIndicator()

    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.change)

    fun updateEmail(): Observable<String> =
            updateEmailHandler.execute(
                    UpdateEmail(email.value!!)
            ).trackObservable(activityIndicator)

    fun validateEmail(context: Context): Observable<Unit> {
        val rule = EmailRule(context.getString(R.string.enter_valid_email))
        // Passing emits a single Unit so the fragment's next flatMap stage runs; failing emits a
        // LocalError carrying rule.message, and no update is attempted.
        return if (rule.validate(email.value!!)) {
            Observable.just(Unit)
        } else {
            Observable.error(AppException.LocalError(rule.message))
        }
    }
}
