/*
 * Serializable response time as an amount plus a unit, with helpers that supply a default and
 * format it as compact or localized text.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable
import android.content.Context
import com.medici.R

@Serializable
data class ResponseTime(
    val time: Int,
    val unit: MdTimeUnit
) : java.io.Serializable

/**
 * A null receiver yields two hours, so callers always get a non-null value.
 */
fun ResponseTime?.getOrDefault(): ResponseTime =
    this ?: ResponseTime(2, MdTimeUnit.HOUR)

/**
 * Joins the amount and a one-letter unit with no space, e.g. 30 minutes gives 30m; month uses
 * uppercase M to tell it apart from minute.
 */
val ResponseTime.shortStringEnglish
    get() =
        when (unit) {
            MdTimeUnit.MINUTE -> "m"
            MdTimeUnit.HOUR -> "h"
            MdTimeUnit.DAY -> "d"
            MdTimeUnit.WEEK -> "w"
            MdTimeUnit.MONTH -> "M"
        }.let { unitPrefix -> "$time$unitPrefix" }

fun ResponseTime.prettyString(context: Context): String =
    "${time} ${prettyUnitString(context)}"

fun ResponseTime.prettyUnitString(context: Context): String {
    val pluralResId = when (unit) {
        MdTimeUnit.MINUTE -> R.plurals.minutes
        MdTimeUnit.HOUR -> R.plurals.hours
        MdTimeUnit.DAY -> R.plurals.days
        MdTimeUnit.WEEK -> R.plurals.weeks
        MdTimeUnit.MONTH -> R.plurals.months
    }
    // The quantity picks the plural form by the locale's rules for time, e.g. 1 hour versus 5
    // hours.
    return context.resources.getQuantityString(pluralResId, time)
}
