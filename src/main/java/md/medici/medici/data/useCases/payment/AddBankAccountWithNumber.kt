/*
 * Peach bank-account request holding an account number and holder name, which only this class can
 * assign.
 */
package md.medici.medici.data.useCases.payment

import md.medici.medici.data.dto.payment.PaymentProvider

class AddBankAccountWithNumber protected constructor() : AddBankAccount(PaymentProvider.PEACH, false) {

    lateinit var accountNumber: String
        private set
    lateinit var accountHolderName: String
        private set
}
