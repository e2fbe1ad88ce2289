/*
 * Backs the invite-contact form: the view pushes name and e-mail-or-phone text into the subjects,
 * and the view model turns them into an invitation request. loadCountry must run first, because
 * countryCode has no default and both validation and sending wait for it. The contactRole subject
 * chooses the input hint and the validation rule. sendInvitation takes one snapshot of the form,
 * validates the contact field and sends it. subscribeButtonEnabled keeps the Send button in step
 * with the fields.
 */
package md.medici.medici.main.contacts.invite.name

import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import md.medici.medici.analytics.AnalyticsHandler
import md.medici.medici.analytics.AnalyticsHolder
import md.medici.medici.analytics.TrackedEvent
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.data.useCases.contacts.SendInvitation
import md.medici.medici.data.useCases.contacts.SendInvitationHandler
import md.medici.medici.data.useCases.user.CurrentUserCountry
import md.medici.medici.data.useCases.user.CurrentUserCountryHandler
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.isNotEmpty
import md.medici.medici.utils.extensions.unwrap
import md.medici.medici.utils.extensions.validate
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable
import md.medici.medici.validation2.OrRule
import md.medici.medici.validation2.ValidationRule
import md.medici.medici.validation2.ValidationType
import md.medici.medici.validation2.rules.EmailRule
import md.medici.medici.validation2.rules.PhoneRule

class InviteContactNameViewModel @Inject constructor(
    private val currentCountryHandler: CurrentUserCountryHandler,
    private val sendInvitationHandler: SendInvitationHandler,
    override val analyticsHandler: AnalyticsHandler
) : ViewModel(), AnalyticsHolder {
    /**
     * The text fields start empty, so the combined streams below can emit at once.
     */
    val firstName = BehaviorSubject.createDefault("")
    val lastName = BehaviorSubject.createDefault("")
    val emailOrPhone = BehaviorSubject.createDefault("")
    /**
     * Has no default, so sendInvitation and the validation wait until loadCountry or the view
     * supplies a country.
     */
    val countryCode = BehaviorSubject.create<CountryCode>()
    val activityIndicator = RxActivityIndicator()
    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.send, false)
    /**
     * Must hold a role before emailOrPhoneValidated is subscribed. Otherwise withLatestFrom drops
     * the replayed country and no invitation is built.
     */
    val contactRole = BehaviorSubject.create<ContactRole>()
    /**
     * distinctUntilChanged re-emits the hint only when the role switches between practitioner and
     * any other role.
     */
    val emailOrPhoneHint: Observable<Int> = contactRole.map {
        when (it) {
            ContactRole.PRACTITIONER -> R.string.email
            else -> R.string.email_or_phone_number
        }
    }.distinctUntilChanged()

    // Practitioners are invited by e-mail only, others by e-mail or phone number.
    private val emailOrPhoneValidated: Observable<String>
        get() = countryCode.withLatestFrom(contactRole, BiFunction<CountryCode, ContactRole, ValidationRule<String, String>>
        { countryCode, role ->
            when (role) {
                ContactRole.PRACTITIONER -> EmailRule(Title.ResourceText(R.string.enter_valid_email))
                else -> OrRule(arrayOf(EmailRule(), PhoneRule(countryCode)), type = ValidationType.DEFAULT,
                        error = Title.ResourceText(R.string.enter_valid_email_or_phone_number))
            }
        })
                .flatMap { emailOrPhone.validate(it).unwrap() }

    /**
     * A failed lookup falls back to US. The result is mapped to Unit, so callers learn only that
     * countryCode has been set.
     */
    fun loadCountry() = currentCountryHandler
            .execute(CurrentUserCountry())
            .onErrorReturnItem(CountryCode.US)
            .doOnNext { countryCode.onNext(it) }
            .map { Unit }

    fun logInviteClicked() = onTrackEvent(TrackedEvent.InvitePaSendClicked)

    /**
     * take(1) on every source freezes one snapshot of the form, so a later edit cannot trigger a
     * second send. The request runs while tracked by activityIndicator. The role argument goes
     * into the request, while the hint and the rule follow the contactRole subject.
     */
    fun sendInvitation(contactRole: ContactRole) =
            Observables.combineLatest(
                    countryCode.take(1),
                    firstName.take(1),
                    lastName.take(1),
                    emailOrPhoneValidated.take(1),
                    { countryCode, firstName, lastName, emailOrPhone ->
                        SendInvitation(contactRole, countryCode, emailOrPhone, firstName, lastName)
                    })
                    .flatMap { sendInvitationHandler.execute(it).trackObservable(activityIndicator) }

    /**
     * Enables the button only when all three fields are non-empty. The returned Disposable belongs
     * to the caller.
     */
    fun subscribeButtonEnabled() = Observables.combineLatest(
            emailOrPhone.isNotEmpty(),
            firstName.isNotEmpty(),
            lastName.isNotEmpty(),
            { valid1, valid2, valid3 ->
                return@combineLatest valid1 && valid2 && valid3
            }
    ).distinctUntilChanged().subscribe { buttonLoadingIndicator.valid = it }
}
