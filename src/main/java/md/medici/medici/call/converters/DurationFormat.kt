/*
 * Holds two format patterns: one for durations with hours, one without.
 */
package md.medici.medici.call.converters

class DurationFormat(val formatWithHours: String, val defaultFormat: String)
