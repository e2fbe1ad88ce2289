/*
 * Drives a video room for a TwilioCallWrapper: connecting and disconnecting, publishing local
 * audio and video, switching camera and audio device, and requesting stats.
 */
package md.medici.medici.call

import com.twilio.audioswitch.AudioDevice

interface VideoRoomController {

    val hasRoom: Boolean

    fun connect(roomName: String, accessToken: String, identity: String, audioDevice: AudioDevice?)

    fun disconnect()

    var callWrapper: TwilioCallWrapper

    fun publishAudio(enabled: Boolean)

    fun publishVideo(enabled: Boolean)

    fun resetCamera()

    fun cycleCamera()

    fun setAudioDevice(audioDevice: AudioDevice?)

    fun requestRoomStats()
}
