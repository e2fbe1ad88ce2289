/*
 * Picks the profile screen for a chat participant: practitioners open the doctor profile by user
 * id, and every other role returns null, which callers must handle.
 */
package md.medici.medici.utils.extensions

import android.content.Context
import android.content.Intent
import md.medici.medici.data.dto.chat.ChatParticipant
import md.medici.medici.data.dto.chat.ChatRole
import md.medici.medici.main.contactProfile.doctor.DoctorProfileActivity

fun ChatParticipant.profileIntent(context: Context): Intent? = when (role) {
    ChatRole.PRACTITIONER -> DoctorProfileActivity.newIntent(context, userId)
    else -> null
}
