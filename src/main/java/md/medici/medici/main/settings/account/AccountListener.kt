/*
 * Callbacks that the account rows invoke to edit email or phone, change the password and toggle
 * fingerprint login.
 */
package md.medici.medici.main.settings.account

import android.view.View

interface AccountListener {

    fun editEmail(email: String)

    fun editPhone(phone: String)

    fun changePassword()

    fun toggleFingerprint(view: View)

}
