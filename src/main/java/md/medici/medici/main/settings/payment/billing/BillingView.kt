/*
 * Lets the billing screen hand completed billing details to its host.
 */
package md.medici.medici.main.settings.payment.billing

import md.medici.medici.utils.ActivityIndicatorProvider

interface BillingView: ActivityIndicatorProvider {
    fun saveBilling(billingInfo: BillingInfo)
}
