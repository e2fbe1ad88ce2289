/*
 * Exposes a single read-only YearMonth property that its getter evaluates on each access.
 */
package md.medici.medici.utils.recyclerView.models

import java.time.YearMonth

class YearMonthProvider {

    val yearMonth: YearMonth get() = null!!
}
