/*
 * Wraps a consultation-history item view model as a list row that the paged adapter can diff and
 * inflate. Its identity and hash code are taken directly from the view model, and its layout id
 * selects the binding inflater in the companion.
 */
package md.medici.medici.main.settings.consultHistory

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.medici.R

import md.medici.medici.binding.ConsultationHistoryItemBinding
import md.medici.medici.utils.recyclerView.DiffableItem
import md.medici.medici.utils.recyclerView.ViewModelHolder
import md.medici.medici.utils.recyclerView.models.ConsultHistoryItemViewModel

class ConsultHistoryItemLayout(override val viewModel: ConsultHistoryItemViewModel) : DiffableItem,
    ViewModelHolder {
    override val identity = viewModel.identity
    override val layoutId = R.layout.item_consultation_history

    override val hashCode = viewModel.hashCode

    companion object {
        /**
         * Maps a layout id to its binding inflater. Any id other than item_consultation_history
         * throws UnsupportedOperationException.
         */
        fun inflate(layoutId: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
            return when (layoutId) {
                R.layout.item_consultation_history -> ConsultationHistoryItemBinding::inflate
                else -> throw (UnsupportedOperationException("$layoutId is not a supported type"))
            }
        }
    }
}
