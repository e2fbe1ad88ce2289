/*
 * An empty placeholder row that carries a position and an optional instant; its day id comes from
 * DayIdProvider's default, and bind does nothing.
 */
package md.medici.medici.chat

import java.time.Instant
import md.medici.medici.binding.ItemEmptyBinding
import md.medici.medici.utils.DayIdProvider
import md.medici.medici.utils.recyclerView.ViewBinder

class ChatPlaceholderViewModel(
    val position: Int,
    override val instant: Instant?
) : DayIdProvider, ViewBinder<ItemEmptyBinding> {

    override val dayId: Long?
        get() = super<DayIdProvider>.dayId
    /**
     * Recomputed on each read; a null dayId adds 0.
     */
    val hashCode: Int
        get() = (31 * position) + dayId.hashCode()

    override fun bind(binding: ItemEmptyBinding) = Unit

}
