/*
 * Adapts an array of row binders for list widgets; list and drop-down views are built the same
 * way, by inflating or reusing a text-with-icon binding and letting the item fill it.
 */
package md.medici.medici.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import md.medici.medici.binding.TextWithIconItemBinding
import md.medici.medici.utils.recyclerView.ViewBinder

class ViewBinderAdapter(
    private val context: Context,
    private val items: Array<out ViewBinder<TextWithIconItemBinding>>
) : BaseAdapter() {
    override fun getCount() = items.size

    override fun getItem(position: Int): ViewBinder<TextWithIconItemBinding> = items[position]

    /**
     * The position itself serves as the row id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View = bindView(position, convertView, parent)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = bindView(position, convertView, parent)

    private fun bindView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view keeps its binding in its tag, so reuse skips inflation; a view without
        // that tag gets a fresh binding inflated against parent but not attached to it.
        val binding = (convertView?.tag as? TextWithIconItemBinding)
                ?: TextWithIconItemBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.root.tag = binding
        getItem(position).bind(binding)
        return binding.root
    }
}
