/*
 * Binds an info row with a header and a value, both Titles resolved against the root context. An
 * empty or null value hides the text view and shows emptyStateText instead. The trailing icon is
 * an untinted alert icon when hasAlert is true, otherwise a chevron tinted with
 * labelColorInactive. It shows only when onEdit is set.
 */
package md.medici.medici.utils.recyclerView.models

import android.view.View
import androidx.annotation.IdRes
import com.medici.R
import md.medici.medici.binding.ItemTextInfoBinding
import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.rootContext
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.extensions.setTintAttr
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.setId
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.setVisible

open class TextItemWithHeaderViewModel(
    @IdRes
    val id: Int,
    val header: Title,
    val item: Title,
    private val emptyStateText: String = "",
    private val hasAlert: Boolean = false,
    private val onEdit: ((View) -> Unit)? = null
) : ViewBinder<ItemTextInfoBinding> {

    override fun bind(binding: ItemTextInfoBinding) {
        setId(binding.root, id)
        // A null onEdit is passed on as a null listener instead of skipping the call.
        binding.setRootOnClickListener(onEdit?.let { View.OnClickListener(it) })
        if (hasAlert) {
            binding.editButton.setImageResource(R.drawable.ic_alert_circle)
            binding.editButton.setTintAttr(binding.rootContext, null)
        } else {
            binding.editButton.setImageResource(R.drawable.ic_chevron_right)
            binding.editButton.setTintAttr(binding.rootContext, R.attr.labelColorInactive)
        }
        binding.editButton.visibility = when {
            onEdit != null -> View.VISIBLE
            else -> View.GONE
        }
        // This comes after the listener, so the row stays non-clickable when onEdit is null even
        // if setting a listener marked it clickable.
        binding.root.isClickable = onEdit != null

        binding.emptyTextView.setTextIfChanged(emptyStateText)
        binding.headerTextView.setTextIfChanged(header.getText(binding.rootContext))
        // Example: an item that resolves to null becomes an empty string, so emptyTextView shows
        // and textView is hidden.
        val textStr = item.getText(binding.rootContext) ?: ""
        binding.emptyTextView.setVisible(textStr.isEmpty())
        binding.textView.setVisible(textStr.isNotEmpty())
        binding.textView.setTextIfChanged(textStr)
    }
}
