// Stand-in for com.stripe.android.model.BankAccountTokenParams (stripe-android): the bank account
// details to tokenize.
package com.stripe.android.model

class BankAccountTokenParams(
    val country: String,
    val currency: String,
    val accountNumber: String,
    val accountHolderName: String? = null,
    val routingNumber: String? = null
)
