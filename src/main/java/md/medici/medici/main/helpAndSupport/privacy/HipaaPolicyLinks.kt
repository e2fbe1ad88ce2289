/*
 * Supplies HelpAndSupportConfiguration values for HIPAA: fixed URLs, an empty heading and
 * description, and a privacy-policy label taken from string resources.
 */
package md.medici.medici.main.helpAndSupport.privacy

import android.content.Context

class HipaaPolicyLinks(private val context: Context) : HelpAndSupportConfiguration {

    override val heading: String = ""

    override val description: String = ""

    /**
     * The label is looked up through the Context on every read, not stored, so it follows the
     * Context's current resource configuration.
     */
    override val privacyPolicyLabel: String
        get() = context.getString(com.medici.R.string.hipaa_privacy_policy)

    override val privacyPolicyUrl: String
        get() = "https://clinic-portal.example/hipaa-privacy"

    override val termsUrl: String
        get() = "https://clinic-portal.example/terms_privacy/"

    override val helpCenterUrl: String
        get() = "https://help.clinic-portal.example/hc/en-us/categories/360003970952-Patients"
}
