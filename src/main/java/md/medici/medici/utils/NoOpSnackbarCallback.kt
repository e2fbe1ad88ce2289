/*
 * Snackbar content callback that ignores both animate-in and animate-out requests, whatever their
 * delay and duration.
 */
package md.medici.medici.utils

import com.google.android.material.snackbar.ContentViewCallback

internal class NoOpSnackbarCallback : ContentViewCallback {
    override fun animateContentIn(delay: Int, duration: Int) = Unit
    override fun animateContentOut(delay: Int, duration: Int) = Unit
}
