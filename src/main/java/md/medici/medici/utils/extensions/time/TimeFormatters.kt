/*
 * Holds shared java.time formatters: two ISO constants, plus pattern formatters that are built on
 * first access through lazy and then reused. Lazy synchronizes by default, so first access is safe
 * across threads. Every pattern formatter goes through dateFormat, so month names, weekday names
 * and AM/PM markers always come out in US English, whatever the device locale.
 */
package md.medici.medici.utils.extensions.time

import java.time.format.DateTimeFormatter
import java.util.Locale

val isoLocalDateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

val isoInstantFormatter: DateTimeFormatter = DateTimeFormatter.ISO_INSTANT


/**
 * "Z" prints the offset without a colon, such as +0000. "XXXXX" in dateIosFormat2 prints it with a
 * colon, and prints "Z" for a zero offset.
 */
val dateIosFormat: DateTimeFormatter by lazy { "yyyy-MM-dd'T'HH:mm:ss.SSSZ".dateFormat() }

val dateIosFormat2: DateTimeFormatter by lazy { "yyyy-MM-dd'T'HH:mm:ss.SSSXXXXX".dateFormat() }

val dateSlashDateFormat: DateTimeFormatter by lazy { "MM/dd/yyyy".dateFormat() }

val dateSlashMonthYearFormat: DateTimeFormatter by lazy { "MM/yyyy".dateFormat() }

val datePrettyDateFormat: DateTimeFormatter by lazy { "MMM dd, yyyy".dateFormat() }

val datePrettyMonthYearFormat: DateTimeFormatter by lazy { "MMM yyyy".dateFormat() }

val datePrettyDateTimeFormat: DateTimeFormatter by lazy { "MMM dd, yyyy, h:mm a".dateFormat() }

val dateTimezoneFormat: DateTimeFormatter by lazy { "ZZZZZ".dateFormat() }

val dateImgFormat: DateTimeFormatter by lazy { "yyyyMMdd_HHmmss".dateFormat() }

/**
 * "hh" pads the hour to two digits, so nine in the morning prints as "09:00 AM", while the "h"
 * patterns print "9".
 */
val dateOnlyTimeFormat: DateTimeFormatter by lazy { "hh:mm a".dateFormat() }

/**
 * "h" counts hours from 1 to 12, so noon prints as "12 PM".
 */
val dateOnlyHourFormat: DateTimeFormatter by lazy { "h a".dateFormat() }

val dateShortMonthFormat: DateTimeFormatter by lazy { "MMM".dateFormat() }

val datePrettyWeekdayMonthDayFormat: DateTimeFormatter by lazy { "EEE, MMM d".dateFormat() }

val dateUsPrettyDateTimeFormat: DateTimeFormatter by lazy { "MM/dd/yyyy h:mm a".dateFormat() }

val datePrettyMonthDayShortFormat: DateTimeFormatter by lazy { "MMM d".dateFormat() }

val datePrettyDayMonthYearFormat: DateTimeFormatter by lazy { "d MMM yyyy".dateFormat() }

val dateYearMonthDayFormat: DateTimeFormatter by lazy { "yyyy-MM-dd".dateFormat() }

val dateYearMonthFormat: DateTimeFormatter by lazy { "yyyy-MM".dateFormat() }

/**
 * Returns a formatter object for the receiver pattern string.
 *
 * @receiver A string date format to use.
 * @return [DateTimeFormatter] object for the given pattern
 */
fun String.dateFormat(): DateTimeFormatter =
    DateTimeFormatter.ofPattern(this, Locale.US)
