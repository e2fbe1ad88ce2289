/*
 * Row model that shows a Title in the frame's text view and can override the row's height.
 */
package md.medici.medici.utils.recyclerView.models

import md.medici.medici.binding.FrameTextBinding
import md.medici.medici.utils.Title
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.setTitle

class BoldTextViewModel(
    private val title: Title,
    private val rowHeight: Int? = null
) : ViewBinder<FrameTextBinding> {
    override fun bind(binding: FrameTextBinding) {
        binding.textView.setTitle(title)

        // With a null rowHeight the root's layout height is left as it is; otherwise the layout
        // params are reassigned so the view lays out again with the new height.
        rowHeight?.let {
            binding.root.layoutParams = binding.root.layoutParams.apply { height = it }
        }
    }
}
