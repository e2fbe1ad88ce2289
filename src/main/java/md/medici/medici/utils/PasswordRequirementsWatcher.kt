/*
 * Checks a password after each edit and reports, through four callbacks, whether it matches the
 * digit pattern, matches the uppercase pattern, is long enough, and passes all three checks.
 */
package md.medici.medici.utils

import android.text.Editable
import android.text.TextWatcher

class PasswordRequirementsWatcher(
    private val onNumbersPatternChecked: (Boolean) -> Unit,
    private val onUppercasePatternChecked: (Boolean) -> Unit,
    private val onLengthChecked: (Boolean) -> Unit,
    private val allPatternsChecked: (Boolean) -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val passwordText = editable.toString()
        val hasNumbers = digitPattern.matcher(passwordText).find()
        val hasUppercase = uppercasePattern.matcher(passwordText).find()
        // At least eight characters: "abc12345" (8) passes, and "abc1234" (7) fails.
        val hasLength = passwordText.length >= 8

        onNumbersPatternChecked.invoke(hasNumbers)
        onUppercasePatternChecked.invoke(hasUppercase)
        onLengthChecked.invoke(hasLength)

        // The combined result is reported after the three single results, and it is true only if
        // all three are true.
        allPatternsChecked.invoke(hasNumbers && hasUppercase && hasLength)
    }
}
