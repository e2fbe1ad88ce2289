/*
 * Wraps an OkHttp WebSocket so its lifecycle and messages arrive as one Flowable of sealed Event
 * values. connect starts a handshake and records it as pending; onOpen promotes that socket to
 * webSocket, and onClosed or onFailure clear it. Every listener callback pushes into one
 * PublishProcessor, dropping the event when nobody is subscribed, and the typed streams filter it
 * by Event subclass.
 */
package md.medici.medici.utils

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.processors.PublishProcessor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.reactivestreams.Publisher
import timber.log.Timber

class RxWebSocket(private val client: OkHttpClient, private val url: String) {

    sealed class Event {
        class Open : Event()
        class TextMessage(val text: String) : Event()
        class BinaryMessage(val bytes: ByteString?) : Event()
        class Failure(val error: Throwable?) : Event()
        class Closed(val code: Int, val reason: String?) : Event()
    }

    /**
     * A var because eventStream swaps in a fresh processor when the current one fails.
     */
    private var eventProcessor = PublishProcessor.create<Event>()

    /**
     * Set only once a handshake completes; internal so SendBytesCallable can send through it.
     */
    internal var webSocket: WebSocket? = null

    // The socket whose handshake is still in progress, if any.
    private var pendingSocket: WebSocket? = null

    @Synchronized
    fun isConnected(): Boolean =
        webSocket != null

    /**
     * Opens a connection to [url], or to the url given in the constructor when [url] is null.
     * If already connected, an [Event.Open] is emitted again instead.
     */
    @Synchronized
    fun connect(url: String?) {
        // Already open: no new handshake, and subscribers just get another Open so late listeners
        // can react.
        if (isConnected()) {
            if (eventProcessor.hasSubscribers()) {
                eventProcessor.onNext(Event.Open())
            }
        } else if (pendingSocket == null) {
            val request = Request.Builder().url(url ?: this.url).build()
            pendingSocket = client.newWebSocket(request, createListener())
        }
    }

    private fun createListener(): WebSocketListener {
        return object : WebSocketListener() {
            override fun onClosed(ws: WebSocket, code: Int, reason: String) {
                super.onClosed(ws, code, reason)
                if (eventProcessor.hasSubscribers()) {
                    eventProcessor.onNext(Event.Closed(code, reason))
                }
                webSocket = null
            }

            override fun onFailure(ws: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(ws, t, response)
                if (eventProcessor.hasSubscribers()) {
                    eventProcessor.onNext(Event.Failure(t))
                }
                // Cleared only if it is this socket, so a failure of an older socket cannot drop a
                // newer pending one.
                synchronized(this@RxWebSocket) { if (pendingSocket === ws) pendingSocket = null }
                webSocket = null
            }

            override fun onMessage(ws: WebSocket, text: String) {
                super.onMessage(ws, text)
                if (eventProcessor.hasSubscribers()) {
                    eventProcessor.onNext(Event.TextMessage(text))
                }
            }

            override fun onOpen(ws: WebSocket, response: Response) {
                super.onOpen(ws, response)
                // Published before the Open event so subscribers reacting to it can already send.
                webSocket = ws
                synchronized(this@RxWebSocket) { if (pendingSocket === ws) pendingSocket = null }
                if (eventProcessor.hasSubscribers()) {
                    eventProcessor.onNext(Event.Open())
                }
            }

            override fun onMessage(ws: WebSocket, bytes: ByteString) {
                super.onMessage(ws, bytes)
                if (eventProcessor.hasSubscribers()) {
                    eventProcessor.onNext(Event.BinaryMessage(bytes))
                }
            }
        }
    }

    /**
     * Runs on subscription, not on call; with no open socket the Single fails with
     * IllegalStateException, otherwise it emits OkHttp's result of enqueuing the text.
     */
    fun sendText(text: String): Single<Boolean> =
        Single.fromCallable {
            if (webSocket == null) {
                throw IllegalStateException("Not connected")
            }
            webSocket?.run {
                send(text)
            } ?: false
        }

    fun eventStream(): Flowable<Event> {
        // On error the subscriber logs it and switches to a new processor, which also becomes the
        // target of later listener callbacks.
        return eventProcessor
            .onErrorResumeNext(Function<Throwable, Publisher<out Event>> { t ->
                Timber.e(t, "Unexpected error in RxWebSocket")
                // replace the failed processor so later subscribers get a working stream
                eventProcessor = PublishProcessor.create()
                eventProcessor
            })
    }

    /**
     * Subscribed at once on the caller's thread, so no event of a socket opened afterwards is
     * missed; events are emitted on the thread of the OkHttp listener callback.
     */
    fun openEvents(): Flowable<Event.Open> =
        eventStream()
            .ofType(Event.Open::class.java)

    fun textMessages(): Flowable<Event.TextMessage> =
        eventStream()
            .ofType(Event.TextMessage::class.java)

    fun failureEvents(): Flowable<Event.Failure> =
        eventStream()
            .ofType(Event.Failure::class.java)

    fun closedEvents(): Flowable<Event.Closed> =
        eventStream()
            .ofType(Event.Closed::class.java)

    /**
     * 1000 is the WebSocket normal-closure code; with no open socket this does nothing, and
     * webSocket is cleared later by onClosed or onFailure.
     */
    @Synchronized fun close(code: Int = 1000, reason: String = "Bye") {
        webSocket?.close(code, reason)
    }
}
