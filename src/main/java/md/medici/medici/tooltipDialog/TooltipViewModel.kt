/*
 * Content and placement of a tooltip. Subclasses supply the title and message; by default the
 * tooltip is centered horizontally below the anchor, with its button shown.
 */
package md.medici.medici.tooltipDialog

import android.view.Gravity
import md.medici.medici.utils.Title

abstract class TooltipViewModel {
    abstract val title: Title?
    abstract val message: Title?
    open val buttonTitle: Title? = null
    open val visible: Boolean = true
    open val horizontalGravity: Int = Gravity.CENTER
    open val verticalGravity: Int = Gravity.BOTTOM

    open val xOffset: Int? = null
    open val yOffset: Int? = null
}
