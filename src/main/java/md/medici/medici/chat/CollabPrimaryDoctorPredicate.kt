/*
 * Returns true for a chat only when its collabPrimaryDoctor is non-null.
 */
package md.medici.medici.chat

import io.reactivex.functions.Predicate
import md.medici.medici.data.dto.chat.Chat

internal object CollabPrimaryDoctorPredicate
  : Predicate<Chat> {
  override fun test(it: Chat) = it.collabPrimaryDoctor != null
}
