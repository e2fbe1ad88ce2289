/*
 * Holds the billing details entered to go with a saved payment card.
 */
package md.medici.medici.main.settings.payment.billing

import java.time.LocalDate
import md.medici.medici.data.dto.Location

class BillingInfo(
        val last4ofSSN: String,
        val birthday: LocalDate,
        val location: Location,
)
