package md.medici.medici.data.useCases.payment

import com.stripe.android.model.Token

/**
 * Reading token or bankAccountId before assignment throws UninitializedPropertyAccessException.
 */
class StripeAddBankAccount protected constructor() : AddBankAccount(null, false) {

    lateinit var token: Token
        private set
    lateinit var bankAccountId: String
        private set
}
