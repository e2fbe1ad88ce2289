package md.medici.medici.utils.extensions

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.annotation.LayoutRes

internal class NonFilterArrayAdapter<T>(
    context: Context,
    @LayoutRes resource: Int,
    objects: List<T>
) : ArrayAdapter<T>(context, resource, objects) {

    /**
     * Typing never narrows the list. Filtering reports every object and publishResults does
     * nothing, so every object stays shown.
     */
    override fun getFilter(): Filter = NoOpFilter()

    private inner class NoOpFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults().apply {
                count = this@NonFilterArrayAdapter.count
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // do nothing
        }
    }

}
