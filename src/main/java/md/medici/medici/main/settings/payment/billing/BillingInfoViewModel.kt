/*
 * Collects billing form input in subjects and combines them into a stream of validation results
 * that carries a BillingInfo only when the form is complete. Each subject starts with an empty or
 * default value, so combineLatest emits as soon as it is subscribed and again on every change to
 * the SSN digits, birthday or location.
 */
package md.medici.medici.main.settings.payment.billing

import androidx.lifecycle.ViewModel
import com.medici.R
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.time.LocalDate
import java.util.Optional
import javax.inject.Inject
import md.medici.medici.data.dto.Location
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.utils.AppException
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.extensions.toValidable
import md.medici.medici.validation.ValidationResult
import md.medici.medici.validation.rules.RegexValidationRule

class BillingInfoViewModel @Inject constructor(
        val profileModel: ProfileModel,
): ViewModel() {

    val buttonLoadingIndicator = ButtonLoadingIndicator(R.string.save, false)

    val last4ofSSN = BehaviorSubject.createDefault("")
    val birthday = BehaviorSubject.createDefault(Optional.empty<LocalDate>())
    val favorite = BehaviorSubject.createDefault(false)
    val location: Subject<Location> = BehaviorSubject.createDefault(Location())


    /**
     * The favorite subject is not part of this combination, so changing it never emits a new
     * result.
     */
    val validatedBilling = Observables.combineLatest(
            last4ofSSN.toValidable(RegexValidationRule("^\\d{4}$")),
            birthday,
            location
            )
            .map {
                // All three checks must pass; for example "123" fails the four-digit pattern, so
                // the result has a null value and a validation error with an empty list.
                if (it.third.isFullAddress() && it.first.isValid && it.second.isPresent) {
                    val billingInfo = BillingInfo(it.first.value, it.second.get(), it.third)
                    ValidationResult(billingInfo)
                } else {
                    ValidationResult<BillingInfo?>(null,
                            AppException.ValidationError(emptyList()))
                }
            }


}
