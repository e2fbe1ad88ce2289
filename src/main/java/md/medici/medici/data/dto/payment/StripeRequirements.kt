/*
 * Flags which identity or payment details are required, each defaulting to false; supports both
 * kotlinx and Java serialization.
 */
package md.medici.medici.data.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class StripeRequirements(
    val ssnRequired: Boolean = false,
    val ssnLast4Required: Boolean = false,
    val dobRequired: Boolean = false,
    val addressRequired: Boolean = false,
    val paymentMethodRequired: Boolean = false
) : java.io.Serializable
