/*
 * Serializable holder that nests a Price under the "pricingModel" key.
 */
package md.medici.medici.data.dto.payment

import kotlinx.serialization.Serializable

@Serializable
class PriceWrapper(
    val pricingModel: Price,
)
