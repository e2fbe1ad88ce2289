/*
 * Defines the three kinds of row in the state search list, each tied to one layout resource and
 * one view model. It supplies the hashCode and identity values the list uses to compare rows.
 * State rows take both values from their view model, while the location and empty rows use fixed
 * constants. The companion maps a layout id back to the matching view binding inflater, so each
 * subclass's layout and the cases in inflaterFor must stay in step.
 */
package md.medici.medici.main.stateSearch

import android.view.LayoutInflater
import android.view.ViewGroup
import com.medici.R
import androidx.viewbinding.ViewBinding
import md.medici.medici.binding.ItemCurrentLocationBinding
import md.medici.medici.binding.ItemEmptyTextBinding
import md.medici.medici.binding.ItemTextViewBinding
import md.medici.medici.utils.recyclerView.DiffableItem
import md.medici.medici.utils.recyclerView.ViewModelHolder
import md.medici.medici.utils.recyclerView.models.CurrentLocationViewModel
import md.medici.medici.utils.recyclerView.models.EmptyTextViewModel
import md.medici.medici.utils.recyclerView.models.TitleButtonViewModel

sealed class StateItemLayout(override val layoutId: Int) : DiffableItem, ViewModelHolder {
    // The current-location and empty rows occur at most once, so they use fixed sentinel values
    override val hashCode: Int
        get() = when (this) {
            is CurrentLocationLayout -> Int.MIN_VALUE
            is TitleButtonLayout -> viewModel.hashCode
            is EmptyTextLayout -> Int.MIN_VALUE + 1
        }

    /**
     * This uses the same sentinels as hashCode, so the location row and the empty row each yield
     * one fixed value every time. Only state rows vary, by deferring to their view model.
     */
    override val identity: Int
        get() = when (this) {
            is CurrentLocationLayout -> Int.MIN_VALUE
            is TitleButtonLayout -> viewModel.identity
            is EmptyTextLayout -> Int.MIN_VALUE + 1
        }

    class CurrentLocationLayout(override val viewModel: CurrentLocationViewModel)
        : StateItemLayout(R.layout.item_current_location)

    class TitleButtonLayout(override val viewModel: TitleButtonViewModel)
        : StateItemLayout(R.layout.item_text_view)

    class EmptyTextLayout(override val viewModel: EmptyTextViewModel<ItemEmptyTextBinding>)
        : StateItemLayout(R.layout.item_empty_text)

    companion object {
        /**
         * Returns the binding inflater for a row's layoutId. Any id other than the three row
         * layouts throws UnsupportedOperationException, so a new row subclass needs its layout
         * added here.
         */
        fun inflaterFor(layoutId: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = when (layoutId) {
            R.layout.item_current_location -> ItemCurrentLocationBinding::inflate
            R.layout.item_empty_text -> ItemEmptyTextBinding::inflate
            R.layout.item_text_view -> ItemTextViewBinding::inflate
            else -> throw UnsupportedOperationException("$layoutId is not a supported type")
        }
    }
}
