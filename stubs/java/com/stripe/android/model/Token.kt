// Stand-in for com.stripe.android.model.Token (stripe-android): a token id made by the Stripe stand-in,
// with the card it stands for (number and CVC left out).
package com.stripe.android.model

class Token(
    val id: String,
    val type: Type,
    val card: Card?
) {
    enum class Type { Card, BankAccount }
}
