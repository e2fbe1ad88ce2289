/*
 * Creates a Stripe bank-account token in two steps. It fetches parameters first, then passes their
 * stripeKey to StripeTokenService to get the token.
 */
package md.medici.medici.data.useCases.payment

import com.stripe.android.model.Token

import io.reactivex.Observable

import javax.inject.Inject

import md.medici.medici.data.repository.StripeTokenService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.user.FetchParams
import md.medici.medici.data.useCases.user.FetchParamsHandler

class GenerateBankAccountTokenHandler @Inject constructor(
    private val paramsHandler: FetchParamsHandler,
    private val stripeRepository: StripeTokenService
) : UseCaseHandler<Observable<Token>, GenerateBankAccountToken> {

    /**
     * flatMap makes one token request for each params emission, each with the same tokenParams. If
     * fetching params fails, no token request is made.
     */
    override fun execute(useCase: GenerateBankAccountToken): Observable<Token> = paramsHandler.execute(FetchParams())
        .flatMap { stripeRepository.createBankAccountToken(it.stripeKey, useCase.tokenParams) }
}
