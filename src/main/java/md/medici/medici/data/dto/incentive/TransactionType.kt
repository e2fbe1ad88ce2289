/*
 * Transaction direction, serialized as lowercase "credit" or "debit" instead of the constant
 * names.
 */
package md.medici.medici.data.dto.incentive

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TransactionType {
    @SerialName(value = "credit")
    CREDIT,

    @SerialName(value = "debit")
    DEBIT
}
