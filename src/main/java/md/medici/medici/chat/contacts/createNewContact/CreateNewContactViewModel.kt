/*
 * Holds the new-contact form as BehaviorSubjects and runs the use cases behind it.
 * fullMobileNumber joins the typed number with the country code and converts it, and the other
 * methods use that converted value. createNewContact and startChat both pass errors to the given
 * handler and complete empty, and both are tracked by activityIndicator so the view can show
 * loading during either one. loadCountry must be subscribed to, or the US default is kept.
 */
package md.medici.medici.chat.contacts.createNewContact

import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatStartWrapper
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.useCases.chat.LaunchChatActivity
import md.medici.medici.data.useCases.chat.LaunchChatActivityHandler
import md.medici.medici.data.useCases.chat.StartChat
import md.medici.medici.data.useCases.chat.StartChatHandler
import md.medici.medici.data.useCases.sms.NewSmsContact
import md.medici.medici.data.useCases.sms.NewSmsContactHandler
import md.medici.medici.data.useCases.user.CurrentUserCountry
import md.medici.medici.data.useCases.user.CurrentUserCountryHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.Title
import md.medici.medici.utils.converters.PhoneConverter
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

class CreateNewContactViewModel  @Inject constructor(
    private val profileModel: ProfileModel,
    private val currentUserCountryHandler: CurrentUserCountryHandler,
    private val newSmsContactHandler: NewSmsContactHandler,
    private val startChatHandler: StartChatHandler,
    private val launchChatActivityHandler: LaunchChatActivityHandler
) : ViewModel() {

    val title = BehaviorSubject.createDefault(Title.ResourceText(R.string.message_new_patient))
    val firstName = BehaviorSubject.createDefault("")
    val lastName = BehaviorSubject.createDefault("")
    val phoneNumber = BehaviorSubject.createDefault("")
    /**
     * Stays US until loadCountry emits the user's country.
     */
    val countryCode = BehaviorSubject.createDefault(CountryCode.US)
    /**
     * Emits again whenever the number or the country changes. When the converter returns null for
     * a number, the result becomes "", which counts as incomplete input.
     */
    private val fullMobileNumber: Observable<String> = Observables.combineLatest(phoneNumber, countryCode)
        .map { PhoneConverter(it.second).convert(it.first) ?: "" }


    val activityIndicator = RxActivityIndicator()
    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.continue_button, false)

    /**
     * take(1) uses only the first pair of current user id and full number, so each call sends one
     * request. The name values are read at that moment, and the !! operators cannot fail because
     * the subjects start with "".
     */
    fun createNewContact(errorHandler: ErrorHandler): Observable<String> {
        val newContactObservable = Observables.combineLatest(
                profileModel.currentUserId,
                fullMobileNumber)
            .take(1)
            .flatMap {
                newSmsContactHandler.execute(
                    NewSmsContact(
                        firstName.value!!,
                        lastName.value!!,
                        it.second,
                        it.first
                    )
                )
            }
            .map { it.patientUid }
        // On failure, the error goes to errorHandler and the caller gets an empty completion
        // instead of an error.
        return newContactObservable.catchErrorJustComplete(errorHandler).trackObservable(activityIndicator)
    }

    /**
     * distinctUntilChanged emits only when completeness flips, so typing more letters into a
     * filled field sends nothing.
     */
    fun isInputComplete(): Observable<Boolean> =
        Observables
            .combineLatest(firstName, lastName, fullMobileNumber)
            .map { it.first.isNotEmpty() && it.second.isNotEmpty() && it.third.isNotEmpty() }
            .distinctUntilChanged()

    fun openChat(chatId: String) {
        launchChatActivityHandler.execute(LaunchChatActivity(chatId))
    }

    /**
     * Returns the Disposable, and the caller adds it to its own disposables.
     */
    fun loadCountry(errorHandler: ErrorHandler) = currentUserCountryHandler
        .execute(CurrentUserCountry())
        .catchErrorJustComplete(errorHandler)
        .subscribe { countryCode.onNext(it) }

    fun startChat(userId: String, errorHandler: ErrorHandler): Observable<Chat> {
        // The chat is started with a list that holds only this one user id.
        return startChatHandler.execute(StartChat(ChatStartWrapper(listOf(userId))))
            .catchErrorJustComplete(errorHandler)
            .trackObservable(activityIndicator)
    }
}
