/*
 * Holds one view binding for a RecyclerView row and lets item binders fill it, keeping at most one
 * Disposable from a disposable binder. That Disposable is released when a new one is bound or when
 * clearDisposable is called.
 */
package md.medici.medici.utils.recyclerView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.Disposable

class BindingViewHolder(
    private val binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {
    private var disposable: Disposable? = null

    fun <T : ViewBinding> bindDisposable(binder: DisposableViewBinder<T>) {
        disposable?.dispose()
        // The cast is unchecked, so a binder written for another binding class fails with
        // ClassCastException inside its bind.
        @Suppress("UNCHECKED_CAST")
        disposable = binder.bind(binding as T)
    }

    fun <T : ViewBinding> bindView(binder: ViewBinder<T>) {
        @Suppress("UNCHECKED_CAST")
        binder.bind(binding as T)
    }

    fun clearDisposable() {
        disposable?.dispose()
    }
}
