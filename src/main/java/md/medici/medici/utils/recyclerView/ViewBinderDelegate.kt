/*
 * Fills a view binding of type T from a separate value of type V.
 */
package md.medici.medici.utils.recyclerView

import androidx.viewbinding.ViewBinding

interface ViewBinderDelegate<T : ViewBinding, V> {
  fun bind(binding: T, viewModel: V)
}
