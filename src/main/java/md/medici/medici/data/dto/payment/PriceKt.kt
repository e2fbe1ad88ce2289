/*
 * Top-level Int? extensions that render an amount in hundredths as money text.
 */
@file:JvmName("PriceKt")

package md.medici.medici.data.dto.payment

import java.math.BigDecimal

import md.medici.medici.utils.extensions.toIntOrZero

val Int?.moneyFloat: Float
    get() = BigDecimal(toIntOrZero()).divide(BigDecimal(100)).toFloat()

/**
 * Shows cents only when present: 1250 gives "12.50", 1200 gives "12".
 */
val Int?.moneyString: String
    get() = if (toIntOrZero() % 100 > 0) {
        moneyStringWithCents
    } else {
        moneyStringNoCents
    }

/**
 * Integer division truncates, so 1299 gives "12".
 */
val Int?.moneyStringNoCents: String
    get() = (toIntOrZero() / 100).toString()

/**
 * Uses the default locale, so the decimal separator can be a comma.
 */
val Int?.moneyStringWithCents: String
    get() = String.format(
        "%.2f",
        moneyFloat
    )
