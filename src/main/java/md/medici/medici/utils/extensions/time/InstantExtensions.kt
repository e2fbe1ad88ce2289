/*
 * Converts Instants into the device's time zone and renders them as image-file names, ISO strings,
 * formatted dates and localized relative labels such as today or several days ago. A single
 * private zone value, taken from the system default, is read by the zone-dependent helpers. The
 * relative helpers test their cases in a fixed order and take the first match, reading Android
 * string and plural resources through the supplied Context.
 */
package md.medici.medici.utils.extensions.time

import com.medici.R
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import android.content.Context
import logging.core.Logger

/**
 * Starts as the system default zone; startOfToday, isToday, atDeviceZone and the formatting
 * helpers all convert through it.
 */
private var deviceZone: ZoneId = ZoneOffset.systemDefault()

/** Epoch second of the start of the (UTC) day at which this Instant occurs  */
val Instant.dayStartEpochSecond: Long get() = truncatedTo(ChronoUnit.DAYS).epochSecond

/**
 * Locale.US fixes the name to English, such as "Mon", whatever the device language.
 */
val currentShortDayName
    get() = LocalDate.now(deviceZone).dayOfWeek.getDisplayName(TextStyle.SHORT_STANDALONE, Locale.US)

/** Returns Instant corresponding to the start of the current day in the device's time zone */
fun startOfToday(): Instant {
    val localDate = LocalDate.now(deviceZone)
    return localDate.atStartOfDay(deviceZone).toInstant()
}

val Instant.atDeviceZone: ZonedDateTime
    get() {
        return this.atZone(deviceZone)
    }

val Instant.imgString: String
    get() = "IMG_" + this.atDeviceZone.format(dateImgFormat)

/**
 * Matching both year and day-of-year in the device zone is the same as matching the local calendar
 * date.
 */
val Instant.isToday
    get() = LocalDate.now(deviceZone).let { today ->
        atZone(deviceZone).let { zonedDT ->
            today.year == zonedDT.year && today.dayOfYear == zonedDT.dayOfYear
        }
    }

/**
 * Returns a string representation of this [Instant] formatted using [isoInstantFormatter]
 *
 * @sample [isoInstantFormatter]
 */
val Instant.isoString get() = isoInstantFormatter.format(this)

fun Instant.relativePrettyDateString(context: Context): String {
    // Order matters: each later test would also match the earlier cases, so today is checked
    // before yesterday, and yesterday before the start of this year.
    return when {
        isToday -> context.getString(R.string.today)
        isAfter(LocalDate.now().minusDays(1).atStartOfDay(deviceZone).toInstant()) -> context.getString(
            R.string.yesterday
        )
        isAfter(LocalDate.now().withDayOfYear(1).atStartOfDay(deviceZone).toInstant()) -> prettyWeekdayMonthDayString
        else -> prettyDayMonthYearString
    }
}

val Instant.prettyDateTimeString
    get() = this.atDeviceZone.format(datePrettyDateTimeFormat)

val Instant.prettyDayMonthYearString
    get() = this.atDeviceZone.format(datePrettyDayMonthYearFormat)

val Instant.prettyMonthYearString
    get() = this.atDeviceZone.format(datePrettyMonthYearFormat)

val Instant.prettyWeekdayMonthDayString
    get() = this.atDeviceZone.format(datePrettyWeekdayMonthDayFormat)

val Instant.timeOnlyString
    get() = this.atDeviceZone.format(dateOnlyTimeFormat)

fun Instant.timeAgo(context: Context): String {
    val resources = context.resources
    // Counts calendar dates, not elapsed time: 23:59 yesterday seen at 00:01 today gives one day,
    // not two minutes.
    val period = Period.between(atDeviceZone.toLocalDate(), LocalDate.now())
    // Only computed when the period is shorter than a day
    val duration by lazy { Duration.between(atDeviceZone.toLocalDateTime(), LocalDateTime.now()) }
    return when {
        period.years > 0 -> resources.getQuantityString(
            R.plurals.years_ago,
            period.years,
            period.years
        )
        period.months > 0 -> resources.getQuantityString(
            R.plurals.months_ago,
            period.months,
            period.months
        )
        // Weeks are tried before days, so a 10-day period gives 10 / 7 = 1 week.
        period.days / 7 > 0 -> resources.getQuantityString(
            R.plurals.weeks_ago,
            period.days / 7,
            period.days / 7
        )
        period.days > 0 -> resources.getQuantityString(
            R.plurals.days_ago,
            period.days,
            period.days
        )
        // Reached only when the period is zero, so the duration is always under a day here.
        duration.toHours() > 0 -> resources.getQuantityString(
            R.plurals.hours_ago,
            duration.toHours().toInt(),
            duration.toHours().toInt()
        )
        duration.toMinutes() > 0 -> resources.getQuantityString(
            R.plurals.minutes_ago,
            duration.toMinutes().toInt(),
            duration.toMinutes().toInt()
        )
        duration.seconds > 0 -> resources.getQuantityString(
            R.plurals.seconds_ago,
            duration.seconds.toInt(),
            duration.seconds.toInt()
        )
        // An instant equal to now is reported as one second ago.
        duration.seconds == 0L -> resources.getQuantityString(R.plurals.seconds_ago, 1, 1)
        else -> {
            Logger.error("Cannot calculate time ago for $this")
            resources.getString(R.string.some_time_ago)
        }
    }
}

/**
 * The device zone's current offset, as "+02:00" (or "Z" at UTC).
 */
val timeZoneDesignator: String
    get() = ZonedDateTime.now(deviceZone).format(dateTimezoneFormat)
