/*
 * Collects rules in order through chained and/or calls, then hands them out as an array or a
 * Validator.
 */
package md.medici.medici.validation

import md.medici.medici.validation.rules.OrRule

class ValidationBuilder<T>(rule: ValidationRule<T>, private val orSeparator: String = "") {
    private val rules = mutableListOf(rule)

    fun and(rule: ValidationRule<T>): ValidationBuilder<T> {
        rules.add(rule)
        return this
    }

    /**
     * Swaps the last added rule for an OrRule of it and this rule. The list starts with one rule
     * and or keeps its size, so last() always finds one.
     */
    fun or(rule: ValidationRule<T>, message: String? = null): ValidationBuilder<T> {
        val previousRule = rules.last()
        rules.remove(previousRule)

        // The default joins both messages, e.g. "Bad email" + " or " + "Bad phone".
        val msg = message ?: previousRule.message + orSeparator + rule.message
        return and(OrRule(arrayOf(previousRule, rule), msg))
    }

    fun toArray() = rules.toTypedArray()
    fun validator() = Validator(rules.toTypedArray())
}
