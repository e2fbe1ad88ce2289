/*
 * Keeps one RxWebSocket per chat server URL, decodes its text frames into ChatWebSocketMessage
 * objects and keeps each connection alive with a ping/pong cycle that reconnects after failures or
 * missing pongs. The connect method creates a socket and registers its open, closed and failure
 * handlers. It then publishes the socket into rxWebSockets and a shared decoded stream into
 * rxTextMessages, and finally opens it. An open event starts sendPing and listenToPong, and both
 * can end in tryReconnect. Both subjects hold mutable maps that are changed in place and then
 * re-emitted, so switchMap-based observers look up their server entry again. Per-server timers are
 * disposed before being replaced, so at most one of each kind runs per server.
 */
package md.medici.medici.chat

import android.text.format.DateUtils
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.serialization.json.Json
import md.medici.medici.call.CallManager
import md.medici.medici.data.dto.chat.ChatServerMessage
import md.medici.medici.data.dto.chat.ChatServersResponse
import md.medici.medici.data.dto.chat.ChatWebSocketMessage
import md.medici.medici.data.dto.chat.ChatWebSocketMessageType
import md.medici.medici.data.storage.AuthStorage
import md.medici.medici.utils.RxWebSocket
import md.medici.medici.utils.ServerUrlValidator
import md.medici.medici.utils.extensions.causedByNetwork
import md.medici.medici.utils.extensions.endSlashed
import md.medici.medici.utils.networkStatus.ConnectionStatusService
import md.medici.medici.utils.networkStatus.ContinueWhenHasConnectionComposer
import okhttp3.OkHttpClient
import timber.log.Timber
import java.io.EOFException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException

class WebSocketsHolderImpl(
    private val okHttpClient: OkHttpClient,
    private val authStorage: AuthStorage,
    private val callManager: CallManager,
    private val json: Json,
    private val connectionStatusService: ConnectionStatusService
) : ChatWebSocketsClient {

    /**
     * Keyed by the resolved server URL; the same map instance is mutated and then pushed again
     * with onNext.
     */
    private val rxWebSockets: BehaviorSubject<MutableMap<String, RxWebSocket>> = BehaviorSubject.createDefault(
        mutableMapOf()
    )
    /**
     * Each entry is the shared, decoded message stream of one server, built once in connect.
     */
    private val rxTextMessages: BehaviorSubject<MutableMap<String, Flowable<ChatWebSocketMessage>>> = BehaviorSubject.createDefault(
        mutableMapOf()
    )
    /**
     * These four maps hold at most one live timer or subscription per server, because every writer
     * disposes the old entry first.
     */
    private val pingDisposables: MutableMap<String, Disposable> = mutableMapOf()
    private val pongDisposables: MutableMap<String, Disposable> = mutableMapOf()
    private val pongTimeouts: MutableMap<String, Disposable> = mutableMapOf()
    private val reconnectDisposables: MutableMap<String, Disposable> = mutableMapOf()
    /**
     * Holds the socket event subscriptions and the permanent subscriber of each message stream;
     * only closeWebSockets clears it.
     */
    private val connectDisposables: CompositeDisposable = CompositeDisposable()

    private val notifications: PublishSubject<ChatWebSocketMessage> = PublishSubject.create()

    /**
     * The chat token is read on every call, so a reconnect uses the token current at that moment.
     */
    private fun buildUrl(serverUrl: String) =
        serverUrl.endSlashed() + "ws?auth=${authStorage.chatToken}"

    /**
     * Each PONG cancels the pending timeout and schedules the next ping. throttleLast acts on a
     * pong up to 15 s after it arrives, which still fits inside the 30 s timeout that started when
     * the ping was sent.
     */
    private fun listenToPong(chatServerAddress: String, rxWebSocket: RxWebSocket) {
        pongDisposables[chatServerAddress]?.dispose()
        pongDisposables[chatServerAddress] = this.observeMessages(chatServerAddress)
            .filter { it.type == ChatWebSocketMessageType.PONG }
            .throttleLast(PONG_WINDOW_MS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    pongTimeouts[chatServerAddress]?.dispose()
                    sendPing(chatServerAddress, rxWebSocket)
                },
                {
                    Timber.e(it)
                    tryReconnect(it, chatServerAddress, rxWebSocket)
                }
            )
    }

    /**
     * switchMap follows every re-emission of the map; a server missing from the map yields an
     * empty stream until a later emission adds it.
     */
    private fun observeMessages(serverUrl: String) = rxTextMessages
        .switchMap {
            it[serverUrl]?.toObservable() ?: Observable.empty()
        }

    private fun observeWebSockets(serverUrl: String) = rxWebSockets
        .switchMap {
            val webSocket = it[serverUrl]
            return@switchMap if (webSocket != null) Observable.just(webSocket) else Observable.empty()
        }

    /**
     * Waits 1 s, then sends a PING. If the send succeeds, a 30 s pong timer starts. A false result
     * or an error reconnects at once.
     */
    private fun sendPing(chatServerAddress: String, rxWebSocket: RxWebSocket) {
        pingDisposables[chatServerAddress]?.dispose()
        pingDisposables[chatServerAddress] = Single.timer(1000, TimeUnit.MILLISECONDS)
            .flatMap {
                rxWebSocket.sendText(
                    json.encodeToString(
                        ChatWebSocketMessage.serializer(),
                        ChatWebSocketMessage(ChatWebSocketMessageType.PING, null)
                    )
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { sent ->
                    if (sent) {
                        pongTimeouts[chatServerAddress]?.dispose()
                        pongTimeouts[chatServerAddress] = Observable.timer(
                            PONG_TIMEOUT_MS,
                            TimeUnit.MILLISECONDS
                        )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                Timber.w("No pong for $PONG_TIMEOUT_MS ms, reconnect")
                                rxWebSocket.close()
                                tryReconnect(null, chatServerAddress, rxWebSocket)
                            }
                    } else {
                        Timber.w("Can't send ping")
                        tryReconnect(null, chatServerAddress, rxWebSocket)
                    }
                },
                {
                    Timber.e(it)
                    tryReconnect(it, chatServerAddress, rxWebSocket)
                }
            )
    }

    /**
     * Cancels all keepalive work for this server before scheduling a single reconnect of the same
     * RxWebSocket, so the handlers registered in connect stay attached and its next open event
     * restarts the ping cycle.
     */
    private fun tryReconnect(
        throwable: Throwable?,
        chatServerAddress: String,
        rxWebSocket: RxWebSocket
    ) {
        pingDisposables[chatServerAddress]?.dispose()
        pongDisposables[chatServerAddress]?.dispose()
        pongTimeouts[chatServerAddress]?.dispose()
        reconnectDisposables[chatServerAddress]?.dispose()
        val isError: Boolean
        val delay: Long
        // canReconnect chooses only the delay: recognised causes wait 3 s quietly, anything else
        // is logged and waits 10 s, and both paths still reconnect.
        if (canReconnect(throwable)) {
            isError = false
            delay = RECONNECT_DELAY_MS
        } else {
            isError = true
            delay = RETRY_DELAY_MS
        }
        if (isError) {
            Timber.e(throwable, "WebSocket failure, will reconnect after $delay ms")
        }
        reconnectDisposables[chatServerAddress] = Observable.timer(
            delay,
            TimeUnit.MILLISECONDS
        )
            .flatMap {
                Observable.fromCallable {
                    rxWebSocket.connect(buildUrl(chatServerAddress))
                }
                .compose(ContinueWhenHasConnectionComposer(connectionStatusService))
            }
            .subscribe()
    }

    /**
     * A null throwable means a missing pong or a failed send, which counts as reconnectable.
     */
    private fun canReconnect(throwable: Throwable?) = when {
        throwable == null -> true
        throwable is TimeoutException -> true
        // Bad SSL certificate
        throwable is SSLException -> true
        // Connection not found or lost
        throwable is RuntimeException && throwable.message == "WebSocket not connected!" -> true
        // WebSocket seems to be blown
        throwable is EOFException -> true
        throwable.causedByNetwork() -> true
        else -> false
    }

    /**
     * Messages without data never match, because the nested chatId is then null and chatId is not.
     * PONG frames are always excluded.
     */
    override fun addOnTextMessageEvent(
        chatServerAddress: String,
        chatId: String
    ): Observable<ChatWebSocketMessage> = observeMessages(chatServerAddress)
        .filter { it.type != ChatWebSocketMessageType.PONG && it.data?.data?.chatId == chatId }

    /**
     * Sockets are closed before the empty maps are emitted, so observers switch to empty streams.
     * clear keeps the composite usable for later connect calls.
     */
    override fun closeWebSockets() {
        rxWebSockets.value?.values?.forEach { it.close() }
        rxWebSockets.onNext(mutableMapOf())
        rxTextMessages.onNext(mutableMapOf())
        pingDisposables.values.forEach { it.dispose() }
        pongDisposables.values.forEach { it.dispose() }
        pongTimeouts.values.forEach { it.dispose() }
        reconnectDisposables.values.forEach { it.dispose() }
        connectDisposables.clear()
    }

    override fun connect(serverUrl: String) {
        // The non-null assertion holds because the subject is created with a default map.
        var rxWebSocket = rxWebSockets.value!![serverUrl]

        if (rxWebSocket == null) {
            rxWebSocket = RxWebSocket(okHttpClient, buildUrl(serverUrl))

            // Runs on every open, including each reopen by tryReconnect, and restarts the
            // keepalive.
            rxWebSocket.openEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Timber.d( ">> WEBSOCKET OPEN << $serverUrl")
                    sendPing(serverUrl, rxWebSocket)
                    listenToPong(serverUrl, rxWebSocket)
                }
                .addTo(connectDisposables)

            // A normal close only stops the keepalive; unlike a failure, it schedules no
            // reconnect.
            rxWebSocket.closedEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { hangup ->
                    Timber.d( ">> WEBSOCKET CLOSED << code=${hangup.code}, reason=${hangup.reason}")
                    pingDisposables[serverUrl]?.dispose()
                    pongDisposables[serverUrl]?.dispose()
                    pongTimeouts[serverUrl]?.dispose()
                }
                .addTo(connectDisposables)

            rxWebSocket.failureEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { failure ->
                    Timber.e(failure.error, ">> WEBSOCKET FAILURE <<")
                    // Failures reuse this socket instance for the delayed reconnect.
                    tryReconnect(failure.error, serverUrl, rxWebSocket!!)
                }
                .addTo(connectDisposables)

            rxWebSockets.value!![serverUrl] = rxWebSocket!!
            // Re-emitting the same map wakes observeWebSockets subscribers such as openEvents.
            rxWebSockets.onNext(rxWebSockets.value!!)

            // A frame that fails to decode becomes an empty Flowable, so one bad frame is logged
            // and dropped without ending the stream.
            rxTextMessages.value!![serverUrl] = rxWebSocket.textMessages()
                .flatMap {
                    Timber.d("text message arrived: ${it.text}")
                    try {
                        Flowable.just(
                            json.decodeFromString(
                                ChatWebSocketMessage.serializer(),
                                it.text
                            )
                        )
                    } catch (e : Exception) {
                        Timber.e(e, "Cannot deserialize WebSocket message")
                        Flowable.empty()
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { message ->
                    // TODO - filter out duplicates!
                    message.data?.let { data ->
                        callManager.onChatMessage(
                            ChatServerMessage(
                                server = serverUrl,
                                message = data
                            )
                        )
                    }
                    // Every decoded message is forwarded here, PONG frames included, after any
                    // payload has been passed to the call manager.
                    notifications.onNext(message)
                }
                .share()
            // Read from the start (subscribed before connecting): a message such as an incoming
            // call is handled even before the open handler below attaches the pong listener.
            rxTextMessages.value!![serverUrl]!!.subscribe().addTo(connectDisposables)
            // Re-emitting lets observeMessages subscribers, including listenToPong and
            // addOnTextMessageEvent, attach to the new stream.
            rxTextMessages.onNext(rxTextMessages.value!!)
        }

        // Also runs for an already known socket, so a closed one is reopened right away
        if (!rxWebSocket!!.isConnected()) {
            // An already connected socket is left as it is, so repeated connect calls for one URL
            // are harmless.
            rxWebSocket.connect(buildUrl(serverUrl))
        }
    }

    /**
     * URLs are resolved before distinct, so two entries that resolve to the same address open one
     * socket; a null server list does nothing.
     */
    override fun initWebsockets(chatServers: ChatServersResponse) {
        chatServers.servers
            ?.map { ServerUrlValidator.resolveServer(it.serverUrl) }
            ?.distinct()
            ?.forEach(::connect)
    }

    /**
     * hide stops callers from casting the stream back to the subject and pushing their own
     * messages.
     */
    override fun notifications(): Observable<ChatWebSocketMessage> =
        notifications.hide()

    /**
     * Follows whichever socket is stored for the URL and maps each open event to Unit.
     */
    override fun openEvents(serverUrl: String): Observable<Unit> =
        observeWebSockets(serverUrl)
            .switchMap { it.openEvents().toObservable() }
            .map {}

    /**
     * In milliseconds: 30 000 pong timeout, 15 000 pong throttle window, 3 000 reconnect delay and
     * 10 000 retry delay for unrecognised errors.
     */
    companion object {
        private const val PONG_TIMEOUT_MS = DateUtils.SECOND_IN_MILLIS * 30
        private const val PONG_WINDOW_MS = DateUtils.SECOND_IN_MILLIS * 15
        private const val RECONNECT_DELAY_MS = DateUtils.SECOND_IN_MILLIS * 3
        private const val RETRY_DELAY_MS = DateUtils.SECOND_IN_MILLIS * 10
    }
}
