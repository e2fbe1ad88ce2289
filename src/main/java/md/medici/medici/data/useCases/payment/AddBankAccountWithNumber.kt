package md.medici.medici.data.useCases.payment

/**
 * Account number and holder name can be set only inside this class.
 */
class AddBankAccountWithNumber protected constructor() : AddBankAccount(null, false) {

    lateinit var accountNumber: String
        private set
    lateinit var accountHolderName: String
        private set
}
