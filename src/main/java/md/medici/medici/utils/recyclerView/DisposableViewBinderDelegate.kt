/*
 * Binds a view binding to a view model passed in separately; because V is contravariant, a
 * delegate for a supertype also serves its subtypes.
 */
package md.medici.medici.utils.recyclerView

import androidx.viewbinding.ViewBinding
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.disposables.Disposable

interface DisposableViewBinderDelegate<T : ViewBinding, in V> {

    @CheckReturnValue
    fun bind(binding: T, viewModel: V): Disposable
}
