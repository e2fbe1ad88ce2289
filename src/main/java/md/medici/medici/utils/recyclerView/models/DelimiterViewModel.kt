/*
 * Sets a spacer row to a fixed height in pixels.
 */
package md.medici.medici.utils.recyclerView.models

import androidx.viewbinding.ViewBinding
import md.medici.medici.utils.recyclerView.ViewBinder

class DelimiterViewModel(val rowHeight: Int): ViewBinder<ViewBinding> {

	override fun bind(binding: ViewBinding) {
		val layoutParams = binding.root.layoutParams
		layoutParams.height = rowHeight
		// Reassigning layoutParams makes the view request a new layout, which changing the field
		// alone would not.
		binding.root.layoutParams = layoutParams
	}

}
