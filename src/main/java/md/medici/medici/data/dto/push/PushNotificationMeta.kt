package md.medici.medici.data.dto.push

/**
 * Type-specific part of a push notification's data; PushNotificationType tells which subtype it
 * is (see PushNotificationDataSerializer and SerializationModule).
 */
interface PushNotificationMeta : java.io.Serializable
