/*
 * Builds a GreaterRule whose reference is today minus minAge years plus one day. That reference is
 * fixed at construction, so a date passes only when it is on or before exactly minAge years ago.
 */
package md.medici.medici.validation2.rules

import java.time.LocalDate

import com.medici.R
import md.medici.medici.utils.Title
import md.medici.medici.validation2.GreaterRule
import md.medici.medici.validation2.ValidationType

class MinAgeRule(
    minAge: Int,
    override val type: ValidationType = ValidationType.DEFAULT,
    override val error: Title = Title.ResourceText(R.string.min_age_message, minAge)
) : GreaterRule<LocalDate>(
    type,
    error,
    LocalDate.now().minusYears(minAge.toLong()).plusDays(1)
)
