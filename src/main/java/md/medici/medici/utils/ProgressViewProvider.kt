/*
 * Exposes one View, progressView, from whatever implements this interface.
 */
package md.medici.medici.utils

import android.view.View

interface ProgressViewProvider {
    val progressView: View
}
