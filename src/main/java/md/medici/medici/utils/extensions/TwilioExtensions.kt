/*
 * Turns Twilio audio-device and network-quality values into what the UI needs: whether an external
 * audio route is present, a signal icon resource and a numeric level. Each extension stands alone
 * and shares no state.
 */
package md.medici.medici.utils.extensions

import com.medici.R
import com.twilio.audioswitch.AudioDevice
import com.twilio.video.NetworkQualityLevel

fun List<AudioDevice>.containsExternalDevice() =
        this.any { it is AudioDevice.BluetoothHeadset || it is AudioDevice.WiredHeadset }

val NetworkQualityLevel.drawable: Int
    get() = when (this) {
        NetworkQualityLevel.NETWORK_QUALITY_LEVEL_ZERO -> R.drawable.ic_wifi0
        NetworkQualityLevel.NETWORK_QUALITY_LEVEL_ONE -> R.drawable.ic_wifi1
        NetworkQualityLevel.NETWORK_QUALITY_LEVEL_TWO -> R.drawable.ic_wifi2
        NetworkQualityLevel.NETWORK_QUALITY_LEVEL_THREE -> R.drawable.ic_wifi3
        NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FOUR -> R.drawable.ic_wifi4
        NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FIVE -> R.drawable.ic_wifi5
        // Unknown quality maps to 0 rather than a drawable id, so callers must treat 0 as no icon.
        NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN -> 0
    }

/**
 * A null receiver, level zero and unknown all fall through to else and give 0, so they cannot be
 * told apart.
 */
fun NetworkQualityLevel?.toInt(): Int = when (this) {
    NetworkQualityLevel.NETWORK_QUALITY_LEVEL_ONE -> 1
    NetworkQualityLevel.NETWORK_QUALITY_LEVEL_TWO -> 2
    NetworkQualityLevel.NETWORK_QUALITY_LEVEL_THREE -> 3
    NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FOUR -> 4
    NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FIVE -> 5
    else -> 0
}
