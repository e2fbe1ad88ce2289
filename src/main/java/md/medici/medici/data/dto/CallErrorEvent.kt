/*
 * Lists call error event kinds; kotlinx.serialization encodes each by its SerialName string, so
 * constants can be renamed freely but editing those strings changes the wire format.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CallErrorEvent {
    @SerialName("fail-to-connect")
    CALL_ERROR_EVENT_FAIL_TO_CONNECT,

    @SerialName("disconnect")
    CALL_ERROR_EVENT_DISCONNECT,

    @SerialName("reconnecting")
    CALL_ERROR_EVENT_RECONNECTING,

    @SerialName("fail-to-publish-audio-track")
    CALL_ERROR_EVENT_FAIL_TO_PUBLISH_AUDIO_TRACK,

    @SerialName("fail-to-publish-video-track")
    CALL_ERROR_EVENT_FAIL_TO_PUBLISH_VIDEO_TRACK,

    /**
     * Wire strings for subscribe failures include "to", which the constant names omit.
     */
    @SerialName("fail-to-subscribe-to-audio-track")
    CALL_ERROR_EVENT_FAIL_TO_SUBSCRIBE_AUDIO_TRACK,

    @SerialName("fail-to-subscribe-to-video-track")
    CALL_ERROR_EVENT_FAIL_TO_SUBSCRIBE_VIDEO_TRACK,
}
