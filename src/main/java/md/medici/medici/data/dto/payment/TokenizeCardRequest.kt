/*
 * Holds card details to tokenize, serializable both as JSON through kotlinx.serialization and
 * through Java serialization.
 */
package md.medici.medici.data.dto.payment

import kotlinx.serialization.Serializable

@Serializable
 class TokenizeCardRequest(
    val name: String,
    val number: String,
    val expMonth: Int,
    val expYear: Int,
    val cvv: String,
    val test: Boolean
) : java.io.Serializable
