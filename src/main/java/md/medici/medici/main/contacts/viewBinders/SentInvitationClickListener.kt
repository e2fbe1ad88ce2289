/*
 * Forwards a click on a sent-invitation row to its item view model's onClick handler.
 */
package md.medici.medici.main.contacts.viewBinders

import android.view.View
import md.medici.medici.main.contacts.ContactItemViewModel

internal class SentInvitationClickListener(private val model: ContactItemViewModel<*>) : View.OnClickListener {
    override fun onClick(view: View) = model.onClick()
}
