package md.medici.medici.main.helpAndSupport

/**
 * The rows of the help and support screen.
 */
enum class HelpAndSupportMenuItem {
    TERMS,
    PRIVACY,
    MMG_INFORMED_CONSENT,
    MMG_PRIVACY,
    FAQ,
    REPORT
}
