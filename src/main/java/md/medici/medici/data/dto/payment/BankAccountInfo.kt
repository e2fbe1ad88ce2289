/*
 * Bank account details, every field optional and defaulting to null so partial payloads still
 * decode; also implements java.io.Serializable for Java serialization.
 */
package md.medici.medici.data.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class BankAccountInfo(
    val id: String? = null,
    val bankName: String? = null,
    val last4: String? = null,
    val routingNumber: String? = null,
    val accountNumber: String? = null,
    val accountHolderName: String? = null
) : java.io.Serializable {
}
