/*
 * Wraps a doctor row model as a list item that the adapter can diff and inflate. It hands identity
 * and the content hash to the model and always uses the doctor result row layout.
 */
package md.medici.medici.main.addDoctors.doctorsSearchResult

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.medici.R
import md.medici.medici.binding.DoctorSearchResultBinding
import md.medici.medici.utils.recyclerView.DiffableItem
import md.medici.medici.utils.recyclerView.ViewModelHolder

class DoctorsSearchItemLayout(
    override val viewModel: DoctorItemViewModel
) : DiffableItem, ViewModelHolder {

    override val identity: Int
        get() = viewModel.identity

    override val hashCode: Int
        get() = viewModel.hashCode

    override val layoutId: Int
        get() = R.layout.item_doctor_search_result

    companion object {
        /**
         * Maps a layout resource to its binding's inflate function. Only the doctor result layout
         * is supported, and any other id throws.
         */
        fun inflate(layoutRes: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = when (layoutRes) {
            R.layout.item_doctor_search_result -> DoctorSearchResultBinding::inflate
            else -> throw UnsupportedOperationException("$layoutRes is not a supported type")
        }
    }
}
