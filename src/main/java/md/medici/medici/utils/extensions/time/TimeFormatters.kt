package md.medici.medici.utils.extensions.time

import java.time.format.DateTimeFormatter
import java.util.Locale

private val isoLocalDateFormatter = DateTimeFormatter.ISO_LOCAL_DATE

private val isoInstantFormatter = DateTimeFormatter.ISO_INSTANT

fun getIsoInstantFormatter(): DateTimeFormatter = isoInstantFormatter

/**
 * Each pattern is parsed on first call only, and the formatter is then shared. "Z" prints the
 * offset without a colon, as +0200, so the value must carry an offset.
 */
private val dateIosFormat = lazy { "yyyy-MM-dd'T'HH:mm:ss.SSSZ".dateFormat() }
fun getDateIosFormat(): DateTimeFormatter = dateIosFormat.value

/**
 * "XXXXX" prints the offset with a colon, as +02:00, and prints Z when the offset is zero.
 */
private val dateIosFormat2 = lazy { "yyyy-MM-dd'T'HH:mm:ss.SSSXXXXX".dateFormat() }
fun getDateIosFormat2(): DateTimeFormatter = dateIosFormat2.value

private val dateSlashDateFormat = lazy { "MM/dd/yyyy".dateFormat() }
fun getDateSlashDateFormat(): DateTimeFormatter = dateSlashDateFormat.value

private val dateSlashMonthYearFormat = lazy { "MM/yyyy".dateFormat() }

/**
 * Month names and AM/PM come from Locale.US, so they stay English whatever the device locale.
 */
private val datePrettyDateFormat = lazy { "MMM dd, yyyy".dateFormat() }

private val datePrettyMonthYearFormat = lazy { "MMM yyyy".dateFormat() }
fun getDatePrettyMonthYearFormat(): DateTimeFormatter = datePrettyMonthYearFormat.value

private val datePrettyDateTimeFormat = lazy { "MMM dd, yyyy, h:mm a".dateFormat() }
fun getDatePrettyDateTimeFormat(): DateTimeFormatter = datePrettyDateTimeFormat.value

private val dateTimezoneFormat = lazy { "ZZZZZ".dateFormat() }

private val dateImgFormat = lazy { "yyyyMMdd_HHmmss".dateFormat() }
fun getDateImgFormat(): DateTimeFormatter = dateImgFormat.value

private val dateOnlyTimeFormat = lazy { "hh:mm a".dateFormat() }
fun getDateOnlyTimeFormat(): DateTimeFormatter = dateOnlyTimeFormat.value

/**
 * "K" counts hours from 0 to 11, so noon prints as "0 PM".
 */
private val dateOnlyHourFormat = lazy { "K a".dateFormat() }

private val dateShortMonthFormat = lazy { "MMM".dateFormat() }

private val datePrettyWeekdayMonthDayFormat = lazy { "EEE, MMM d".dateFormat() }
fun getDatePrettyWeekdayMonthDayFormat(): DateTimeFormatter =
    datePrettyWeekdayMonthDayFormat.value

private val dateUsPrettyDateTimeFormat = lazy { "MM/dd/yyyy h:mm a".dateFormat() }

private val datePrettyMonthDayShortFormat = lazy { "MMM d".dateFormat() }

private val datePrettyDayMonthYearFormat = lazy { "d MMM yyyy".dateFormat() }
fun getDatePrettyDayMonthYearFormat(): DateTimeFormatter =
    datePrettyDayMonthYearFormat.value

private val dateYearMonthDayFormat = lazy { "yyyy-MM-dd".dateFormat() }

private val dateYearMonthFormat = lazy { "yyyy-MM".dateFormat() }

/**
 * Returns a formatter object for the receiver pattern string.
 *
 * @receiver A string date format to use.
 * @return [DateTimeFormatter] object for the given pattern
 */
fun String.dateFormat(): DateTimeFormatter =
    DateTimeFormatter.ofPattern(this, Locale.US)
