/*
 * Holds the change-password form as three string subjects and submits it: a mismatch between the
 * new and repeated password fails locally, and otherwise the old and new passwords go to
 * ChangePasswordHandler. The request is tracked by activityIndicator, which the fragment feeds
 * into buttonLoadingIndicator.
 */
package md.medici.medici.main.settings.profile.changePassword.newPassword

import android.content.Context
import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import md.medici.medici.data.useCases.user.ChangePassword
import md.medici.medici.data.useCases.user.ChangePasswordHandler
import md.medici.medici.utils.AppException
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class ChangePasswordViewModel @Inject constructor(
    private val changePasswordHandler: ChangePasswordHandler,
    private val context: Context
) : ViewModel() {

    val oldPassword = BehaviorSubject.createDefault("")
    val newPassword = BehaviorSubject.createDefault("")
    val repeatPassword = BehaviorSubject.createDefault("")

    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.change, false)

    val activityIndicator = RxActivityIndicator()

    fun submitPasswordChange(): Observable<Unit> {
        // Both subjects start as "", so an untouched form counts as matching. A new password of
        // "abc" against a repeat of "abd" returns the LocalError, and the handler is never called.
        if (newPassword.value!! != repeatPassword.value!!) {
            return Observable.error(AppException.LocalError(context.getString(R.string.passwords_do_not_match)))
        }
        return changePasswordHandler.execute(
                ChangePassword(
                        oldPassword = oldPassword.value!!,
                        newPassword = newPassword.value!!
                )
        ).trackObservable(activityIndicator)
    }
}
