/*
 * Shared fields for payment method requests: the provider and the favorite flag.
 */
package md.medici.medici.data.dto.payment

interface PaymentMethodRequest {
    val provider: PaymentProvider
    val favorite: Boolean
}
