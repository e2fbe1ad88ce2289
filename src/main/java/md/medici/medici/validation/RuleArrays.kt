/*
 * Wraps one rule in an array, the form Validator and OrRule take.
 */
package md.medici.medici.validation

fun <T> ValidationRule<T>.single(): Array<out ValidationRule<T>> = arrayOf(this)
