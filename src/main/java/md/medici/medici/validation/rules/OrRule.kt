/*
 * Passes if any inner rule passes, so an empty rules array always fails.
 */
package md.medici.medici.validation.rules

import md.medici.medici.validation.ValidationRule

class OrRule<T>(val rules : Array<out ValidationRule<T>>,
                override val message: String = "") : ValidationRule<T> {
    override fun validate(value: T): Boolean = rules.any { it.validate(value)}
}
