package md.medici.medici.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * Gets theme resource id of activity.
 */
val Activity.themeResId: Int
    get() {
        // Throws PackageManager.NameNotFoundException if this activity's component can't be found;
        // themeResource is 0 when the activity sets no theme of its own.
        val activityInfo = packageManager.getActivityInfo(componentName, 0)
        return activityInfo.themeResource
    }

/**
 * Hides keyboard from windows.
 */
fun Activity.hideKeyboard() {
    // The focused view supplies the window token, so when nothing has focus the keyboard is left
    // alone.
    currentFocus?.let {
        it.clearFocus()
        // If the service is not an InputMethodManager, nothing is hidden.
        when (val service = getSystemService(Context.INPUT_METHOD_SERVICE)) {
            is InputMethodManager -> service.hideSoftInputFromWindow(it.windowToken, 0)
            else -> {}
        }
    }
}

/**
 * Hides keyboard whenever the user starts dragging the recyclerview.
 */
fun Activity.hideKeyboardOnScroll(recyclerView: RecyclerView) =
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only a user drag hides the keyboard; settling or programmatic scrolls do not.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                hideKeyboard()
            }
        }
    })

/**
 * Shows keyboard on specific view request
 */
fun Activity.showKeyboard(view: View) {
    // If the request fails, the keyboard is shown for whatever view already had focus, or not at
    // all when none does.
    view.requestFocus()
    this.currentFocus?.let {
        when (val service = this.getSystemService(Context.INPUT_METHOD_SERVICE)) {
            is InputMethodManager -> service.showSoftInput(it, 0)
            else -> {}
        }
    }
}

/**
 * Starts activity and optionally removes everything on previous backstack
 *
 * @param intentObject any serializable object
 * @param clearBackstack clear Backstack and remove all previous activities
 */
inline fun <reified T, O : Serializable> Activity.startActivity(
    intentObject: O,
    clearBackstack: Boolean = false
) {
    val intent = Intent(this, T::class.java)
    // The key is the runtime class name of the object, so a subclass instance is stored under the
    // subclass name; readers must use that same key.
    intent.putExtra(intentObject.javaClass.name, intentObject)
    startActivity(intent, clearBackstack)
}

/**
 * Starts activity and optionally removes everything on previous backstack
 *
 * @param clearBackstack clear Backstack and remove all previous activities
 */
inline fun <reified T> Activity.startActivity(clearBackstack: Boolean = false) {
    startActivity(Intent(this, T::class.java), clearBackstack)
}

fun Activity.startActivity(intentClass: KClass<*>, clearBackstack: Boolean = false) =
    startActivity(Intent(this, intentClass.java), clearBackstack)

fun Activity.startActivity(intent: Intent, clearBackstack: Boolean = false) {
    // The new activity is started before finishAffinity, so clearing the stack never leaves the
    // task empty first.
    startActivity(intent)
    if (clearBackstack) finishAffinity()
}
