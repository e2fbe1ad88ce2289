/*
 * Holds the state for editing the phone number. The phone and countryCode subjects feed
 * isPhoneNumberValid, whose combiner also caches the converted number that saveNumber later sends.
 * saveNumber first checks the number with registrationDataCheckHandler and fails if the response
 * flags the phone field. It then calls updatePhoneNumberHandler and turns update errors into
 * emitted messages where possible. The save is tracked by activityIndicator.
 */
package md.medici.medici.main.settings.profile.editPhoneNumber

import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.Message
import md.medici.medici.data.dto.RegistrationValidationWrapper
import md.medici.medici.data.useCases.registration.RegistrationDataCheck
import md.medici.medici.data.useCases.registration.RegistrationDataCheckHandler
import md.medici.medici.data.useCases.user.CurrentUserCountry
import md.medici.medici.data.useCases.user.CurrentUserCountryHandler
import md.medici.medici.data.useCases.user.UpdatePhoneNumber
import md.medici.medici.data.useCases.user.UpdatePhoneNumberHandler
import md.medici.medici.utils.AppException
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.converters.PhoneConverter
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchError
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class EditPhoneNumberViewModel @Inject constructor(
    private val updatePhoneNumberHandler: UpdatePhoneNumberHandler,
    private val registrationDataCheckHandler: RegistrationDataCheckHandler,
    private val currentUserCountryHandler: CurrentUserCountryHandler
) : ViewModel() {

    /**
     * Holds the unconverted number from the arguments. It is compared directly with the converted
     * number, so they only match when the argument is already in converted form.
     */
    private var rawPhoneNumber: String? = null
    private val phoneFieldKey = "phone"

    /**
     * The "" default gives combineLatest a phone value at once. countryCode has no value until
     * loadCountry emits.
     */
    val phone: BehaviorSubject<String> =
        BehaviorSubject.createDefault("")

    val countryCode: BehaviorSubject<CountryCode> =
        BehaviorSubject.create()

    val buttonLoadingIndicator = ButtonLoadingIndicator(
        R.string.update
    )

    /**
     * Set only as a side effect of the isPhoneNumberValid combiner, so it stays null until that
     * stream has been subscribed and has seen a phone and a country.
     */
    private var formattedPhoneNumber: String? = null

    fun setPhoneNumber(phoneNumber: String?) {
        phone.onNext(phoneNumber ?: "")
        rawPhoneNumber = phoneNumber
    }

    /**
     * If loading fails, errorHandler handles the error and the stream completes. countryCode then
     * never gets a value and isPhoneNumberValid never emits.
     */
    fun loadCountry(errorHandler: ErrorHandler): Disposable {
        return currentUserCountryHandler
            .execute(CurrentUserCountry())
            .catchErrorJustComplete(errorHandler)
            .subscribe {
                countryCode.onNext(it)
            }
    }

    val activityIndicator = RxActivityIndicator()

    // Valid once the entered number converts and differs from the current one
    val isPhoneNumberValid: Observable<Boolean> =
        Observable
            .combineLatest(phone, this.countryCode, BiFunction<String, CountryCode, Boolean> { phone, countryCode ->
                formattedPhoneNumber = PhoneConverter(countryCode).convert(phone)

                // For example, with rawPhoneNumber "X", if "X" converts back to "X" the result is
                // false, because an unchanged number cannot be saved. If the conversion returns
                // null, the result is also false.
                formattedPhoneNumber != null && rawPhoneNumber != formattedPhoneNumber
            })

    /**
     * Turns a check response into a single Unit or an error. A non-null entry under "phone" in
     * invalidFields fails as a LocalError, while a null map or a missing key passes.
     */
    private fun validateMessage(message: Message): Observable<Unit> {
        return Observable
            .create {
                val messageError = message.invalidFields?.get(phoneFieldKey)

                if (messageError != null) {
                    it.onError(AppException.LocalError(messageError))
                } else {
                    it.onNext(Unit)
                    it.onComplete()
                }
            }
    }

    fun saveNumber(): Observable<String> {
        // Throws a NullPointerException if no converted number has been cached. The value is read
        // once, so edits made while the save is running don't change what is checked and sent.
        val fullNumber = formattedPhoneNumber!!
        return registrationDataCheckHandler
            .execute(RegistrationDataCheck(RegistrationValidationWrapper(phone = fullNumber)))
            .flatMap(this::validateMessage)
            .flatMap {
                updatePhoneNumberHandler.execute(
                    UpdatePhoneNumber(fullNumber)
                )
                    .catchError {
                        // Update failures become an emitted string so the fragment shows them in a
                        // dialog. Without a message the error is passed on.
                        (when (it) {
                            is AppException.ApiError -> it.response.invalidFields?.get(phoneFieldKey) ?: it.response.message ?: it.message
                            else -> it.message
                        })?.let { message -> Observable.just(message) } ?: Observable.error<String>(it)
                    }
            }
            .take(1)
            .trackObservable(activityIndicator)
    }
}
