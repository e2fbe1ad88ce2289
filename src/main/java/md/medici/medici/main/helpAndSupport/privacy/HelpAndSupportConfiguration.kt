package md.medici.medici.main.helpAndSupport.privacy

/**
 * The country-dependent policy texts and links of the help and support screen.
 */
interface HelpAndSupportConfiguration {
    val heading: String
    val description: String
    /** Name of the privacy-practices menu item. */
    val privacyPolicyLabel: String
    val privacyPolicyUrl: String
    val termsUrl: String
    /** The FAQ / help center. */
    val helpCenterUrl: String

    /**
     * MMG documents belong to the practitioners flavor; no country of this build links them, so
     * the menu item does nothing when null.
     */
    val mmgInformedConsentUrl: String? get() = null
    val mmgPrivacyUrl: String? get() = null
}
