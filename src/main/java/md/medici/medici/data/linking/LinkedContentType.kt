/*
 * Lists each in-app destination with the URI path pattern that leads to it. LinkingRegistry
 * registers these patterns with UriMatcher, using each constant's position in values() as its
 * match code, and reads the constant back from that code.
 */
package md.medici.medici.data.linking

/**
 * Declaration order is the match code, so registration and lookup must both go through values() in
 * the same order.
 */
enum class LinkedContentType(val path: String) {
    Inbox("/patients/inbox"),
    AddDoctors("/patients/add-doctors"),
    CareTeam("/patients/care-team"),
    Settings("/patients/settings"),
    Profile("/patients/settings/profile"),
    Account("/patients/settings/account"),
    BillingPayment("/patients/settings/payment"),
    /**
     * A '*' matches any single path segment, and the text of that segment becomes one element of
     * params.
     */
    ActivationCode("/patients/settings/activation/*"),
    Insurance("/patients/settings/insurance"),
    History("/patients/settings/history"),
    InviteFriends("/patients/settings/invite-others"),
    HelpSupport("/patients/settings/support"),
    NotificationInbox("/patients/notifications"),
    Notification("/patients/notifications/*"),
    Welcome("/patients/welcome"),
    ChatTranslate("/patients/dialogs/chat-translate"),
    Pending("/patients/contacts/pending"),
    HappyNewYear("/patients/happy-new-year"),
    FamilyProfiles("/patients/settings/family-profiles"),
    Home("/patients/home"),
    /**
     * Two wildcards give two params in path order: for example, .../reset-password/x7/k9 yields
     * [x7, k9].
     */
    ResetPassword("/patients/auth/reset-password/*/*"),
    DoctorProfile("/patients/contacts/colleagues/*"),
    Contacts("/patients/contacts"),
    Dashboard("/patients/dashboard"),
    EPrescribe("/patients/settings/e-prescribe"),
    Files("/patients/settings/files"),
    InvitePatient("/patients/settings/invite-patients"),
    InviteColleagues("/patients/settings/invite-colleagues"),
    IncentiveBalance("/patients/settings/invite-colleagues/balance"),
    PatientProfile("/patients/contacts/patients/*"),
    SupportChat("/patients/inbox/support"),
    Colleagues("/patients/contacts/colleagues"),
    Announce("/patients/inbox/announcement"),
    OnboardPatients("/patients/settings/patient-import"),
    PractitionerGoals("/patients/settings/goals"),
    InvitationCode("/patients/invitation/*"),
    OnboardedPatients("/patients/onboarded-patients"),
    ClaimProfile("/patients/auth/register/profile/*/*")
    ;
}
