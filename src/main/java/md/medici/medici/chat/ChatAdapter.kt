/*
 * A paged RecyclerView adapter of chat message layouts that also supplies sticky date headers.
 * Each item's header id is the dayId of its view model when that model is a DayIdProvider, so
 * adjacent items with the same dayId share one header. onHeaderOverscroll animates the sticky
 * header as the next one pushes in and records the header's tag, overscroll and visibility in
 * stickHeaderProps. After a full push it starts a two-second main-thread timer that marks the
 * header hidden and redraws. recyclerView is assigned on attach, while headersDecoration must be
 * assigned from outside before that timer fires.
 */
package md.medici.medici.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.time.Instant
import java.util.concurrent.TimeUnit
import md.medici.medici.binding.ItemChatDateHeaderBinding
import md.medici.medici.utils.DayIdProvider
import md.medici.medici.utils.extensions.rootContext
import md.medici.medici.utils.extensions.time.relativePrettyDateString
import md.medici.medici.utils.recyclerView.MediciPagedAdapter

class ChatAdapter(
    binder: (Int) -> (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
) : MediciPagedAdapter<ChatMessageLayout>(binder),
    StickyRecyclerHeadersAdapter<ChatAdapter.HeaderViewHolder> {

    /**
     * Used only by the hide timer to force the sticky headers to be redrawn; being lateinit, it
     * throws if that timer fires before it is assigned.
     */
    lateinit var headersDecoration: StickyRecyclerHeadersDecoration
    lateinit var recyclerView: RecyclerView
    /**
     * Remembers the last animated header: the tag of its date text, the overscroll last applied
     * and whether it is shown. This lets repeated callbacks for the same header skip work or stay
     * hidden.
     */
    private val stickHeaderProps = StickHeaderProps(0, 0, true)
    /**
     * Handle of the pending hide timer, replaced on each positive overscroll so that at most one
     * hide is pending.
     */
    private var hideDisposable: Disposable = Disposables.empty()

    private fun getInstantAt(i: Int): Instant? = getModelAt(i)?.instant

    /**
     * Yields null when the item is missing or its view model is not a DayIdProvider, which makes
     * both the header id and the header date fall back.
     */
    private fun getModelAt(i: Int): DayIdProvider? =
        getItem(i)?.let { it.viewModel as? DayIdProvider }

    fun getChatMessagePositionAt(i: Int): Int? = getItem(i)?.position

    /**
     * Items without a day id all get -1.
     */
    override fun getHeaderId(i: Int): Long = getModelAt(i)?.dayId ?: -1

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindHeaderViewHolder(headerViewHolder: HeaderViewHolder, i: Int) {
        getInstantAt(i)?.let { instant ->
            val context = headerViewHolder.binding.rootContext
            headerViewHolder.binding.dateText.text =
                instant.relativePrettyDateString(context)
            // The hash of the displayed date string identifies the header across rebinds, since
            // the holder object itself may be reused for another day.
            headerViewHolder.tag = headerViewHolder.binding.dateText.text.hashCode()
        }
    }

    override fun onCreateHeaderViewHolder(viewGroup: ViewGroup?): HeaderViewHolder {
        val binding = ItemChatDateHeaderBinding
            .inflate(
                LayoutInflater.from(viewGroup?.context),
                viewGroup,
                false
            )
        return HeaderViewHolder(binding)
    }

    override fun onHeaderOverscroll(headerViewHolder: HeaderViewHolder, overScroll: Int) {
        // Same header as last time: keep it hidden if it was hidden, skip if nothing changed
        if (headerViewHolder.tag == stickHeaderProps.tag) {
            if (!stickHeaderProps.isVisible) {
                headerViewHolder.hide()
            }
            if (overScroll == stickHeaderProps.overscroll) {
                return
            }
        }
        when {
            overScroll > 0 -> {
                val headerHeight = headerViewHolder.binding.root.height.toFloat()
                // The overscroll is taken as a fraction of the header height, capped at 1. For a
                // 100px header, an overscroll of 50 gives 0.5, so the delimiter moves up 25px at
                // alpha 0.5, the shadow alpha is 0.05 and the background alpha is 0.95. An
                // overscroll of 150 caps at 1, giving -50px, alpha 0, shadow 0.1 and background
                // 0.9.
                val fraction = (overScroll / headerHeight).coerceAtMost(1F)
                val delimiterTranslation = -headerHeight / 2 * fraction
                headerViewHolder.binding.delimiter.translationY = delimiterTranslation
                headerViewHolder.binding.delimiter.alpha = 1 - fraction
                headerViewHolder.binding.dateText.alpha = 1F
                headerViewHolder.binding.shadow.alpha = fraction * 0.1F
                headerViewHolder.binding.bg.alpha =
                    1.0F - headerViewHolder.binding.shadow.alpha
                stickHeaderProps.tag = headerViewHolder.tag
                stickHeaderProps.overscroll = overScroll
                stickHeaderProps.isVisible = true
                // Any new positive overscroll cancels a pending hide, so the header only
                // disappears after it has stayed fully pushed for the whole delay.
                hideDisposable.dispose()
                if (fraction >= 1) {
                    // Hide the fully shown sticky header after a short delay
                    hideDisposable =
                        Observable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                            .subscribe {
                                stickHeaderProps.isVisible = false
                                headersDecoration.invalidateHeaders()
                                recyclerView.invalidate()
                            }
                }
            }

            else -> {
                // A zero or negative overscroll restores the resting look of the header without
                // the pushed-in shadow.
                headerViewHolder.show()
            }
        }
    }

    class HeaderViewHolder(
        val binding: ItemChatDateHeaderBinding,
        var tag: Int = 0
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Makes every part transparent and resets the delimiter offset, so the header stays laid
         * out but invisible.
         */
        fun hide() {
            binding.dateText.alpha = 0F
            binding.bg.alpha = 0F
            binding.shadow.alpha = 0F
            binding.delimiter.alpha = 0F
            binding.delimiter.translationY = 0F
        }

        fun show() {
            binding.dateText.alpha = 1F
            binding.bg.alpha = 1F
            binding.shadow.alpha = 0F
            binding.delimiter.alpha = 1F
            binding.delimiter.translationY = 0F
        }

    }

    /**
     * Mutable and shared by the overscroll callback and the hide timer, which both run on the main
     * thread.
     */
    data class StickHeaderProps(var tag: Int, var overscroll: Int, var isVisible: Boolean)
}
