/*
 * Exposes the ViewGroup that an implementer supplies as its toolbarContainer.
 */
package md.medici.medici.utils

import android.view.ViewGroup

interface ToolbarContainerProvider {
    val toolbarContainer: ViewGroup
}
