/*
 * Serializable push notification payload that pairs an id string with a Contact, typed as
 * PushNotificationMeta.
 */
package md.medici.medici.data.dto.push

import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.contacts.Contact

@Serializable
data class ContactPushNotificationMeta(
    val id: String,
    val contact: Contact,
) : PushNotificationMeta
