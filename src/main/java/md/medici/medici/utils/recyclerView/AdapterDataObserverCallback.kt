/*
 * Turns every RecyclerView adapter change notification into one parameterless callback, so callers
 * can react to any data change without handling positions or payloads. Each override first runs
 * the base AdapterDataObserver handling, then calls onChange, so range details are dropped. The
 * private constructor means instances come only through observeChanges, which wraps the lambda and
 * passes it on to observeWith.
 */
package md.medici.medici.utils.recyclerView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class AdapterDataObserverCallback private constructor(
    private val onChange: () -> Unit
) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        super.onChanged()
        onChange()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        super.onItemRangeChanged(positionStart, itemCount)
        onChange()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        super.onItemRangeChanged(positionStart, itemCount, payload)
        onChange()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        onChange()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount)
        onChange()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        onChange()
    }

    companion object {
        fun observeChanges(
            lifecycleOwner: LifecycleOwner,
            adapter: RecyclerView.Adapter<*>,
            onChange: () -> Unit
        ) = observeWith(lifecycleOwner, adapter, AdapterDataObserverCallback(onChange))

        /**
         * Hands the owner, adapter and observer to ViewLifecycleObserver; the trailing let
         * discards that instance and returns Unit, so the caller keeps no reference to it.
         */
        fun observeWith(
            lifecycleOwner: LifecycleOwner,
            adapter: RecyclerView.Adapter<*>,
            observer: RecyclerView.AdapterDataObserver
        ) = ViewLifecycleObserver(lifecycleOwner, adapter, observer).let {}
    }
}
