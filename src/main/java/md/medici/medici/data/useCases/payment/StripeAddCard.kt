/*
 * Stripe card addition that adds a card id and an optional customer id to the token and Apple Pay
 * flag.
 */
package md.medici.medici.data.useCases.payment

import md.medici.medici.data.dto.payment.PaymentProvider

class StripeAddCard(
    token: String,
    val cardId: String,
    applePay: Boolean,
    val customerId: String?
) : AddCard(PaymentProvider.STRIPE, token, applePay)
