/*
 * Upper-cases a CountryCode's code with Locale.US, so the result does not depend on the device
 * locale.
 */
package md.medici.medici.analytics

import java.util.Locale

import md.medici.medici.data.dto.CountryCode

internal fun CountryCode.toUpperCase(): String {
    return code.uppercase(Locale.US)
}
