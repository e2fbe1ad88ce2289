/*
 * Lists the supported currencies, each carrying its symbol; Java-serializable so Credit can hold
 * it.
 */
package md.medici.medici.data.dto

import java.io.Serializable

enum class Currency(val symbol: String) : Serializable {
    USD("$"), ZAR("R"), NAD("N$"), EUR("€");
}
