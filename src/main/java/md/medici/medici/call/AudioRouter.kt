/*
 * Interface for listing and observing audio output devices, selecting one, and activating,
 * deactivating or stopping audio routing.
 */
package md.medici.medici.call

import com.twilio.audioswitch.AudioDevice

interface AudioRouter {
    fun selectDevice(device: AudioDevice?)
    fun startListening(listener: (List<AudioDevice>, AudioDevice?) -> Unit)
    fun getAvailableAudioDevices(): List<AudioDevice>
    fun activate()
    fun deactivate()
    fun stop()
}
