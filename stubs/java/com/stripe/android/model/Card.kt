// Stand-in for com.stripe.android.model.Card (stripe-android): card details as entered, with the
// checks made before tokenizing (Luhn number, expiry not past, CVC length of the brand).
package com.stripe.android.model

import java.util.Calendar

class Card private constructor(
    val number: String?,
    val expMonth: Int?,
    val expYear: Int?,
    val cvc: String?,
    val name: String?,
    val currency: String?,
    val id: String?
) {
    val brand: CardBrand
        get() = knownBrand ?: CardBrand.fromCardNumber(number)

    val last4: String?
        get() = lastDigits ?: number?.filter(Char::isDigit)?.takeLast(4)

    private var lastDigits: String? = null
    private var knownBrand: CardBrand? = null

    fun validateCard(): Boolean = validateNumber() && validateExpiryDate() && validateCVC()

    fun validateNumber(): Boolean {
        val entered = number ?: return false
        val digits = entered.filter(Char::isDigit)
        if (digits.length != entered.count { !it.isWhitespace() && it != '-' } || digits.length !in 12..19) return false
        // Luhn: doubling every second digit from the right gives a sum divisible by 10.
        val sum = digits.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return sum % 10 == 0
    }

    fun validateExpiryDate(): Boolean {
        val month = expMonth ?: return false
        val year = expYear?.let { if (it < 100) it + 2000 else it } ?: return false
        if (month !in 1..12) return false
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR)
        val thisMonth = now.get(Calendar.MONTH) + 1
        return year > thisYear || (year == thisYear && month >= thisMonth)
    }

    fun validateCVC(): Boolean {
        val code = cvc?.trim() ?: return false
        // A number of no known brand may have a 3 or 4 digit code.
        val lengths = if (brand == CardBrand.Unknown) 3..4 else brand.cvcLength..brand.cvcLength
        return code.all(Char::isDigit) && code.length in lengths
    }

    /** The card as a token carries it: no number or CVC, only its last digits. */
    internal fun tokenized(cardId: String): Card =
        Card(null, expMonth, expYear, null, name, currency, cardId).also {
            it.lastDigits = last4
            it.knownBrand = brand
        }

    class Builder(
        private val number: String?,
        private val expMonth: Int?,
        private val expYear: Int?,
        private val cvc: String?
    ) {
        private var name: String? = null
        private var currency: String? = null

        fun name(name: String?): Builder = apply { this.name = name }

        fun currency(currency: String?): Builder = apply { this.currency = currency }

        fun build(): Card = Card(number?.trim(), expMonth, expYear, cvc?.trim(), name, currency, null)
    }
}
