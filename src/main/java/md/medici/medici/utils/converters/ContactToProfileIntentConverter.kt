package md.medici.medici.utils.converters

import android.content.Context
import android.content.Intent
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.dto.contacts.ContactRole
import md.medici.medici.main.contactProfile.doctor.DoctorProfileActivity
import md.medici.medici.utils.Converter

/**
 * The profile screen of a contact. Only practitioners with a user id have one; others give null.
 */
class ContactToProfileIntentConverter(private val context: Context) : Converter<Contact, Intent?> {

    override fun convert(value: Contact): Intent? {
        val userUid = value.userUid ?: return null
        return when (value.role) {
            ContactRole.PRACTITIONER -> DoctorProfileActivity.newIntent(context, userUid)
            else -> null
        }
    }
}
