/*
 * Data a StatementMessageBinder reads to draw a card. buttonText must be non-null whenever
 * isClickable is true.
 */
package md.medici.medici.chat.viewBinders

import android.view.View
import md.medici.medici.utils.DayIdProvider
import md.medici.medici.utils.Title

interface StatementViewModel {
    val mood: StatementMood

    val titleText: Title?

    val statusText: Title?

    val buttonText: Title?

    val dayTime: DayIdProvider

    val hasLearnMore: Boolean

    val isClickable: Boolean

    val onClick: ((View) -> Unit)?
}
