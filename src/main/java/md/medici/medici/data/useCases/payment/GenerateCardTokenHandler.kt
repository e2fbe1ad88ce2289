/*
 * Produces a card token for the provider named in the use case. For Stripe, params are fetched
 * first to get the Stripe key, and the Stripe service then builds the token, keeping its id and
 * card id. For Peach, the card is tokenized through the payment service. A "redirect" status opens
 * a 3-D Secure screen through RxActivityResult, and when that screen returns, the first response
 * is passed on unchanged to build the token.
 */
package md.medici.medici.data.useCases.payment

import android.content.Context
import com.petarmarijanovic.rxactivityresult.RxActivityResult
import io.reactivex.Observable
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import md.medici.medici.data.dto.payment.PaymentProvider
import md.medici.medici.data.dto.payment.TokenizeCardRequest
import md.medici.medici.data.dto.payment.TokenizeResponse
import md.medici.medici.data.repository.PaymentService
import md.medici.medici.data.repository.StripeTokenService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.user.FetchParams
import md.medici.medici.data.useCases.user.FetchParamsHandler
import md.medici.medici.main.settings.payment.threeDSecure.create3DSecureActivityIntent
import md.medici.medici.utils.isProdBuild
import timber.log.Timber

class GenerateCardTokenHandler @Inject constructor(
    private val paramsHandler: FetchParamsHandler,
    private val paymentRepository: PaymentService,
    private val stripeRepository: StripeTokenService,
    private val context: Context
) : UseCaseHandler<Observable<CardToken>, GenerateCardToken> {

    override fun execute(useCase: GenerateCardToken): Observable<CardToken> =
        when (useCase.provider) {
            PaymentProvider.STRIPE -> generateStripeToken(useCase)
            PaymentProvider.PEACH -> generatePeachToken(useCase)
        }

    /**
     * Every card field is force-unwrapped, so a missing one throws, while activityResult is
     * unwrapped only on a redirect. The last flag is true outside production builds.
     */
    private fun generatePeachToken(useCase: GenerateCardToken): Observable<CardToken> = with(useCase) {
        paymentRepository.tokenizeCard(
            TokenizeCardRequest(
                card.name!!,
                card.number!!,
                card.expMonth!!,
                normalizeYear(card.expYear!!),
                card.cvc!!,
                !isProdBuild()
            )
        ).flatMap {
            // Any status other than accept or redirect is logged and still mapped, so a response
            // without a token then fails at token!!.
            when (it.status) {
                "accept" -> Observable.just(it)
                "redirect" -> handle3DSecure(it, activityResult!!)
                else -> {
                    Timber.w("Unknown tokenize response: ${it.status}")
                    Observable.just(it)
                }
            }
        }.map { CardToken(it.token!!) }
    }

    private fun generateStripeToken(useCase: GenerateCardToken): Observable<CardToken> =
        paramsHandler.execute(FetchParams())
            .flatMap { stripeRepository.createCardToken(it.stripeKey, useCase.card) }
            .map { CardToken(it.id, it.card?.id) }

    /**
     * The activity's result is ignored, and only its emission lets the original response go on.
     */
    private fun handle3DSecure(
        response: TokenizeResponse,
        activityResult: RxActivityResult
    ): Observable<TokenizeResponse> = activityResult
        .start(context.create3DSecureActivityIntent(response.redirectUrl!!, response.redirectParams!!))
        .toObservable()
        .map { response }

    /**
     * Years outside 0..99 are returned as given. Two-digit years take the first two digits of the
     * current four-digit year, so if it starts with 20, 7 becomes 2007.
     */
    private fun normalizeYear(year: Int) = with(year) {
        if (this !in 0..99) this
        else with(Calendar.getInstance().get(Calendar.YEAR).toString()) {
            String.format(Locale.US, "%s%02d", substring(0, lastIndex - 1), year).toInt()
        }
    }
}
