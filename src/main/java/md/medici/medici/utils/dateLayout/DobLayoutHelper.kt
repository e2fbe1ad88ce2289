/*
 * Handles date-of-birth entry: the hint switches to a focused variant while the field is focused
 * or filled. Input must pass the date-of-birth rule, then the minimum-age rule.
 */
package md.medici.medici.utils.dateLayout

import com.google.android.material.textfield.TextInputLayout
import com.medici.R

import io.reactivex.Observable

import java.time.LocalDate

import md.medici.medici.utils.extensions.thenValidate
import md.medici.medici.utils.extensions.validate
import md.medici.medici.utils.isPractitionersFlavor
import md.medici.medici.validation2.ValidationResult
import md.medici.medici.validation2.rules.DobRule
import md.medici.medici.validation2.rules.MinAgeRule

class DobLayoutHelper(dobLayout: TextInputLayout, minAge: Int = defaultMinAge) :
    BaseDateLayoutHelper(dobLayout) {

    private val dobRule = DobRule()
    private val minAgeRule = MinAgeRule(minAge)

    override fun hintFor(focused: Observable<Boolean>): Observable<Int> {
        return focused.map { focusedOrNotEmpty ->
            if (focusedOrNotEmpty) R.string.date_of_birth_focused
            else R.string.date_of_birth
        }
    }

    /**
     * The minimum-age rule is chained after the date-of-birth rule on the same input stream.
     */
    override fun validateInput(input: Observable<String>): Observable<ValidationResult<LocalDate>> =
        input.validate(dobRule).thenValidate(minAgeRule)

    companion object {
        // 18 in the practitioners flavor, otherwise 0. It is used only when the caller passes no
        // minAge.
        private val defaultMinAge = if (isPractitionersFlavor()) 18 else 0
    }
}
