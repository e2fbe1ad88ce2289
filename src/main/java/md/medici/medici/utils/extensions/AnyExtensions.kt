package md.medici.medici.utils.extensions

/**
 * Checks if this object has this declared field
 *
 * @return true if declared field exists in this object
 */
fun Any.hasDeclaredField(field: String): Boolean {
    // Only fields declared by the runtime class itself count; inherited fields are not checked.
    return this::class.java.declaredFields.any { it.name == field }
}

/**
 * Right casting from any to specific object
 */
inline fun <reified T> Any?.runCasting(block: T.() -> Unit) {
    // When the receiver is not a T, the block never runs and nothing is reported.
    if (this is T) block(this)
}
