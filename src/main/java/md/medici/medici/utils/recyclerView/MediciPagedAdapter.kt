/*
 * A PagedListAdapter that places custom items at fixed positions among the paged rows, maps each
 * position to an item, a layout view type and a view holder, and binds each row through whichever
 * binder interface the item or its view model implements. Custom items only enter through
 * submitData, and getItemCount, getItem and getItemViewType all read the shared customItems map,
 * so paged indices are always shifted by the custom entries before them.
 */
package md.medici.medici.utils.recyclerView

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.medici.R

import java.util.SortedMap

import md.medici.medici.binding.ItemEmptyBinding

open class MediciPagedAdapter<L : DiffableItem>(
        private val binder: (Int) -> (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
        @LayoutRes private val placeholder: Int = R.layout.item_empty,
        private val allowNullValues: Boolean = true,
        hasStableIds: Boolean = false
) : PagedListAdapter<L, BindingViewHolder>(buildDiffCallback<L>()) {

  init {
    setHasStableIds(hasStableIds)
  }

  /**
   * With stable ids, a row's id is its identity; rows not loaded yet have none.
   */
  override fun getItemId(position: Int): Long = getItem(position)?.identity?.toLong() ?: RecyclerView.NO_ID

  /**
   * Custom items keyed by final adapter position; replaced only after the new paged list is
   * committed.
   */
  private var customItems: SortedMap<Int, L>? = null

  override fun getItemCount(): Int {
    return super.getItemCount() + (customItems?.size ?: 0)
  }

  override fun getItemViewType(position: Int): Int {
    return getItem(position)?.layoutId ?: placeholder
  }

  fun getLayoutAt(position: Int): L? {
    return getItem(position)
  }

  fun submitData(data: PagedListData<L>) {
    submitList(data.list) {
      // The diff never sees custom items, so a changed map forces a full rebind.
      if (customItems != data.customItems) {
        customItems = data.customItems
        notifyDataSetChanged()
      }
    }
  }

  override fun getItem(position: Int): L? {
    customItems?.let {
      if (it.containsKey(position)) {
        return it[position]
      }
    }

    var pos = position
    customItems?.let {
      // With custom keys {0, 3} and position 5, two keys lie below 5, so paged index 3 is read.
      pos -= it.count { it.key < position } // keys are in asc order
    }
    // Positions past the loaded list yield null, which shows the placeholder layout.
    if (pos >= super.getItemCount()) {
      return null
    }
    return super.getItem(pos)
  }

  override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
    getItem(position).let {
      if (it is ViewBinder<*>) {
        holder.bindView(it)
        return
      }
      if (it is DisposableViewBinder<*>) {
        holder.bindDisposable(it)
        return
      }
      // Fall back to the view model of the item, if it has one
      val vm = (it as? ViewModelHolder)?.viewModel
      // Rows with neither binder are left unbound, unless allowNullValues is false, which then
      // throws.
      when (vm) {
        is ViewBinder<*> -> holder.bindView(vm)
        is DisposableViewBinder<*> -> holder.bindDisposable(vm)
        else -> if (!allowNullValues) {
          throw UnsupportedOperationException("Can't bind view model: $vm")
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
    // Only the item_empty layout bypasses binder, so any other placeholder layout must be handled
    // by binder.
    val itemBinder: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding =
            if (viewType == R.layout.item_empty) ItemEmptyBinding::inflate else binder(viewType)
    val binding = itemBinder(LayoutInflater.from(parent.context), parent, false)
    return BindingViewHolder(binding)
  }

  override fun onViewRecycled(holder: BindingViewHolder) {
    super.onViewRecycled(holder)
    holder.clearDisposable()
  }

  companion object {
    private fun <L : DiffableItem> buildDiffCallback(): DiffUtil.ItemCallback<L> {
      return object : DiffUtil.ItemCallback<L>() {

        override fun areItemsTheSame(oldItem: L, newItem: L): Boolean {
          return oldItem.identity == newItem.identity
        }

        /**
         * Equal hashCode values count as unchanged content, so a changed row must change its
         * hashCode.
         */
        override fun areContentsTheSame(oldItem: L, newItem: L): Boolean {
          return oldItem.hashCode == newItem.hashCode
        }
      }
    }
  }
}
