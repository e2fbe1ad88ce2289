/*
 * Binds a user header row. The click handler, avatar, name, description and alert icon are set
 * once per bind. An optional online stream keeps the status indicator updated for as long as the
 * returned Disposable lives.
 */
package md.medici.medici.utils.recyclerView.models

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import md.medici.medici.binding.ItemUserHeaderWithPhotoBinding
import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.loadAvatar
import md.medici.medici.utils.recyclerView.DisposableViewBinder
import md.medici.medici.utils.setIsAvailable
import md.medici.medici.utils.setTitle
import md.medici.medici.utils.setVisibleOrGone

class UserHeaderViewModel(
    val username: Title?,
    val description: Title,
    val profilePicture: String?,
    val online: BehaviorSubject<Boolean>?,
    val showAlertIcon: Boolean = false,
    val onClick: () -> Unit
) : DisposableViewBinder<ItemUserHeaderWithPhotoBinding> {

    /**
     * Computed once on first access, so later online emissions never change it. A null username,
     * picture, online subject or online value each contributes hashCode 0.
     */
    val hashCode: Int by lazy {
        var result = username.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (online?.value.hashCode())
        result = 31 * result + (profilePicture.hashCode())
        31 * result + showAlertIcon.hashCode()
    }

    override fun bind(binding: ItemUserHeaderWithPhotoBinding): Disposable {
        binding.setRootOnClickListener { onClick.invoke() }
        binding.avatar.loadAvatar(profilePicture)
        binding.userNameText.setTitle(username)
        binding.descriptionTextView.setTitle(description)
        binding.alertIcon.setVisibleOrGone(showAlertIcon)

        // Without an online stream an empty Disposable is returned, so callers can dispose the
        // result unconditionally.
        return online?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { binding.statusIndicatorView.setIsAvailable(it) }
            ?: Disposables.empty()
    }
}
