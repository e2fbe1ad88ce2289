/*
 * A consultation price in a currency, serializable through kotlinx.serialization and java.io.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConsultationPayment(val price: Int, val currency: Currency) : java.io.Serializable
