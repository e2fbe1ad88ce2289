package md.medici.medici.analytics

/**
 * The screens whose showing is reported to analytics.
 */
enum class ScreenViewType {
    START,
    SELECT_COUNTRY,
    FORGOT_PASSWORD,
    CHANGE_PASSWORD,
    INBOX,
    NOTIFICATIONS,
    ADDRESS_LOOKUP,
    ADDRESS_MANUAL,
}
