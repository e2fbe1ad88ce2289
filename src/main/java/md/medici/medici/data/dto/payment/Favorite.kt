package md.medici.medici.data.dto.payment

import kotlinx.serialization.Serializable

/**
 * Body that marks a payment method as the favorite one, or not.
 */
@Serializable
data class Favorite(
    val favorite: Boolean
)
