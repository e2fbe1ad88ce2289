package md.medici.medici.data.dto.payment

import kotlinx.serialization.Serializable
import java.time.YearMonth

/**
 * The card of a payment method as the server describes it. expMonth is 1 to 12 and expYear has
 * four digits.
 */
@Serializable
data class CardInfo(
    val brand: String,
    val last4: String? = null,
    val expMonth: Int,
    val expYear: Int
) : java.io.Serializable

/**
 * True once the card's expiry month has passed.
 */
val CardInfo.expired: Boolean
    get() = YearMonth.of(expYear, expMonth).isBefore(YearMonth.now())

/**
 * True for a card that is not expired yet but expires this month or next.
 */
val CardInfo.expiring: Boolean
    get() = !expired && !YearMonth.of(expYear, expMonth).isAfter(YearMonth.now().plusMonths(1))
