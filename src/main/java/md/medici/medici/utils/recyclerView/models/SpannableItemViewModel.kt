/*
 * Binds a paragraph whose spanned text comes from Views.getClickableSpan built from message and
 * link. The span callback sets that text on the text view, and each item the stream emits runs
 * onClick. The subscription is returned so the caller can dispose of it.
 */
package md.medici.medici.utils.recyclerView.models

import androidx.annotation.IdRes
import io.reactivex.disposables.Disposable
import md.medici.medici.binding.ItemContactProfileParagraphBinding
import md.medici.medici.utils.Title
import md.medici.medici.utils.Views
import md.medici.medici.utils.recyclerView.DisposableViewBinder
import md.medici.medici.utils.setId
import md.medici.medici.utils.setTitle

data class SpannableItemViewModel(
    @IdRes
    val id: Int? = null,
    val message: String,
    val link: String,
    val onClick: () -> Unit
) : DisposableViewBinder<ItemContactProfileParagraphBinding> {
    // Cached hash of id, message and link; the click callback is left out.
    private val hashCodeLazy = lazy { ((id?.hashCode() ?: 0) * 31 + message.hashCode()) * 31 + link.hashCode() }
    /**
     * This is a property, not an override of hashCode(), so the generated equals and hashCode of
     * the data class still include onClick.
     */
    val hashCode
        get() = hashCodeLazy.value

    override fun bind(binding: ItemContactProfileParagraphBinding): Disposable {
        // The id goes on the root only when the text view is a separate view from it.
        if (id != null && binding.textView != binding.root) {
            setId(binding.root, id)
        }
        return Views.getClickableSpan(
            message,
            link,
            false,
            true
        ) { binding.textView.setTitle(Title.SpannedText(it)) }
            .doOnNext { onClick.invoke() }
            .subscribe()
    }
}
