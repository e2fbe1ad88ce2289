/*
 * Lists the navigation actions the settings screen can request: one no-argument call per
 * destination, plus sign-out.
 */
package md.medici.medici.main.settings

interface SettingsNavigator {
    fun showAccount()
    fun showPayment()
    fun showInsuranceCards()
    fun showFamilyProfiles()
    fun showActivationCodes()
    fun showChatTranslation()
    fun showConsultHistory()
    fun showHelp()
    fun showInvite()
    fun signOut()
    fun showProfile()
}
