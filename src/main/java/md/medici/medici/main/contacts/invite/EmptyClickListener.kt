/*
 * A shared click listener that ignores every click it receives.
 */
package md.medici.medici.main.contacts.invite

import android.view.View

internal object EmptyClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
