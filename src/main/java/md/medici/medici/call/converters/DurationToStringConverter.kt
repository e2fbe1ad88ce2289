/*
 * Formats a duration in milliseconds as clock-style text, and can be used both as a Converter and
 * as an Rx mapping Function.
 */
package md.medici.medici.call.converters

import io.reactivex.functions.Function
import md.medici.medici.utils.Converter

class DurationToStringConverter(val format: DurationFormat = DurationFormat("%02d:%02d:%02d", "%02d:%02d")): Converter<Long, String>,
    Function<Long, String> {
    override fun apply(input: Long): String = convert(input)

    /**
     * Integer division drops any fractions, so 3725000 ms gives 1 h, 2 min, 5 s and "01:02:05".
     * Under one hour, only minutes and seconds are shown.
     */
    override fun convert(input: Long): String {
        val seconds = (input / 1000) % 60
        val minutes = (input / 1000 / 60) % 60
        val hours = input / 1000 / 3600
        return if (hours > 0) String.format(
            this.format.formatWithHours,
            hours,
            minutes,
            seconds
        ) else String.format(this.format.defaultFormat, minutes, seconds)
    }
}
