/*
 * Describes the rows of a poll list: a header row and one option row per poll option, each tied to
 * its layout resource. An option row keeps its own checked flag, copies it into the view on bind,
 * then subscribes twice: clicks report the stored flag to the callback, and checked changes update
 * the flag and the elevation. Disposing the returned value ends both subscriptions.
 */
package md.medici.medici.main.poll

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.medici.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import md.medici.medici.binding.ItemPollOptionBinding
import md.medici.medici.data.dto.polls.PollOption
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.recyclerView.DisposableViewBinder
import md.medici.medici.utils.recyclerView.ViewModelHolder
import md.medici.medici.utils.recyclerView.LayoutIdProvider

sealed class PollLayout(override val layoutId: Int) : LayoutIdProvider {
    companion object {}

    class HeaderLayout : PollLayout(R.layout.item_poll_header)
    class PollOptionLayout(
            private val pollOption: PollOption,
            val checkedChanged: (Boolean) -> Unit
    ) : PollLayout(R.layout.item_poll_option), ViewModelHolder, DisposableViewBinder<ItemPollOptionBinding> {
        /**
         * The row serves as its own view model.
         */
        override val viewModel = this
        var checked: Boolean = false
        val text = pollOption.text

        override fun bind(binding: ItemPollOptionBinding): Disposable {
            // Set before subscribing because checkedChanges emits the view's current value on
            // subscribe, so a reused view's old state would otherwise overwrite the stored flag.
            binding.option.isChecked = checked
            binding.option.setTextIfChanged(pollOption.text)

            val d = CompositeDisposable()
            // Reports the stored flag, not a value read from the view.
            binding.option.clicks().subscribe { this.checkedChanged(checked) }.addTo(d)
            // Keeps the stored state in sync and raises the checked option visually
            binding.option.checkedChanges().subscribe {
                checked = it
                binding.option.elevation = if (it) 2f else 0f
            }.addTo(d)

            return d
        }
    }
}
