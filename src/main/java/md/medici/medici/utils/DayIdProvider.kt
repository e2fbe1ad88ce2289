/*
 * Derives a day key from instant; a null instant yields a null dayId.
 */
package md.medici.medici.utils

import java.time.Instant
import md.medici.medici.utils.extensions.time.dayStartEpochSecond

interface DayIdProvider {
    val instant: Instant?
    val dayId: Long?
        get() = instant?.dayStartEpochSecond
}
