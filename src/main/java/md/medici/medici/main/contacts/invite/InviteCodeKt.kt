/*
 * Starts the invite-code path, which shows the manual invite screen without animation.
 */
package md.medici.medici.main.contacts.invite

fun InviteActivity.showInviteCode() {
    onShowManualInvite(animated = false)
}
