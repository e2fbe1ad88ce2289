/*
 * Extends the chips input so that the detail popup for a chip shows contact data, and lets the
 * whole widget tree be enabled or disabled at once. setViewEnabled walks this view and every
 * descendant, setting the same flag on each.
 */
package md.medici.medici.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.pchmn.materialchips.ChipsInput
import com.pchmn.materialchips.model.ChipInterface
import com.pchmn.materialchips.views.DetailedChipView
import md.medici.medici.chat.contacts.ContactChip

class MediciChipsInput : ChipsInput {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Recurses depth-first, so nested groups at any depth get the flag, not just direct children.
     */
    private fun setViewChildrenEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (child in view.children)
                setViewChildrenEnabled(child, enabled)
        }
    }

    /**
     * Every chip given here must be a ContactChip; any other chip type makes the cast throw.
     */
    override fun getDetailedChipView(chip: ChipInterface?): DetailedChipView {
        return MediciDetailedChipView(context, null, (chip as ContactChip).contact)
    }

    fun setViewEnabled(enabled: Boolean) {
        setViewChildrenEnabled(this, enabled)
    }
}
