package md.medici.medici.utils.recyclerView

import g.o.a_2
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.disposables.Disposable

interface DisposableViewBinderDelegate<T : a_2, in V> {

    /**
     * The returned Disposable must be kept and disposed, as with DisposableViewBinder.
     */
    @CheckReturnValue
    fun bind(binding: T, viewModel: V): Disposable
}
