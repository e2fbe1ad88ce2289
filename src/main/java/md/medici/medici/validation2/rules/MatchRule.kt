/*
 * Compares the two values of a pair with ==, which calls equals. It returns the first value when
 * both are equal, otherwise null; for example Pair("a", "a") gives "a".
 */
package md.medici.medici.validation2.rules

import md.medici.medici.utils.Title
import md.medici.medici.validation2.ValidationRule
import md.medici.medici.validation2.ValidationType

class MatchRule<T>(
    override val error: Title = Title.PlainText("")
) : ValidationRule<Pair<T, T>, T>() {
    override val type: ValidationType = ValidationType.DEFAULT
    override fun test(value: Pair<T, T>): T? {
        return if (value.first == value.second) {
            value.first
        } else {
            null
        }
    }
}
