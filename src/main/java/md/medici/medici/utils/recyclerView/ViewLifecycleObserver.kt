/*
 * Ties an adapter data observer to a lifecycle owner: creating this object registers both, and
 * destruction of the owner removes both.
 */
package md.medici.medici.utils.recyclerView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

internal class ViewLifecycleObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val adapter: RecyclerView.Adapter<*>,
    private val observer: RecyclerView.AdapterDataObserver
) : LifecycleObserver {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        adapter.registerAdapterDataObserver(observer)
    }

  /**
   * On ON_DESTROY the data observer is unregistered and this object leaves the lifecycle, so
   * neither outlives the owner.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onClear() {
    adapter.unregisterAdapterDataObserver(observer)
    lifecycleOwner.lifecycle.removeObserver(this)
  }
}
