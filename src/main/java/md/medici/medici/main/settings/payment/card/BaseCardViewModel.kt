/*
 * Saves a payment card by turning it into a provider token and then registering it, with the
 * provider picked from the profile's country. savePayment reads the current country once, routes
 * US to the Stripe path and ZA to the Peach path, and tracks the whole call with activityIndicator
 * so views can show progress. Both paths chain two handler calls: generateCardTokenHandler
 * produces a token, and its result feeds addCardHandler, whose Payment is what callers receive.
 */
package md.medici.medici.main.settings.payment.card

import androidx.lifecycle.ViewModel
import com.petarmarijanovic.rxactivityresult.RxActivityResult
import com.stripe.android.model.Card
import io.reactivex.Observable
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.payment.Payment
import md.medici.medici.data.dto.payment.PaymentProvider
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.useCases.payment.AddCardHandler
import md.medici.medici.data.useCases.payment.GenerateCardToken
import md.medici.medici.data.useCases.payment.GenerateCardTokenHandler
import md.medici.medici.data.useCases.payment.PeachAddCard
import md.medici.medici.data.useCases.payment.StripeAddCard
import md.medici.medici.utils.extensions.needPaymentDetails
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable

open class BaseCardViewModel(
        private val profileModel: ProfileModel,
        private val generateCardTokenHandler: GenerateCardTokenHandler,
        private val addCardHandler: AddCardHandler,
) : ViewModel() {

    val activityIndicator = RxActivityIndicator()

    val needPaymentDetails = profileModel.country.map { it.needPaymentDetails }

    private fun createPeachPayment(card: Card,
                                   isFavorite: Boolean,
                                   activityResult: RxActivityResult): Observable<Payment> {
        // Only the Peach path passes the activity result helper into token generation; the Stripe
        // path builds its request without it.
        val generateDidToken = GenerateCardToken(PaymentProvider.PEACH, card, activityResult)

        return generateCardTokenHandler.execute(generateDidToken)
                .flatMap {
                    addCardHandler.execute(PeachAddCard(it.token, isFavorite))
                }
    }

    private fun createStripePayment(card: Card,
                                    isFavorite: Boolean,
                                    last4ofSSN: String?): Observable<Payment> {
        val generateDidToken = GenerateCardToken(PaymentProvider.STRIPE, card)

        return generateCardTokenHandler.execute(generateDidToken)
                .flatMap {
                    // The Stripe add call also takes the token result's id and forwards the
                    // optional SSN digits unchanged.
                    addCardHandler.execute(StripeAddCard(
                            it.token, it.id!!, isFavorite,
                        last4ofSSN
                    ))
                }
    }

    fun savePayment(card: Card,
                    isFavorite: Boolean,
                    last4ofSSN: String?,
                    activityResult: RxActivityResult): Observable<Payment> {
        // take(1) uses only the country current at call time, so a later country change never
        // starts a second save.
        return profileModel.country.take(1)
                .flatMap {
                    when (it) {
                        CountryCode.US -> createStripePayment(card, isFavorite, last4ofSSN)
                        CountryCode.ZA -> createPeachPayment(card, isFavorite, activityResult)
                        // For NA the stream completes without a Payment, so subscribers receive no
                        // item.
                        CountryCode.NA -> Observable.empty()
                    }
                }.trackObservable(activityIndicator)
    }
}
