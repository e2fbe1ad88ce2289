/*
 * Packs seven combined values into one Tuple7 of chat, two maps, language, two Booleans and
 * country code, for a combineLatest of seven sources.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function7
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.Language
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.utils.Tuple7

class MessagesCombineLatestFunction<T1, T2, T3, T4, T5, T6, T7, R>
  : Function7<T1, T2, T3, T4, T5, T6, T7, R> {

  override fun apply(
    t1: T1,
    t2: T2,
    t3: T3,
    t4: T4,
    t5: T5,
    t6: T6,
    t7: T7
  ): R {
    // Each cast throws ClassCastException if the source order differs; map type arguments are
    // erased, so only Map itself is checked.
    val tuple = Tuple7(
        t1 as Chat,
        t2 as Map<String, String>,
        t3 as Map<String, Boolean>,
        t4 as Language,
        t5 as Boolean,
        t6 as Boolean,
        t7 as CountryCode
    )
    // The cast to R is unchecked, so callers must declare R as this exact Tuple7 type.
    @Suppress("UNCHECKED_CAST")
    return tuple as R
  }
}
