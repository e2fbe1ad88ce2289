/*
 * Declares the two row types of the city search list, each pairing a layout id with its view
 * model. The companion maps a layout id back to the view-binding inflater for it. An adapter can
 * use layoutId as its view type and pass that id to inflate to build the matching binding.
 */
package md.medici.medici.main.addDoctors

import android.view.LayoutInflater
import android.view.ViewGroup
import com.medici.R
import androidx.viewbinding.ViewBinding
import md.medici.medici.binding.ItemCurrentCityBinding
import md.medici.medici.binding.ItemStartWithBoldTextBinding
import md.medici.medici.utils.recyclerView.LayoutIdProvider
import md.medici.medici.utils.recyclerView.ViewModelHolder
import md.medici.medici.utils.recyclerView.models.ButtonViewModel
import md.medici.medici.utils.recyclerView.models.StartWithBoldTextViewModel

/**
 * Each subclass fixes its layoutId, and inflate must resolve every one of those ids.
 */
sealed class CitySearchItemLayout(
    override val layoutId: Int) : LayoutIdProvider, ViewModelHolder {
    companion object {

        /**
         * Returns an inflate function reference rather than a binding. Any id other than the two
         * handled here throws UnsupportedOperationException.
         */
        fun inflate(layoutId: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
            return when (layoutId) {
                R.layout.item_start_with_bold_text -> ItemStartWithBoldTextBinding::inflate
                R.layout.item_current_city -> ItemCurrentCityBinding::inflate
                else -> throw UnsupportedOperationException("$layoutId is not a supported type")
            }
        }

    }

    class BoldTextLayout(override val viewModel: StartWithBoldTextViewModel)
        : CitySearchItemLayout(R.layout.item_start_with_bold_text)

    class CurrentCityLayout(override val viewModel: ButtonViewModel)
        : CitySearchItemLayout(R.layout.item_current_city)

}
