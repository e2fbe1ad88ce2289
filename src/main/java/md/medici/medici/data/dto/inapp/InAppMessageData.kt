package md.medici.medici.data.dto.inapp

/**
 * Payload of an in-app message (a push notification or a chat push notification). It is written
 * and read polymorphically (see SerializationModule) and travels inside InAppMessage, so it is
 * java.io.Serializable too.
 */
interface InAppMessageData : java.io.Serializable
