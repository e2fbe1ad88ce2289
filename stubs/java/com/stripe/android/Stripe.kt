// Stand-in for com.stripe.android.Stripe (stripe-android): a billing stand-in that turns card and bank
// account details into token ids on the device ("tok_"/"btok_" + random) after checking them, and
// never sends them anywhere or charges anything. Callbacks run on the main thread.
package com.stripe.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.stripe.android.exception.StripeException
import com.stripe.android.model.BankAccountTokenParams
import com.stripe.android.model.Card
import com.stripe.android.model.Token
import java.util.UUID

class Stripe(context: Context, private val publishableKey: String) {

    init {
        require(publishableKey.isNotBlank()) { "Invalid Publishable Key: You must use a valid publishable key." }
        require(!publishableKey.startsWith("sk_")) { "Invalid Publishable Key: You are using a secret key." }
    }

    fun createCardToken(card: Card, callback: ApiResultCallback<Token>) {
        val result: Result<Token> = if (card.validateCard()) {
            Result.success(Token("tok_" + randomId(), Token.Type.Card, card.tokenized("card_" + randomId())).also { onCardToken?.invoke(it) })
        } else {
            Result.failure(StripeException("Your card's details are invalid."))
        }
        deliver(result, callback)
    }

    fun createBankAccountToken(params: BankAccountTokenParams, callback: ApiResultCallback<Token>) {
        val result: Result<Token> = if (params.accountNumber.length >= 4 && params.accountNumber.all(Char::isDigit)) {
            Result.success(Token("btok_" + randomId(), Token.Type.BankAccount, null))
        } else {
            Result.failure(StripeException("The account number is invalid."))
        }
        deliver(result, callback)
    }

    private fun deliver(result: Result<Token>, callback: ApiResultCallback<Token>) {
        Handler(Looper.getMainLooper()).post {
            result.fold(callback::onSuccess) { callback.onError(it as Exception) }
        }
    }

    companion object {
        /**
         * Told of each card token made, before the app gets it, as the card processor tells the
         * Medici server what a token stands for (brand, last digits, expiry): a test or the start
         * hands it to the backend stand-in (MediciBackend.registerCardToken).
         */
        @Volatile
        @JvmStatic
        var onCardToken: ((Token) -> Unit)? = null
    }

    private fun randomId() = UUID.randomUUID().toString().replace("-", "").take(24)
}
