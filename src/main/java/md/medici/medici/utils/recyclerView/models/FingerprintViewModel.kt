/*
 * Binds a row whose switch follows the enabled stream, with a click handler on the root view. The
 * switch is only set from the stream here and is never read back.
 */
package md.medici.medici.utils.recyclerView.models

import android.view.View
import androidx.annotation.IdRes
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import md.medici.medici.binding.ItemFingerprintBinding
import md.medici.medici.utils.setId
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.recyclerView.DisposableViewBinder

class FingerprintViewModel(
        @IdRes
        val id: Int,
        val enabled: Observable<Boolean>,
        val onClick: (View) -> Unit
) : DisposableViewBinder<ItemFingerprintBinding> {
    override fun bind(binding: ItemFingerprintBinding): Disposable {
        setId(binding.root, id)
        binding.setRootOnClickListener(onClick)

        // Repeated values are dropped, and updates move to the main thread because views may only
        // be changed there. The caller must dispose the result, otherwise the subscription keeps
        // writing into a recycled row.
        return enabled.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding.itemSwitch.isChecked = it }
    }
}
