package md.medici.medici.utils.recyclerView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

/**
 * [MediciAdapter] whose [reload] changes only the rows that differ: rows match by identity, and a
 * matched row is rebound when its hashCode changed.
 */
class MediciReloadAdapter<L : DiffableItem>(
        viewHolderGenerator: (Int) -> (LayoutInflater, ViewGroup, Boolean) -> ViewBinding
) : MediciAdapter<L>(viewHolderGenerator) {

    fun reload(adapterModel: AdapterModel<L>) {
        val oldItems = this.adapterModel?.items ?: emptyArray<DiffableItem>()
        val newItems = adapterModel.items
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size

            override fun getNewListSize() = newItems.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition].identity == newItems[newItemPosition].identity

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition].hashCode == newItems[newItemPosition].hashCode
        })
        this.adapterModel = adapterModel
        diff.dispatchUpdatesTo(this)
    }
}
