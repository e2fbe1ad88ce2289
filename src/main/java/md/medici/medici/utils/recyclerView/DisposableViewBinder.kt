package md.medici.medici.utils.recyclerView

import g.o.a_2
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.disposables.Disposable

interface DisposableViewBinder<T : a_2> {
    
    /**
     * Callers must keep the returned Disposable and dispose it when unbinding.
     */
    @CheckReturnValue
    fun bind(binding: T): Disposable
}
