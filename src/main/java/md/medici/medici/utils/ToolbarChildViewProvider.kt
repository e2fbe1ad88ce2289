/*
 * Exposes the View that an implementer supplies as its toolbarChildView.
 */
package md.medici.medici.utils

import android.view.View

interface ToolbarChildViewProvider {
    val toolbarChildView: View
}
