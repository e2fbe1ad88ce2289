/*
 * True only for a collab chat whose primary patient is non-null and not support; a phone-user
 * patient also needs the Optional present, e.g. empty Optional plus phone user gives false.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import java.util.Optional
import kotlin.Pair
import md.medici.medici.data.dto.chat.Chat

internal object CollabStateMapper : Function<Pair<Chat, Optional<String>>, Boolean> {
  override fun apply(it: Pair<Chat, Optional<String>>): Boolean {
    return it.first.isCollab && it.first.collabPrimaryPatient.let { patient ->
      patient != null && !patient.isSupport && if (!patient.isPhoneUser) true else it.second.isPresent
    }
  }
}
