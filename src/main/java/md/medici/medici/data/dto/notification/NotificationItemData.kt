package md.medici.medici.data.dto.notification

/**
 * Payload of a notification inbox item (an announcement, a universal notification).
 */
interface NotificationItemData : java.io.Serializable
