/*
 * Implements AudioRouter on top of a single AudioSwitch created from the given context. Each call
 * is passed straight to that instance. All calls except the device-list getter lock on the router,
 * so calls coming from different threads run one at a time.
 */
package md.medici.medici.call

import android.content.Context
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch

class AudioSwitchRouter(
    private val context: Context
) : AudioRouter {

    private val audioSwitch = AudioSwitch(context)
    /**
     * Read once, when the router is constructed. getAvailableAudioDevices returns this stored
     * reference and does not read the property again.
     */
    private val availableAudioDevices = audioSwitch.availableAudioDevices

    override fun selectDevice(device: AudioDevice?) {
        // Locking on the router means a device change cannot run at the same moment as start,
        // activate, deactivate or stop.
        synchronized(this) {
            audioSwitch.selectDevice(device)
        }
    }

    override fun startListening(listener: (List<AudioDevice>, AudioDevice?) -> Unit) {
        synchronized(this) {
            audioSwitch.start(listener)
        }
    }

    override fun getAvailableAudioDevices() = availableAudioDevices

    override fun activate() {
        synchronized(this) {
            audioSwitch.activate()
        }
    }

    override fun deactivate() {
        synchronized(this) {
            audioSwitch.deactivate()
        }
    }

    override fun stop() {
        synchronized(this) {
            audioSwitch.stop()
        }
    }
}
