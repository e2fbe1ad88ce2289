/*
 * Holds the e-mail input and performs the reset request. The fragment writes to emailSubject, and
 * forgotPassword validates its current value with EmailRule. It then sends the unwrapped address
 * to ForgotPasswordHandler and tracks failures and progress on activityIndicator.
 * subscribeButtonEnabled marks the button valid while the e-mail is non-empty.
 */
package md.medici.medici.boarding.forgotpassword

import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import md.medici.medici.analytics.AnalyticsHandler
import md.medici.medici.analytics.AnalyticsHolder
import md.medici.medici.analytics.TrackedEvent
import md.medici.medici.data.dto.Message
import md.medici.medici.data.useCases.boarding.ForgotPassword
import md.medici.medici.data.useCases.boarding.ForgotPasswordHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.isNotEmpty
import md.medici.medici.utils.extensions.unwrap
import md.medici.medici.utils.extensions.validate
import md.medici.medici.utils.extensions.validateMessage
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable
import md.medici.medici.validation2.rules.EmailRule

class ForgotPasswordViewModel @Inject constructor(
    private val forgotPasswordHandler: ForgotPasswordHandler,
    override val analyticsHandler: AnalyticsHandler
) : ViewModel(), AnalyticsHolder {

    /**
     * Starts as an empty string, so validation and the non-empty check have a value as soon as
     * they subscribe.
     */
    val emailSubject = BehaviorSubject.createDefault("")

    val activityIndicator = RxActivityIndicator()
    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.send, false)

    /**
     * Because this is lazy, the validation chain is built once and reused by every forgotPassword
     * call.
     */
    private val emailValidation by lazy {
        emailSubject.validate(
            EmailRule(Title.ResourceText(R.string.enter_valid_email))
        )
    }

    fun forgotPassword(): Observable<Message> =
        emailValidation
            .unwrap()
            .flatMap {
            // The argument is the validated e-mail. A failure is tracked and then still passed
            // downstream to the fragment.
            forgotPasswordHandler.execute(ForgotPassword(it))
                .doOnError { onTrackEvent(TrackedEvent.PasswordResetFailed) }
                .trackObservable(activityIndicator)
                .validateMessage()
        }

    /**
     * The returned Disposable belongs to the caller, which must dispose it.
     */
    fun subscribeButtonEnabled() = emailSubject.isNotEmpty().subscribe { buttonLoadingIndicator.valid = it }
}
