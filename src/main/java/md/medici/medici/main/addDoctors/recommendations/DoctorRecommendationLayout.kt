/*
 * Defines the two row kinds of the recommendations list, a fixed header and a doctor row wrapping
 * its view model, and gives each a diff identity and content hash plus a binding inflater for its
 * layout. The layout id doubles as the view type, so inflate needs a case for each subclass's
 * layoutId.
 */
package md.medici.medici.main.addDoctors.recommendations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.medici.R
import md.medici.medici.binding.DoctorSearchResultBinding
import md.medici.medici.binding.GrayHeaderBinding
import md.medici.medici.utils.recyclerView.DiffableItem
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.recyclerView.ViewModelHolder

/**
 * layoutId also serves as the view type passed to inflate.
 */
sealed class DoctorRecommendationLayout(override val layoutId: Int) : DiffableItem {

    class Header : DoctorRecommendationLayout(R.layout.item_gray_header), ViewBinder<GrayHeaderBinding> {
        override fun bind(binding: GrayHeaderBinding): Unit = with (binding) {
            textView.setText(R.string.recommended_for_you)
        }
    }

    class DoctorItem(override val viewModel: DoctorRecommendationItemViewModel) : DoctorRecommendationLayout(R.layout.item_doctor_search_result), ViewModelHolder

    /**
     * Header returns the constant -1 for both values, so any two headers compare as the same,
     * unchanged item.
     */
    override val hashCode: Int get() = when (this) {
        is Header -> -1
        is DoctorItem -> viewModel.hashCode
    }

    override val identity: Int get() = when (this) {
        is Header -> -1
        is DoctorItem -> viewModel.identity
    }

    companion object {

        /**
         * Returns a binding constructor reference rather than a binding; any unknown type throws
         * UnsupportedOperationException.
         */
        fun inflate(type: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
            return when (type) {
                R.layout.item_doctor_search_result -> DoctorSearchResultBinding::inflate
                R.layout.item_gray_header -> GrayHeaderBinding::inflate
                else -> throw UnsupportedOperationException("$type is not a supported type")
            }
        }
    }
}
