/*
 * Builds the adapter items: the header first, then one option row per option in input order, so
 * two options give three items. Each row's callback also passes its own option.
 */
package md.medici.medici.main.poll

import md.medici.medici.data.dto.polls.PollOption
import md.medici.medici.main.poll.PollLayout.HeaderLayout
import md.medici.medici.main.poll.PollLayout.PollOptionLayout
import md.medici.medici.utils.recyclerView.AdapterModel

class PollOptionsAdapterModel(
    options: List<PollOption>,
    val checkedChanged: (PollOption, Boolean) -> Unit
) : AdapterModel<PollLayout> {

    override val items = listOf<PollLayout>(
            HeaderLayout()
    ).plus(
            options.map { option -> PollOptionLayout(option) { checked -> checkedChanged(option, checked) } }
    ).toTypedArray()
}
