// Stand-in for com.stripe.android.model.CardBrand (stripe-android): card brands, told apart by the
// leading digits of the number, with their display names and CVC lengths.
package com.stripe.android.model

/**
 * cvcLength is one Int here; stripe-android's CardBrand gives a set of lengths, with 3 or 4 for
 * Unknown.
 */
enum class CardBrand(val displayName: String, private val prefixes: List<String>, val cvcLength: Int) {
    AmericanExpress("American Express", listOf("34", "37"), 4),
    Discover("Discover", listOf("60", "64", "65"), 3),
    JCB("JCB", listOf("35"), 3),
    DinersClub("Diners Club", listOf("300", "301", "302", "303", "304", "305", "309", "36", "38", "39"), 3),
    Visa("Visa", listOf("4"), 3),
    MasterCard("MasterCard", listOf("2221", "2222", "2223", "2224", "2225", "2226", "2227", "2228", "2229", "223",
        "224", "225", "226", "227", "228", "229", "23", "24", "25", "26", "270", "271", "2720", "50", "51", "52", "53",
        "54", "55", "67"), 3),
    UnionPay("UnionPay", listOf("62"), 3),
    Unknown("Unknown", emptyList(), 3);

    companion object {
        fun fromCardNumber(number: String?): CardBrand {
            val digits = number?.filter(Char::isDigit).orEmpty()
            return values().firstOrNull { brand -> brand.prefixes.any { digits.startsWith(it) } } ?: Unknown
        }
    }
}
