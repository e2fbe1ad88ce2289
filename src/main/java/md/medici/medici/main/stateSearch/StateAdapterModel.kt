/*
 * Turns a list of state codes into the fixed array of rows that the list adapter shows. The
 * current-location row always comes first. After it come either one tappable row per state,
 * labelled with its display name and code, or a single not-found text row when the list is empty.
 * Row actions call back into the StateSearchView listener.
 */
package md.medici.medici.main.stateSearch

import com.medici.R
import md.medici.medici.binding.ItemEmptyTextBinding
import md.medici.medici.data.dto.StateCode
import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.getDisplayNameWithCode
import md.medici.medici.utils.recyclerView.AdapterModel
import md.medici.medici.utils.recyclerView.models.CurrentLocationViewModel
import md.medici.medici.utils.recyclerView.models.EmptyTextViewModel
import md.medici.medici.utils.recyclerView.models.TitleButtonViewModel

class StateAdapterModel(val states: List<StateCode>, val listener: StateSearchView) : AdapterModel<StateItemLayout> {
    override val items: Array<StateItemLayout>

    init {
        val items = mutableListOf<StateItemLayout>()
        val currentLocationViewModel = CurrentLocationViewModel(listener.observeCurrentLocationLoading(), listener::onUseCurrentLocation)
        items.add(StateItemLayout.CurrentLocationLayout(currentLocationViewModel))
        // Row counts follow from this branch: two states give three rows, and an empty list gives
        // two rows, the location row and the not-found text.
        if (states.isNotEmpty()) {
            states.map { state ->
                TitleButtonViewModel(
                    title = Title.PlainText(state.getDisplayNameWithCode()),
                    onClick = { listener.onStateSelected(state) }
                )
            }.map(StateItemLayout::TitleButtonLayout)
            .forEach(items::add)
        } else {
            items.add(StateItemLayout.EmptyTextLayout(EmptyTextViewModel<ItemEmptyTextBinding>(Title.ResourceText(R.string.state_not_found)) { it.textView }))
        }
        // The items are set once here, so a changed state list needs a new model.
        this.items = items.toTypedArray()
    }
}
