package md.medici.medici.utils.extensions

import android.view.Window

/**
 * Returns true if the specified flag (one of View.SYSTEM_UI_FLAG_***)
 * is set in the system UI visibility of the window's decor view
 *
 * @param flag the bit-mask to check
 * @return true if [flag] is set in system UI visibility flags
 * @see View.getSystemUiVisibility
 */
fun Window.hasSystemVisibilityFlag(flag: Int): Boolean = decorView.systemUiVisibility and flag != 0

/**
 * Returns true if the specified flag (one of WindowManager.LayoutParams.FLAG_***) is set in the window attributes
 *
 * @param flag the bit-mask to check
 * @return true if [flag] is set in window flags
 * @see Window.getAttributes
 */
fun Window.hasWindowFlag(flag: Int): Boolean = attributes.flags and flag != 0

/**
 * Set or clear the specified flag (one of View.SYSTEM_UI_FLAG_***) for this window.
 *
 * @param flags the bit-mask flags to set or clear (depending on the value of [on])
 * @param on as to whether to set or clear the [flags]
 * @see View.getSystemUiVisibility
 */
fun Window.setSystemUiVisibilityFlag(flags: Int, on: Boolean) {
    // Only the bits in flags change. OR sets them, and AND with the inverse clears them. For
    // example, 0b0110 cleared of 0b0100 gives 0b0010.
    val flag = if (on) decorView.systemUiVisibility or flags
    else decorView.systemUiVisibility and flags.inv()
    // Assigning the value back is what applies it to the decor view.
    decorView.systemUiVisibility = flag
}

/**
 * Set or clear the specified flag (one of WindowManager.LayoutParams.FLAG_***) for this window.
 *
 * @param flags the bit-mask flags to set or clear (depending on the value of [on])
 * @param on as to whether to set or clear the [flags]
 * @see Window.getAttributes
 */
fun Window.setWindowFlag(flags: Int, on: Boolean) {
    // The existing flags are kept. Only the requested bits are toggled.
    val params = attributes
    val flag = if (on) params.flags or flags
    else params.flags and flags.inv()
    params.flags = flag
    // Assigning attributes back applies the change. Editing the flags field alone does not update
    // the window.
    attributes = params
}
