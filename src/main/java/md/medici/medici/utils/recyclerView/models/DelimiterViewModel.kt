package md.medici.medici.utils.recyclerView.models

import g.o.a_2
import md.medici.medici.utils.recyclerView.ViewBinder

class DelimiterViewModel(val rowHeight: Int): ViewBinder<a_2> {

	override fun bind(binding: a_2) {
		// Reassigning the params triggers a new layout. Mutating the height alone would not.
		// rowHeight is in pixels.
		val layoutParams = binding.root.layoutParams
		layoutParams.height = rowHeight
		binding.root.layoutParams = layoutParams
	}

}
