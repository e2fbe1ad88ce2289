/*
 * Binds a view binding and returns a Disposable that CheckReturnValue marks for callers to keep.
 */
package md.medici.medici.utils.recyclerView

import androidx.viewbinding.ViewBinding
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.disposables.Disposable

interface DisposableViewBinder<T : ViewBinding> {
    
    @CheckReturnValue
    fun bind(binding: T): Disposable
}
