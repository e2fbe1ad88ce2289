/*
 * Card addition fixed to the Peach provider, passing the token and Apple Pay flag through.
 */
package md.medici.medici.data.useCases.payment

import md.medici.medici.data.dto.payment.PaymentProvider

class PeachAddCard(token: String, applePay: Boolean) :
        AddCard(PaymentProvider.PEACH, token, applePay)
