/*
 * Ready-made SnackbarConfig starting points; callers can keep chaining setters on the instance
 * that is returned.
 */
package md.medici.medici.utils

import com.medici.R

object SnackbarPresets {
    /**
     * Drops icon and tint, turns dismissable off, and shows a dismiss action on a dark background
     * with white text.
     */
    fun createDismissSnackbar(): SnackbarConfig {
        return SnackbarConfig().apply {
            setIconRes(null)
            setIconTintRes(null)
            setDismissable(false)
            setBackgroundColor(R.color.darkText)
            setTextColor(R.color.white)
            setActionColor(R.color.snackbar_button_color)
            setActionRes(R.string.dismiss)
        }
    }

    /**
     * Only swaps in a green done icon; the other defaults, including the error text color, stay.
     */
    fun createSuccessSnackbar(): SnackbarConfig {
        return SnackbarConfig().apply {
            setIconRes(R.drawable.ic_done)
            setIconTintRes(R.color.green)
        }
    }
}
