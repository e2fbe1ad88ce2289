/*
 * Stripe bank-account request holding a Stripe Token and a bank account id, which only this class
 * can assign.
 */
package md.medici.medici.data.useCases.payment

import com.stripe.android.model.Token
import md.medici.medici.data.dto.payment.PaymentProvider

class StripeAddBankAccount protected constructor() : AddBankAccount(PaymentProvider.STRIPE, false) {

    lateinit var token: Token
        private set
    lateinit var bankAccountId: String
        private set
}
