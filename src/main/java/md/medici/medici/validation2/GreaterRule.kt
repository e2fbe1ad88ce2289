/*
 * Accepts a value only when the stored reference is strictly greater than it, and passes the value
 * through unchanged; otherwise test returns null.
 */
package md.medici.medici.validation2

import md.medici.medici.utils.Title

open class GreaterRule<T : Comparable<T>>(
    override val type: ValidationType = ValidationType.DEFAULT,
    override val error: Title = Title.PlainText(""),
    private val reference: T
) : ValidationRule<T, T>() {
    override fun test(value: T): T? {
        val result = reference > value
        return if (result) {
            value
        } else {
            null
        }
    }
}
