/*
 * An amount paired with its currency, serialized together; amount is a floating-point Double.
 */
package md.medici.medici.data.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class Balances(
    val amount: Double,
    val currency: String
)
