/*
 * Formats a LocalDate as zero-padded month/day/four-digit year, using the shared slash formatter.
 */
package md.medici.medici.utils.extensions.time

import java.time.LocalDate

fun LocalDate.formatSlashDate(): String =
    this.format(dateSlashDateFormat)
