/*
 * Extension helpers classify a ChatWebSocketMessage by its outer type and inner data messageType,
 * and read the sender id from the nested data.
 */
@file:JvmName("ChatWebSocketMessageKt")

package md.medici.medici.data.dto.chat

/**
 * Yields null if any link in the data, data, message chain is null.
 */
val ChatWebSocketMessage.senderUid: String?
    get() = data?.data?.message?.userId

fun ChatWebSocketMessage.isChatMessageAck() = type == ChatWebSocketMessageType.NOTIFICATION &&
        data?.messageType == ChatWebSocketMessageDataType.CHAT_MESSAGE_ACK

fun ChatWebSocketMessage.isChatMessageAdded() = type == ChatWebSocketMessageType.NOTIFICATION &&
        data?.messageType == ChatWebSocketMessageDataType.CHAT_MESSAGE_ADDED

fun ChatWebSocketMessage.isChatMessageDeliveryStatus() = type == ChatWebSocketMessageType.NOTIFICATION &&
        data?.messageType == ChatWebSocketMessageDataType.CHAT_MESSAGE_DELIVERY_STATUS

/**
 * With no data the left side is null, so the check is false for any contentType.
 */
fun ChatWebSocketMessage.isContentType(contentType: ChatMessageContentType) =
    data?.getContentType() == contentType
