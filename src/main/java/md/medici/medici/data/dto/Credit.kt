/*
 * Holds an amount paired with its currency, serializable by both kotlinx and Java serialization.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class Credit(
    val amount: Int,
    val currency: Currency,
) : java.io.Serializable
