package md.medici.medici.validation.patterns

import android.util.Patterns
import java.util.regex.Pattern

/**
 * Patterns of the validation rules. Use matcher(value).matches(), so the whole value must fit.
 */
object RegexPatterns {

    /**
     * An e-mail address.
     */
    val emailPattern: Pattern = Patterns.EMAIL_ADDRESS

    /**
     * A US National Provider Identifier: ten digits.
     */
    val npiPattern: Pattern = Pattern.compile("[0-9]{10}")

    /**
     * Patterns of contact details.
     */
    object ContactValidationPatterns {

        fun emailPattern(): Pattern = RegexPatterns.emailPattern

        /**
         * A US social security number, with or without dashes: 123-45-6789 or 123456789.
         */
        fun ssnPattern(): Pattern = Pattern.compile("[0-9]{3}-?[0-9]{2}-?[0-9]{4}")
    }
}
