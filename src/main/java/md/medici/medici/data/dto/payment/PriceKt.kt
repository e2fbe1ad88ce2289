@file:JvmName("PriceKt")

package md.medici.medici.data.dto.payment

import java.math.BigDecimal

import md.medici.medici.utils.extensions.toIntOrZero

fun getMoneyFloat(amount: Int?): Float {
    return BigDecimal(amount.toIntOrZero()).divide(BigDecimal(100)).toFloat()
}

fun getMoneyString(amount: Int?): String {
    // Amounts are in cents: 1250 gives "12.50", 1200 gives "12".
    return if (amount.toIntOrZero() % 100 > 0) {
        getMoneyStringWithCents(amount)
    } else {
        getMoneyStringNoCents(amount)
    }
}

fun getMoneyStringNoCents(amount: Int?): String {
    // Integer division drops cents: 1999 gives "19".
    return (amount.toIntOrZero() / 100).toString()
}

fun getMoneyStringWithCents(amount: Int?): String {
    return String.format(
        "%.2f",
        getMoneyFloat(amount)
    )
}
