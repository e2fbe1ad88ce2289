/*
 * Contract for the call in one chat. Starting, accepting and ending are exposed as Rx
 * Completables. Incoming events arrive through callbacks. Network quality for self and peer is
 * published as streams.
 */
package md.medici.medici.call

import com.twilio.video.NetworkQualityLevel
import io.reactivex.Observable

interface CallWrapper {

    fun startCall(chatId: String, isGroupCall: Boolean): io.reactivex.Completable

    fun acceptCall(): io.reactivex.Completable

    fun endCall(status: CallStatus, notifyRemote: Boolean = false): io.reactivex.Completable

    fun onCallAcceptedOnOtherDevice()

    fun onCallEnded(status: CallStatus, notifyRemote: Boolean = false)

    fun onCallReceived(chatId: String, sessionId: String, isGroupCall: Boolean)

    fun postParticipants(participants: List<String>)

    fun selfNetworkQuality(): Observable<NetworkQualityLevel>

    fun peerNetworkQuality(): Observable<NetworkQualityLevel>

    /**
     * Nullable, so a wrapper can exist before any session id is known.
     */
    fun getSessionId(): String?

    val call: Call
}
