/*
 * Serializable payment-method request: a Stripe token, optional card or bank-account identity and
 * the last four SSN digits, plus the favorite flag and provider that PaymentMethodRequest
 * requires.
 */
package md.medici.medici.data.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class StripePaymentMethod(
    val stripeToken: String,
    val card: StripePaymentIdentity? = null,
    val bankAccount: StripePaymentIdentity? = null,
    val socialSecurityNumberLast4Digits: String? = null,
    override val favorite: Boolean,
    override val provider: PaymentProvider,
) : PaymentMethodRequest
