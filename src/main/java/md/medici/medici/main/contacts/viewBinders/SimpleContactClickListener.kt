/*
 * Routes a click on a simple contact row to the item view model's onClick handler.
 */
package md.medici.medici.main.contacts.viewBinders

import android.view.View
import md.medici.medici.main.contacts.ContactItemViewModel

internal class SimpleContactClickListener(private val model: ContactItemViewModel<*>) : View.OnClickListener {
    override fun onClick(view: View) = model.onClick()
}
