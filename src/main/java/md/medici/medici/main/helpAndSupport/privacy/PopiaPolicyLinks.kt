/*
 * Supplies HelpAndSupportConfiguration values for POPIA, differing from HipaaPolicyLinks only in
 * the label resource and the privacy and terms URLs.
 */
package md.medici.medici.main.helpAndSupport.privacy

import android.content.Context

class PopiaPolicyLinks(private val context: Context) : HelpAndSupportConfiguration {

    override val heading: String = ""

    override val description: String = ""

    override val privacyPolicyLabel: String
        get() = context.getString(com.medici.R.string.popia_privacy_policy)

    override val privacyPolicyUrl: String
        get() = "https://www.clinic-portal.example/za/privacy-policy-patient"

    override val termsUrl: String
        get() = "https://www.clinic-portal.example/za/terms"

    /**
     * The help-center URL is identical to the HIPAA one, so both configurations open the same
     * patient help category.
     */
    override val helpCenterUrl: String
        get() = "https://help.clinic-portal.example/hc/en-us/categories/360003970952-Patients"
}
