/*
 * Holds the name of the custom HTTP header that carries a notification's UID.
 */
package md.medici.medici.data.dto

object CustomHeaders {
    const val NOTIFICATION_ITEM_UID: String = "X-Notification-UID"
}
