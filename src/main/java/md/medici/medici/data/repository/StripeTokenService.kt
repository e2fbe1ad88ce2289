package md.medici.medici.data.repository

import com.stripe.android.model.BankAccountTokenParams
import com.stripe.android.model.Card
import com.stripe.android.model.Token
import io.reactivex.Observable

/**
 * Stripe token service
 */
interface StripeTokenService {

    /**
     * Create Stripe card token.
     */
    fun createCardToken(apiKey: String, card: Card): Observable<Token>

    /**
     * Create Stripe bank account token
     */
    fun createBankAccountToken(apiKey: String, tokenParams: BankAccountTokenParams): Observable<Token>
}
