/*
 * Implemented by items or their view models that fill a view binding.
 */
package md.medici.medici.utils.recyclerView

import androidx.viewbinding.ViewBinding

interface ViewBinder<T : ViewBinding> {
  fun bind(binding: T)
}
