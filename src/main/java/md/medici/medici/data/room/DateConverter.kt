/*
 * Room converters for java.time values. LocalDate and YearMonth are stored as ISO-8601 text, and
 * Instant as epoch milliseconds. Nulls pass through in both directions.
 */
package md.medici.medici.data.room

import androidx.room.TypeConverter

import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth

object DateConverter {

    @TypeConverter
    @JvmStatic
    fun fromLocalDate(date: LocalDate?): String? = date?.toString()

    @TypeConverter
    @JvmStatic
    fun toLocalDate(date: String?): LocalDate? = date?.let(LocalDate::parse)

    @TypeConverter
    @JvmStatic
    fun fromYearMonth(yearMonth: YearMonth?): String? {
        // Produces yyyy-MM text, which YearMonth.parse reads back.
        return yearMonth?.toString()
    }

    @TypeConverter
    @JvmStatic
    fun toYearMonth(string: String?): YearMonth? {
        return string?.let(YearMonth::parse)
    }

    @TypeConverter
    @JvmStatic
    fun fromInstant(instant: Instant?): Long? {
        // Sub-millisecond precision is dropped. For example, 1,500,000 nanoseconds past a second
        // is stored as 1 ms, so a round trip may not return an equal Instant.
        return instant?.toEpochMilli()
    }

    @TypeConverter
    @JvmStatic
    fun toInstant(milli: Long?): Instant? {
        return milli?.let(Instant::ofEpochMilli)
    }
}
