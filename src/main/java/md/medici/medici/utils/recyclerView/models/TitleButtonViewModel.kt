/*
 * Binds a clickable text row showing a Title, sets the root's id only when one is given, and
 * exposes two cached values: hashCode from id and title, and identity from title alone.
 */
package md.medici.medici.utils.recyclerView.models

import androidx.annotation.IdRes
import md.medici.medici.binding.ItemTextViewBinding
import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.setId
import md.medici.medici.utils.setTitle

class TitleButtonViewModel(
    @IdRes
    val id: Int? = null,
    val title: Title,
    val onClick: () -> Unit
) : ViewBinder<ItemTextViewBinding> {
    /**
     * A null id hashes to 0 through Kotlin's nullable hashCode, so rows without an id differ here
     * only by title.
     */
    private val hashCodeLazy = lazy { id.hashCode() * 31 + title.hashCode }
    private val identityLazy = lazy { title.hashCode }
    val hashCode
        get() = hashCodeLazy.value
    val identity
        get() = identityLazy.value

    override fun bind(binding: ItemTextViewBinding) {
        id?.let { setId(binding.root, it) }
        binding.setRootOnClickListener { onClick.invoke() }
        binding.textView.setTitle(title)
    }
}
