/*
 * Holds the add-card form as BehaviorSubjects and turns it into a Stripe Card wrapped in a
 * ValidationResult. Each field is checked by its own rule and then combined with the country and
 * the terms flag. A Card is built and checked with validateCard only when every rule passes. The
 * country also decides whether payment details and Stripe terms apply, and managedPractice reads
 * the practice as an Optional.
 */
package md.medici.medici.main.settings.payment.card

import androidx.lifecycle.ViewModel

import com.medici.R
import com.stripe.android.model.Card

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

import java.util.Optional

import javax.inject.Inject

import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.useCases.practices.GetManagedPractice
import md.medici.medici.data.useCases.practices.GetManagedPracticeHandler
import md.medici.medici.utils.AppException
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.extensions.currency
import md.medici.medici.utils.extensions.needPaymentDetails
import md.medici.medici.utils.extensions.stripeVisibility
import md.medici.medici.utils.extensions.toValidable
import md.medici.medici.utils.isPractitionersFlavor
import md.medici.medici.validation.ValidationResult
import md.medici.medici.validation.rules.CardNumberValidationRule
import md.medici.medici.validation.rules.ExpirationDateValidationRule
import md.medici.medici.validation.rules.PersonNameRule
import md.medici.medici.validation.rules.RegexValidationRule

class CardInfoViewModel @Inject constructor(
    val profileModel: ProfileModel,
    private val practiceHandler: GetManagedPracticeHandler
) : ViewModel() {

    /**
     * The label is Next in the practitioners flavor and Save otherwise; the button starts not
     * loading.
     */
    val buttonLoadingIndicator =
        ButtonLoadingIndicator(if (isPractitionersFlavor()) R.string.next else R.string.save, false)
    /**
     * Each field starts empty, so every subject already holds a value when combineLatest
     * subscribes.
     */
    val cardNumber = BehaviorSubject.createDefault("")
    val cardHolderName = BehaviorSubject.createDefault("")
    val expiration = BehaviorSubject.createDefault("")
    val cvv = BehaviorSubject.createDefault("")
    /**
     * Terms start accepted, and they only gate validation while stripeVisibility is true.
     */
    val termsAccepted = BehaviorSubject.createDefault(true)
    val favorite = BehaviorSubject.createDefault(false)

    val needPaymentDetails =
        profileModel.country.map { it.needPaymentDetails }.distinctUntilChanged()

    val stripeVisibility =
        profileModel.country.map { it.stripeVisibility }.distinctUntilChanged()

    /**
     * take(1) fixes the currency to the first country emitted, while stripeVisibility keeps
     * following later countries.
     */
    val validatedCard: Observable<ValidationResult<Card?>> =
        Observables.combineLatest(
            profileModel.country.take(1),
            cardHolderName.toValidable(PersonNameRule()),
            cardNumber.toValidable(CardNumberValidationRule()),
            expiration.toValidable(ExpirationDateValidationRule()),
            cvv.toValidable(RegexValidationRule("^\\d{3,4}$")),
            termsAccepted,
            stripeVisibility
        ) { countryCode, nameResult, cardNumberResult, expDate, cvvResult, termsAcc, stripeVis ->

            when {
                // Any failing field, or terms not accepted while Stripe is visible, gives a null
                // card with an empty error list.
                !(nameResult.isValid && cardNumberResult.isValid && expDate.isValid && cvvResult.isValid &&
                        (!stripeVis || termsAcc)) ->
                    ValidationResult<Card?>(null, AppException.ValidationError(listOf()))

                else -> {
                    // Expiration holds month and year separated by "/"
                    val expElements = expDate.value.split("/")

                    // For "08/27" the month is 8 and the year is 27; both are passed as ints with
                    // the country's currency name.
                    val card = Card.Builder(
                        cardNumberResult.value,
                        expElements[0].toInt(),
                        expElements[1].toInt(),
                        cvvResult.value
                    ).currency(countryCode.currency.name)
                        .name(nameResult.value)
                        .build()

                    when {
                        // Both branches return the built card, and only the attached error marks
                        // it as failing Stripe's own check.
                        !card.validateCard() ->
                            ValidationResult(card, AppException.ValidationError(listOf()))
                        else -> ValidationResult(card)
                    }
                }
            }
        }

    /**
     * A null first element of the handler's result becomes Optional.empty().
     */
    fun managedPractice() =
        practiceHandler.execute(GetManagedPractice()).map { Optional.ofNullable(it.first) }
}
