/*
 * Holds the registration profile form as BehaviorSubjects that the view pushes into and reads
 * from, together with the loading and enabled state of the next button. subscribeButtonEnabled
 * derives the button's enabled state from five form conditions. validate runs both name rules,
 * takes the first combined result, adds the current birthday and emits a first name, last name and
 * date triple only when a birthday is set.
 */
package md.medici.medici.registration

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import java.time.LocalDate
import java.util.Optional
import javax.inject.Inject
import md.medici.medici.data.dto.Gender
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.Title
import md.medici.medici.utils.dependsOn
import md.medici.medici.utils.extensions.isNotEmpty
import md.medici.medici.utils.extensions.unwrapPair
import md.medici.medici.utils.extensions.validate
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.validation2.ValidationResult
import md.medici.medici.validation2.ValidationType
import md.medici.medici.validation2.rules.PersonNameRule
import com.medici.R

class RegistrationProfileViewModel @Inject constructor() : ViewModel() {

    val firstName = BehaviorSubject.createDefault("")
    val lastName = BehaviorSubject.createDefault("")
    val birthday = BehaviorSubject.createDefault(Optional.empty<LocalDate>())
    /**
     * No default value, so gender.map { true } in subscribeButtonEnabled emits nothing until a
     * gender is pushed.
     */
    val gender = BehaviorSubject.create<Gender>()
    val termsAccepted = BehaviorSubject.createDefault(false)
    val optIn = BehaviorSubject.createDefault(false)
    val activityIndicator = RxActivityIndicator()
    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.next, false)

    /**
     * Lazy, so the validation chain is built once and reused by every call to validate.
     */
    private val firstNameValidation: Observable<ValidationResult<String>> by lazy {
        firstName.validate(PersonNameRule(ValidationType.FIRST_NAME, Title.ResourceText(R.string.enter_valid_first_name)))
    }

    private val lastNameValidation: Observable<ValidationResult<String>> by lazy {
        lastName.validate(PersonNameRule(ValidationType.LAST_NAME, Title.ResourceText(R.string.enter_valid_last_name)))
    }

    fun subscribeButtonEnabled(): Disposable {
        return buttonLoadingIndicator.dependsOn(
            firstName.isNotEmpty(),
            lastName.isNotEmpty(),
            birthday.map { it.isPresent },
            gender.map { true },
            termsAccepted
        )
    }

    /**
     * take(1) makes each call yield at most one result. withLatestFrom always finds a birthday,
     * because the subject has a default. If that birthday is empty, the filter drops the result
     * and the returned observable completes without emitting.
     */
    fun validate(): Observable<Triple<String, String, LocalDate>> {
        return Observables.combineLatest(firstNameValidation, lastNameValidation)
            .take(1)
            .unwrapPair()
            .withLatestFrom(birthday, BiFunction { t1, t2 -> Triple(t1.first, t1.second, t2) })
            .filter { it.third.isPresent }
            .map { Triple(it.first, it.second, it.third.get()) }
    }
}
