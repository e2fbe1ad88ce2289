/*
 * Supplies paged consultation-history items to a list and groups them under sticky month-year
 * headers. A header's id and its text both come from the item's consultation end time formatted by
 * prettyMonthYearString, so adjacent items with equal text share one header. Items with no end
 * time get header id -1, and their header text is left unset.
 */
package md.medici.medici.main.settings.consultHistory

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

import java.time.Instant

import md.medici.medici.binding.AlphabetHeaderBinding
import md.medici.medici.utils.extensions.time.prettyMonthYearString
import md.medici.medici.utils.recyclerView.MediciPagedAdapter

class ConsultHistoryAdapter :
    MediciPagedAdapter<ConsultHistoryItemLayout>(ConsultHistoryItemLayout.Companion::inflate, hasStableIds = true),
    StickyRecyclerHeadersAdapter<ConsultHistoryAdapter.ConsultHistoryViewHolder> {
    private fun getDateText(position: Int): String? = getDate(position)?.prettyMonthYearString

    /**
     * Returns null when the position has no loaded item, or the item has no view model,
     * consultation or end time.
     */
    fun getDate(position: Int): Instant? = getItem(position)?.viewModel?.consultation?.dateTimeEnd

    // Negative hash codes are shifted into the positive range
    override fun getHeaderId(position: Int): Long =
        getDateText(position)?.hashCode()?.toLong()?.let { if (it < 0) it + Long.MAX_VALUE else it } ?: -1L

    /**
     * parent is force-unwrapped, so a null parent throws; the header view is inflated without
     * attaching it to parent.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup?) = ConsultHistoryViewHolder(
        AlphabetHeaderBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
    )

    override fun onBindHeaderViewHolder(holder: ConsultHistoryViewHolder, position: Int) {
        // Returns early on a missing date, so a reused holder keeps whatever text it last showed.
        val dateText = getDateText(position) ?: return
        holder.binding.textView.text = dateText
    }

    //empty override
    override fun onHeaderOverscroll(holder: ConsultHistoryViewHolder?, overscroll: Int) {}

    class ConsultHistoryViewHolder(val binding: AlphabetHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
