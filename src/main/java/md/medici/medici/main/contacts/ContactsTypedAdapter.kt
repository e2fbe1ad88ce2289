/*
 * Paged adapter for contact rows that also feeds a sticky-header decoration, grouping rows by the
 * header string resource each item carries and drawing that text and an optional icon in the
 * header.
 */
package md.medici.medici.main.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.medici.R
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import md.medici.medici.binding.ItemContactTypeHeaderBinding
import md.medici.medici.utils.recyclerView.MediciPagedAdapter

class ContactsTypedAdapter : MediciPagedAdapter<ContactLayout>(
    ContactLayout.Companion::inflate, R.layout.item_contact_chat_selectable
), StickyRecyclerHeadersAdapter<ContactsTypedAdapter.HeaderViewHolder> {

    /**
     * Rows with the same stringRes share a header id; a missing item or a null stringRes yields
     * -1.
     */
    override fun getHeaderId(position: Int): Long =
        getItem(position)?.stringRes?.toLong() ?: -1L

    override fun onCreateHeaderViewHolder(parent: ViewGroup?) =
        HeaderViewHolder(ItemContactTypeHeaderBinding.inflate(LayoutInflater.from(parent!!.context), parent, false))

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder, position: Int) {
        val item = getItem(position)
        item?.run {
            stringRes?.let { holder.binding.textView.setText(it) }
            drawableRes?.let { holder.binding.infoIcon.setImageResource(it) }

            // Visibility is reset on every bind because holders are reused; if the item is null,
            // the holder keeps its previous content.
            holder.binding.textView.visibility = if (stringRes != null) View.VISIBLE else View.GONE
            holder.binding.infoIcon.visibility = if (drawableRes == null) View.GONE else View.VISIBLE
        }
    }

    override fun onHeaderOverscroll(holder: HeaderViewHolder?, overscroll: Int) {
        //Do nothing
    }

    class HeaderViewHolder(val binding: ItemContactTypeHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
