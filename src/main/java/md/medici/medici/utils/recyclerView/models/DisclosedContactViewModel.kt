/*
 * Binds one contact row: the name and description titles, an avatar thumbnail, an optional
 * disclosure indicator and a suspicious marker at the end of the name. It also ties a loading flag
 * to the progress bar and to the avatar's opacity. The static parts are set again on every bind,
 * and activityIndicator is the only live input. The returned Disposable owns that subscription and
 * has to be disposed when the row is unbound.
 */
package md.medici.medici.utils.recyclerView.models

import android.view.View
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import com.medici.R
import md.medici.medici.binding.ItemContactDisclosedBinding
import md.medici.medici.data.dto.Thumbnail
import md.medici.medici.utils.Title
import md.medici.medici.utils.ViewUtils
import md.medici.medici.utils.loadThumbnail
import md.medici.medici.utils.setTag
import md.medici.medici.utils.setTitle
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.recyclerView.DisposableViewBinder
import md.medici.medici.utils.rx.AlphaComposer
import md.medici.medici.utils.rx.VisibilityComposer

class DisclosedContactViewModel(
        private val name: Title,
        private val description: Title,
        private val pictureUrl: String?,
        private val suspicious: Boolean = false,
        private val disclosed: Boolean = true,
        private val activityIndicator: Observable<Boolean>,
        private val onClick: ((View) -> Unit)?
) : DisposableViewBinder<ItemContactDisclosedBinding> {

    /**
     * Computed once, on first access, from the five display values using the 31-multiplier scheme;
     * a null pictureUrl counts as 0. It leaves out activityIndicator and onClick, so rows with
     * equal content get equal values. This is a separate property, not an override of hashCode().
     */
    val hashCode: Int by lazy {
        ((((name.hashCode() * 31 + description.hashCode()) * 31
                + (pictureUrl?.hashCode() ?: 0)) * 31
                + suspicious.hashCode()) * 31
                + disclosed.hashCode())
    }

    override fun bind(
            binding: ItemContactDisclosedBinding
    ): Disposable {
        binding.setRootOnClickListener(onClick)
        binding.root.isClickable = onClick != null
        binding.avatar.loadThumbnail(Thumbnail(pictureUrl))
        ViewUtils.setVisible(binding.disclosure, disclosed)
        binding.itemName.setTitle(name)
        binding.itemDescription.setTitle(description)
        // The arguments are start, top, end and bottom. Passing 0 for end on non-suspicious rows
        // clears an icon left over from a recycled view.
        binding.itemName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (suspicious)
                    R.drawable.ic_suspicious
                else
                    0,
                0
        )
        // Always writes a tag, using an empty string when the contact is not suspicious, so a
        // reused view cannot keep the previous row's tag.
        setTag(binding.itemName, if (suspicious) R.string.suspicious_tag else R.string.empty)

        // The avatar is dimmed before the first emission so it starts in the loading look.
        binding.avatar.alpha = 0.6f

        // distinctUntilChanged skips repeated flags. Each remaining flag passes through the
        // visibility composer and is then mapped to an alpha: true becomes 0.6 and false becomes
        // 1.0.
        return activityIndicator
                .distinctUntilChanged()
                .compose(VisibilityComposer(binding.progressBar))
                .map { if (it) 0.6f else 1.0f }
                .compose(AlphaComposer(binding.avatar))
                .subscribe()
    }
}
