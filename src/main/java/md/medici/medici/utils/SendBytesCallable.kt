/*
 * Sends a binary message through the RxWebSocket's open socket when called, failing with
 * IllegalStateException if none is open, and returns OkHttp's enqueue result.
 */
package md.medici.medici.utils

import java.util.concurrent.Callable
import okio.ByteString

internal class SendBytesCallable(private val rxSocket: RxWebSocket, private val bytes: ByteString) : Callable<Boolean> {

    override fun call(): Boolean {
        if (rxSocket.webSocket == null) {
            throw IllegalStateException("Not connected")
        }
        return rxSocket.webSocket!!.send(bytes)
    }
}
