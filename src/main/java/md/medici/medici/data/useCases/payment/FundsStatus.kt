package md.medici.medici.data.useCases.payment

/**
 * Whether the patient can pay for a consult: OK, a declined payment to settle first, or no
 * payment method that covers the price.
 */
enum class FundsStatus {
    OK,
    DECLINED_PAYMENT,
    NO_PAYMENT_METHOD
}
