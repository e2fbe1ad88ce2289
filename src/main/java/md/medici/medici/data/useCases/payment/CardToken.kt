/*
 * Pairs a card token string with an optional id, which defaults to null.
 */
package md.medici.medici.data.useCases.payment

data class CardToken(
        val token: String,
        val id: String? = null
)
