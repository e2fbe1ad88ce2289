package md.medici.medici.utils.extensions

fun Int?.toIntOrZero(): Int = this ?: 0

/**
 * Converts [Long] to [Int] by taking the remainder of the division by [Int.MAX_VALUE].
 */
fun Long.toSafeInt(): Int = (this % Int.MAX_VALUE).toInt()

/**
 * The remainder wraps around, so a later time can yield a smaller value.
 */
fun currentTimeInt(): Int = System.currentTimeMillis().toSafeInt()
