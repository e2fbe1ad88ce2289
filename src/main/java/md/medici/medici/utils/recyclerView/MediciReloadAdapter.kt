package md.medici.medici.utils.recyclerView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

/**
 * [MediciAdapter] whose [reload] changes only the rows that differ: rows match by identity, and a
 * matched row is rebound when its hashCode changed since it was loaded.
 */
class MediciReloadAdapter<L : DiffableItem>(
        viewHolderGenerator: (Int) -> (LayoutInflater, ViewGroup, Boolean) -> ViewBinding
) : MediciAdapter<L>(viewHolderGenerator) {

    /**
     * Each shown row's hashCode as it was when its model was loaded, as rows may change in place.
     */
    private var loadedHashes = IntArray(0)

    fun reload(adapterModel: AdapterModel<L>) {
        val oldItems = this.adapterModel?.items ?: emptyArray<DiffableItem>()
        val oldHashes = loadedHashes
        val newItems = adapterModel.items
        loadedHashes = IntArray(newItems.size) { newItems[it].hashCode }
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size

            override fun getNewListSize() = newItems.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition].identity == newItems[newItemPosition].identity

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldHashes[oldItemPosition] == loadedHashes[newItemPosition]
        })
        this.adapterModel = adapterModel
        diff.dispatchUpdatesTo(this)
    }
}
