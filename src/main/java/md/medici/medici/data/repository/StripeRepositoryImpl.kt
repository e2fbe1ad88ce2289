/*
 * Adapts the Stripe Android SDK's callback-based token creation to RxJava Observables, building a
 * fresh Stripe client with the given API key on each subscription.
 */
package md.medici.medici.data.repository

import android.content.Context
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.BankAccountTokenParams
import com.stripe.android.model.Card
import com.stripe.android.model.Token
import io.reactivex.Observable

/**
 * The Android context is held for the object's lifetime and passed to every Stripe client it
 * builds.
 */
class StripeRepositoryImpl(
        private val context: Context
) : StripeTokenService {

    /**
     * Each subscription starts a new request; the Observable emits one Token and then completes,
     * or fails with the SDK's exception.
     */
    override fun createCardToken(apiKey: String, card: Card): Observable<Token> =
            Observable.create<Token> { observer ->
                Stripe(context, apiKey).createCardToken(card, callback = object : ApiResultCallback<Token> {
                    override fun onSuccess(result: Token) {
                        observer.onNext(result)
                        // Completing after the single token lets downstream operators such as
                        // flatMap or toList finish.
                        observer.onComplete()
                    }

                    override fun onError(e: Exception) = observer.onError(e)
                })
            }

    override fun createBankAccountToken(apiKey: String, tokenParams: BankAccountTokenParams): Observable<Token> =
            Observable.create<Token> { observer ->
                Stripe(context, apiKey).createBankAccountToken(tokenParams,
                        callback = object : ApiResultCallback<Token> {
                            override fun onSuccess(result: Token) {
                                observer.onNext(result)
                                observer.onComplete()
                            }

                            override fun onError(e: Exception) = observer.onError(e)
                        })
            }
}
