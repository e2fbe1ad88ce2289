/*
 * Tries each rule on the same original value and returns the first non-null result. If every rule
 * returns null, or there are no rules, the result is null.
 */
package md.medici.medici.validation2

import md.medici.medici.utils.Title

class OrRule<T>(
    val rules: Array<ValidationRule<T, T>>,
    override val type: ValidationType = ValidationType.DEFAULT,
    override val error: Title = Title.PlainText("")
) : ValidationRule<T, T>() {
    override fun test(value: T): T? {
        var result: T? = null
        run loop@{
            rules.forEach { rule ->
                result = rule.test(value)
                if (result != null) {
                    return@loop
                }
            }
        }
        return result
    }
}
