package md.medici.medici.utils.recyclerView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Adapter over the rows of an [AdapterModel]. Each row's layoutId is its view type, and
 * [viewHolderGenerator] gives the binding inflater for it. A row is bound itself when it is a
 * binder, else through its view model.
 */
open class MediciAdapter<L : LayoutIdProvider>(
        private val viewHolderGenerator: (Int) -> (LayoutInflater, ViewGroup, Boolean) -> ViewBinding
) : RecyclerView.Adapter<BindingViewHolder>() {

    protected var adapterModel: AdapterModel<L>? = null

    /**
     * Replaces every row and redraws the list.
     */
    open fun update(adapterModel: AdapterModel<L>) {
        this.adapterModel = adapterModel
        notifyDataSetChanged()
    }

    fun getLayoutAt(position: Int): L? = adapterModel?.items?.getOrNull(position)

    override fun getItemCount(): Int = adapterModel?.items?.size ?: 0

    override fun getItemViewType(position: Int): Int = getLayoutAt(position)!!.layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = viewHolderGenerator(viewType)(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getLayoutAt(position)
        when (val binder = if (item is ViewBinder<*> || item is DisposableViewBinder<*>) item else adapterModel?.viewModelFor(item)) {
            is ViewBinder<*> -> holder.bindView(binder)
            is DisposableViewBinder<*> -> holder.bindDisposable(binder)
            // A row without a view model (a separator) shows its layout as it is.
            null -> if (item !is ViewModelHolder) Unit else throw UnsupportedOperationException("Can't bind view model: $binder")
            else -> throw UnsupportedOperationException("Can't bind view model: $binder")
        }
    }

    override fun onViewRecycled(holder: BindingViewHolder) {
        super.onViewRecycled(holder)
        holder.clearDisposable()
    }
}
