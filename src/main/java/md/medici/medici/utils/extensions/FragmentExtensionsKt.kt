/*
 * Fragment helpers that dismiss the soft keyboard and swap a menu item's action view for a
 * progress layout. Both first reach the host activity and do nothing when the fragment is
 * detached.
 */
package md.medici.medici.utils.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.medici.R
import md.medici.medici.MediciActivity

fun Fragment.hideKeyboard() {
    val activity = activity ?: return
    // hideSoftInputFromWindow needs a window token, so nothing happens when no view in the
    // activity has focus.
    val view = activity.currentFocus
    view?.let {
        it.clearFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
        if (imm is InputMethodManager) {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }
}

fun Fragment.showMenuItemProgress(@IdRes menuItemId: Int, show: Boolean) {
    // findMenuItem is only reachable on a MediciActivity, so any other host gives a null item.
    val item = (activity as? MediciActivity<*, *>)?.findMenuItem(menuItemId)
    if (show && item != null && context != null) {
        item.actionView = LayoutInflater.from(context).inflate(
            R.layout.menu_item_progress,
            null,
            false
        )
    } else {
        // Reached when hiding, or when the item or context is missing; clearing a null item is a
        // no-op.
        item?.actionView = null
    }
}
