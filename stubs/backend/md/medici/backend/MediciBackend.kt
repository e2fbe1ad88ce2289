// Stands in for the Medici backend: a small working replacement of the Medici REST API and its chat
// server (REST and websocket), on a loopback port chosen at start, with all state in memory. Started by
// the tests and by the start command; seeded from seed.json beside this file. Billing never pays:
// a consultation is paid only when a test calls setPaid.
package md.medici.backend

import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.SecretKeySpec
import javax.crypto.spec.PBEKeySpec
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.WebSocket
import okhttp3.mockwebserver.MockWebServer

/**
 * The backend stand-in. `MediciBackend().start()` serves the REST API and the chat server (the
 * same loopback host: api paths at the root, chat paths `chat/...`, `document/...`, `twilio/...`
 * and the websocket `ws?auth=<chat token>`). Point the app at [host] as a CUSTOM environment.
 *
 * Auth: the API takes `Authorization: Bearer <access token>`, the chat server
 * `Authorization: Bearer <chat token>`; login, `oauth/token` and password change answer
 * {uid, token (chat token), access_token, refresh_token}. An unknown or expired token gets 401.
 *
 * In a test: `val backend = MediciBackend().start()`; store the CUSTOM environment in the app's
 * SharedPreferences "EnvironmentStorage" (environmentName = "CUSTOM", customApiHost and
 * customChatHost = [host]); drive the app; read what the server kept ([smsCode], [resetToken],
 * [resetLink], [pushes], [supportRequests], [pushTokenOf]...) or act as the other side
 * ([postMessageAs], [requestConnection], [startConsultation], [setPaid]...); then [close].
 */
class MediciBackend(seedFile: File? = null) : Closeable {

    private val server = MockWebServer()
    private val random = SecureRandom()
    internal val seed: JsonObject = loadSeed(seedFile)
    internal val lock = Any()

    internal val users = LinkedHashMap<String, User>()
    internal val sessions = ArrayList<Session>()
    internal val chats = LinkedHashMap<String, ChatRoom>()
    internal val documents = LinkedHashMap<String, StoredDocument>()
    internal val consultations = LinkedHashMap<String, ConsultationRecord>()
    internal val pets = LinkedHashMap<String, JsonObject>()
    internal val petPictures = HashMap<String, StoredDocument>()
    internal val loginTokens = HashMap<String, String>()
    internal val registrationUids = HashMap<String, String>()
    internal val smsCodesByPhone = LinkedHashMap<String, String>()
    internal val verifiedPhones = HashSet<String>()
    internal val resetTokensByUid = LinkedHashMap<String, Pair<String, Instant>>()
    internal val activationCodeUses = HashMap<String, Int>()
    internal val cardsByToken = HashMap<String, JsonObject>()
    internal val sockets = LinkedHashMap<WebSocket, Session>()
    private val supportRequestList = ArrayList<SupportRequest>()
    private val pushList = ArrayList<PushMessage>()
    private val signingKey = ByteArray(32).also(random::nextBytes)
    private val pushSender = java.util.concurrent.Executors.newSingleThreadExecutor { Thread(it, "MediciBackend push").apply { isDaemon = true } }

    /** How long an access or chat token lasts. */
    @Volatile
    var tokenLifetime: Duration = Duration.ofHours(1)

    /**
     * Called (on a thread of the stand-in's own) with each push message the server sends: a new chat
     * message for a member with a push token and no open websocket, a connection request or answer,
     * a new notification inbox item. E.g. to hand it to the Firebase stand-in.
     */
    @Volatile
    var onPush: ((PushMessage) -> Unit)? = null

    /** Where the IP lookup places this machine (tools/locationByIp); the seed's location unless a test moves it. */
    @Volatile
    var locationByIp: JsonObject? = seed.objOrNull("locationByIp")

    internal val requestList = ArrayList<String>()

    /** Every API request served (websocket upgrades aside), as "GET /carousel?size=10", in order. */
    val requests: List<String> get() = synchronized(lock) { requestList.toList() }

    /** Every push message sent, in order. */
    val pushes: List<PushMessage> get() = synchronized(lock) { pushList.toList() }

    /** Every support request sent (description and files), in order. */
    val supportRequests: List<SupportRequest> get() = synchronized(lock) { supportRequestList.toList() }

    init {
        seedUsers()
    }

    /** Starts serving on 127.0.0.1 at a free port. */
    fun start(): MediciBackend {
        serverLogger.level = java.util.logging.Level.WARNING
        server.dispatcher = BackendDispatcher(this)
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    /** host:port of the API and of the chat server, as a CUSTOM environment names them. */
    val host: String get() = "127.0.0.1:${server.port}"

    /** Base URL of the API (ends with "/"). */
    val apiUrl: String get() = "http://$host/"

    /** Base URL of the chat server (ends with "/"); the same loopback host as the API. */
    val chatUrl: String get() = "http://$host/"

    override fun close() {
        synchronized(lock) { sockets.keys.toList() }.forEach { it.close(1001, "server stopping") }
        // A request that the app sent as the test ended may still be served; the server's wait for
        // it gives up after 5 s on a loaded machine, which doesn't concern the test that ran.
        try { server.shutdown() } catch (e: java.io.IOException) { serverLogger.warning("${e.message}") }
        pushSender.shutdown()
    }

    // ---- what tests read and set --------------------------------------------------------------

    /** The last SMS verification code sent to this phone number. */
    fun smsCode(phoneNumber: String): String? = synchronized(lock) { smsCodesByPhone[normalizePhone(phoneNumber)] }

    /** The last SMS verification code sent to any number (with the number), if any. */
    val lastSmsCode: Pair<String, String>? get() = synchronized(lock) { smsCodesByPhone.entries.lastOrNull()?.toPair() }

    /** The open password reset token of the account with this email (or uid). */
    fun resetToken(emailOrUid: String): String? = synchronized(lock) {
        findUserByEmailOrUid(emailOrUid)?.let { resetTokensByUid[it.uid]?.first }
    }

    /** The reset link that the reset email carries, a route of the web app (after "#/") on the address of this host. */
    fun resetLink(emailOrUid: String): String? = synchronized(lock) {
        val user = findUserByEmailOrUid(emailOrUid) ?: return null
        val token = resetTokensByUid[user.uid]?.first ?: return null
        "http://$host/#/patients/auth/reset-password/$token/${user.uid}"
    }

    /** Whether a code sent to this phone number was checked right. */
    fun isPhoneVerified(phoneNumber: String): Boolean = synchronized(lock) { normalizePhone(phoneNumber) in verifiedPhones }

    /** The uid of the account with this email, if any. */
    fun userIdOf(email: String): String? = synchronized(lock) { findUserByEmail(email)?.uid }

    /** The push token that the user's device last sent (device/state); null after logout. */
    fun pushTokenOf(uid: String): String? = synchronized(lock) { users[uid]?.pushToken }

    /** Whether the user has a session (is logged in on some device). */
    fun hasSession(uid: String): Boolean = synchronized(lock) { sessions.any { it.uid == uid } }

    /** Whether the user's app has a chat websocket open. */
    fun hasOpenSocket(uid: String): Boolean = synchronized(lock) { sockets.values.any { it.uid == uid } }

    /** The uids of the active members of a chat. */
    fun membersOf(chatId: String): List<String> = synchronized(lock) {
        chats[chatId]?.members?.values?.filter { it.isActive }?.map { it.uid }.orEmpty()
    }

    /** The uid of the chat's active admin, or null when it has none. */
    fun adminOf(chatId: String): String? = synchronized(lock) {
        chats[chatId]?.members?.values?.firstOrNull { it.isActive && it.isAdmin }?.uid
    }

    /** Lets every access token of this user expire now (refresh tokens keep working). */
    fun expireAccessTokens(uid: String) = synchronized(lock) {
        sessions.filter { it.uid == uid }.forEach { it.accessExpires = Instant.now().minusSeconds(1) }
    }

    /** Lets every chat token of this user expire now. */
    fun expireChatTokens(uid: String) = synchronized(lock) {
        sessions.filter { it.uid == uid }.forEach { it.chatExpires = Instant.now().minusSeconds(1) }
    }

    /** Uids of the seeded practitioners. */
    val practitionerIds: List<String> get() = synchronized(lock) { users.values.filter { it.isPractitioner }.map { it.uid } }

    /** Uid of the support user (Params.prAppSupportPatientId). */
    val supportUid: String get() = seed.objOrNull("support")?.str("uid") ?: "support-team"

    /** What a card token stands for, as the card processor would tell: brand, last 4 digits, expiry. */
    fun registerCardToken(token: String, brand: String, last4: String, expMonth: Int, expYear: Int) = synchronized(lock) {
        cardsByToken[token] = obj("brand" to brand, "last4" to last4, "expMonth" to expMonth, "expYear" to expYear)
    }

    /** Card numbers whose bank asks the card holder to approve (3-D Secure) when the card is tokenized. */
    internal val threeDSecureCards = HashSet<String>()

    /** The bank of card [number] asks for 3-D Secure approval on its page (the ACS) before the card is accepted. */
    fun enrollIn3DSecure(number: String) = synchronized(lock) { threeDSecureCards += number }

    /** The bank's answer (PaRes) that the card holder approved the card token [token] on its page. */
    internal fun threeDSecureApproval(token: String): String = sign("3ds|$token")

    /**
     * A practice's records suggest a pet of [ownerUid] (the patient sees it unclaimed until it
     * accepts or rejects it); returns the pet's uid.
     */
    fun suggestPet(ownerUid: String, name: String, typeCode: String, genderCode: String, dateOfBirth: String): String = synchronized(lock) {
        user(ownerUid)
        val uid = newId("pet")
        pets[uid] = obj("uid" to uid, "owners" to listOf(obj("userUid" to ownerUid, "linkStatus" to "pending")),
            "removedFromEhr" to false, "name" to name, "genderCode" to genderCode, "dateOfBirth" to dateOfBirth,
            "typeCode" to typeCode, "species" to typeCode, "photoVersion" to 0, "ehrSourceKey" to "practice-records")
        uid
    }

    /** Another user (e.g. a seeded practitioner) asks [toUid] to connect. */
    fun requestConnection(fromUid: String, toUid: String) = synchronized(lock) { linkRequest(user(fromUid), user(toUid)) }

    /** The invitations that [uid] sent to people who are not Medici users yet. */
    fun invitationsOf(uid: String): List<JsonObject> = synchronized(lock) { user(uid).invitations.values.toList() }

    /** How [uid] stands with [otherUid]: linked, invitation_sent, invitation_received, invitation_refused, or null. */
    fun linkOf(uid: String, otherUid: String): String? = synchronized(lock) { users[uid]?.links?.get(otherUid) }

    /** [fromUid] answers the connection request that [toUid] sent to it. */
    fun replyToConnection(fromUid: String, toUid: String, accept: Boolean) = synchronized(lock) {
        replyToLink(user(fromUid), toUid, accept)
    }

    /** [userUid] (a practitioner, the support user or a patient) writes [text] in the chat; returns its position. */
    fun postMessageAs(userUid: String, chatId: String, text: String): Int = synchronized(lock) {
        val chat = chats[chatId] ?: throw notFound("Chat")
        val item = obj("type" to "msg", "content" to obj("type" to "text", "text" to text))
        addMessage(chat, user(userUid), item, null).int("position")!!
    }

    /** [userUid] writes a message with this [content] (e.g. a "patient-info-missing" request) in the chat; returns its position. */
    fun postContentAs(userUid: String, chatId: String, content: JsonObject): Int = synchronized(lock) {
        val chat = chats[chatId] ?: throw notFound("Chat")
        addMessage(chat, user(userUid), obj("type" to "msg", "content" to content), null).int("position")!!
    }

    /** [userUid] has read the chat up to [position] (default: its last message), as its app would acknowledge. */
    fun acknowledgeAs(userUid: String, chatId: String, position: Int? = null) = synchronized(lock) {
        val chat = chats[chatId] ?: throw notFound("Chat")
        acknowledge(chat, chat.members[userUid] ?: throw notFound("Participant"), position ?: chat.messages.size)
    }

    /** [userUid] sends a file into the chat (a document message); returns the document id. */
    fun postDocumentAs(userUid: String, chatId: String, name: String, contentType: String, bytes: ByteArray): String = synchronized(lock) {
        val chat = chats[chatId] ?: throw notFound("Chat")
        val type = if (contentType.startsWith("video/")) "video" else "document"
        val doc = StoredDocument(newId("doc"), userUid, name, contentType, bytes, type, Instant.now())
        documents[doc.uid] = doc
        addMessage(chat, user(userUid), obj("type" to "msg", "content" to obj("type" to "text", "docIds" to listOf(doc.uid),
            "documents" to listOf(obj("uid" to doc.uid, "type" to type, "status" to "available")))), null)
        doc.uid
    }

    /** The messages of a chat, as the chat server sends them. */
    fun messagesOf(chatId: String): List<JsonObject> = synchronized(lock) { chats[chatId]?.messages?.toList().orEmpty() }

    /** Ids of the chats that this user takes part in. */
    fun chatIdsOf(uid: String): List<String> = synchronized(lock) {
        chats.values.filter { it.members[uid]?.isActive == true }.map { it.id }
    }

    /** [userUid] (e.g. the support user) starts a chat with [withUids], as its own app would; returns the chat id. */
    fun startChatAs(userUid: String, vararg withUids: String): String = synchronized(lock) {
        openChat(user(userUid), withUids.map { user(it) }).id
    }

    /** Whether [userUid] deleted the chat from their list. */
    fun isChatDeletedBy(userUid: String, chatId: String): Boolean = synchronized(lock) { chats[chatId]?.members?.get(userUid)?.hidden == true }

    /** The name that the chat was given ("" when none). */
    fun chatNameOf(chatId: String): String? = synchronized(lock) { chats[chatId]?.name }

    /** How far [userUid] has read the chat (the position its app last acknowledged). */
    fun readPositionOf(userUid: String, chatId: String): Int = synchronized(lock) {
        chats[chatId]?.members?.get(userUid)?.readPosition ?: 0
    }

    /** While true the chat server is down for new messages and admin changes: these answer 503, as during an outage. */
    @Volatile
    var chatServerDown = false

    /** A practitioner opens a consultation in a chat, billed at the practitioner's price; returns its id. */
    fun startConsultation(chatId: String, practitionerUid: String): String = synchronized(lock) {
        val chat = chats[chatId] ?: throw notFound("Chat")
        val patient = chat.members.keys.mapNotNull { users[it] }.firstOrNull { it.isPatient } ?: throw notFound("Patient")
        createConsultation(chat, patient, user(practitionerUid)).uid
    }

    /** The practitioner ends a consultation, as its app would; the patient is asked to rate it. */
    fun endConsultation(consultationId: String) = synchronized(lock) {
        endConsultation(consultations[consultationId] ?: throw notFound("Consultation"))
    }

    /** The payment of a consultation succeeds (only tests call this: nothing here ever charges). */
    fun setPaid(consultationId: String) = synchronized(lock) {
        val consultation = consultations[consultationId] ?: throw notFound("Consultation")
        setPaymentStatus(consultation, "ppa-payment-accepted")
        val patient = user(consultation.patientId)
        if (consultations.values.none { it.patientId == patient.uid && it.paymentStatus == "ppa-payment-refused" }) {
            patient.paymentMethods.replaceAll { _, method -> method.with("declined" to null) }
            patient.notifications.removeAll { it.str("type") == "declined_payment" }
        }
    }

    /** The payment of a consultation is declined: the patient's default method is marked declined. */
    fun declinePayment(consultationId: String) = synchronized(lock) {
        val consultation = consultations[consultationId] ?: throw notFound("Consultation")
        setPaymentStatus(consultation, "ppa-payment-refused")
        val patient = user(consultation.patientId)
        patient.paymentMethods.entries.firstOrNull { it.value.bool("favorite") == true }
            ?.let { it.setValue(it.value.with("declined" to true)) }
        if (patient.notifications.none { it.str("type") == "declined_payment" }) {
            addInboxItem(patient, obj("type" to "declined_payment", "notificationItemUid" to newId("ntf"),
                "createdAt" to Instant.now(), "unread" to true, "viewed" to false))
        }
    }

    /** Puts a universal item into the user's notification inbox, opening [clickAction] when tapped (if given); returns its uid. */
    fun addNotification(uid: String, title: String, text: String, clickAction: JsonObject? = null): String = synchronized(lock) {
        val id = newId("ntf")
        addInboxItem(user(uid), obj("type" to "universal", "notificationItemUid" to id, "createdAt" to Instant.now(),
            "unread" to true, "viewed" to false,
            "data" to obj("name" to "message", "title" to title, "text" to text, "level" to "info", "icon" to "info",
                "clickAction" to clickAction)))
        id
    }

    /** The items of the user's notification inbox, newest first. */
    fun notificationsOf(uid: String): List<JsonObject> = synchronized(lock) { user(uid).notifications.toList() }

    /** Requests that named the notification that led to them (X-Notification-UID): notification uid to "METHOD /path". */
    internal val notificationActions = ArrayList<Pair<String, String>>()

    /** The requests ("METHOD /path") that the app sent on behalf of this notification, in order. */
    fun actionsFrom(notificationUid: String): List<String> = synchronized(lock) {
        notificationActions.filter { it.first == notificationUid }.map { it.second }
    }

    /** [practitionerUid] sends an announcement to its patients: an announcement item in each linked patient's inbox. */
    fun announce(practitionerUid: String, text: String): String = synchronized(lock) {
        val practitioner = user(practitionerUid)
        val announcementUid = newId("ann")
        practitioner.links.filterValues { it == "linked" }.keys.mapNotNull { users[it] }.filter { it.isPatient }.forEach { patient ->
            addInboxItem(patient, obj("type" to "announcement", "notificationItemUid" to newId("ntf"), "createdAt" to Instant.now(),
                "unread" to true, "viewed" to false, "data" to obj("announcementUid" to announcementUid,
                    "contactGroupKey" to "all-patients", "creatorUid" to practitionerUid, "createdAt" to Instant.now(), "text" to text)),
                practitioner)
        }
        announcementUid
    }

    /** [userUid] starts a call in the chat (as if from another device); returns the room id. */
    fun startCallAs(userUid: String, chatId: String): String = synchronized(lock) {
        val chat = chats[chatId] ?: throw notFound("Chat")
        val caller = user(userUid)
        val room = callRoomFor(chat, caller)
        inviteToCall(chat, caller)
        room.roomId
    }

    /** The call room of the chat as [userUid]'s app gets it: room name and that user's access token. */
    fun callRoomAs(userUid: String, chatId: String): Pair<String, String> = synchronized(lock) {
        val chat = chats[chatId] ?: throw notFound("Chat")
        val room = callRoomFor(chat, user(userUid))
        room.roomId to room.accessTokens.getValue(userUid)
    }

    /** [userUid] accepts the chat's call on its own device. */
    fun acceptCallAs(userUid: String, chatId: String) = synchronized(lock) {
        acceptCall(chats[chatId] ?: throw notFound("Chat"), user(userUid))
    }

    /** [userUid] ends the chat's call on its own device, with reason ended, declined or missed. */
    fun endCallAs(userUid: String, chatId: String, reason: String = "ended") = synchronized(lock) {
        endCall(chats[chatId] ?: throw notFound("Chat"), user(userUid), reason)
    }

    /** The call stats that the members' apps sent for the chat's calls (twilio/{chatId}/clients), in order. */
    fun callStatsOf(chatId: String): List<JsonObject> = synchronized(lock) {
        chats[chatId]?.let { chat -> (chat.endedCalls + listOfNotNull(chat.call)).flatMap { it.stats } }.orEmpty()
    }

    /** The call errors that the members' apps reported for the chat's calls (twilio/{chatId}/clients/errors), in order. */
    fun callErrorsOf(chatId: String): List<JsonObject> = synchronized(lock) {
        chats[chatId]?.let { chat -> (chat.endedCalls + listOfNotNull(chat.call)).flatMap { it.errors } }.orEmpty()
    }

    // ---- accounts and sessions -------------------------------------------------------------------

    internal fun newId(prefix: String) = "$prefix-" + UUID.randomUUID().toString().replace("-", "").take(20)

    internal fun newToken(): String = ByteArray(32).also(random::nextBytes).let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    internal fun user(uid: String): User = users[uid] ?: throw notFound("User")

    internal fun findUserByEmail(email: String?): User? =
        email?.trim()?.lowercase()?.let { e -> users.values.firstOrNull { it.email?.lowercase() == e } }

    internal fun findUserByPhone(phone: String?): User? =
        phone?.let(::normalizePhone)?.let { p -> users.values.firstOrNull { it.phone?.let(::normalizePhone) == p } }

    internal fun findUserByEmailOrUid(value: String): User? = users[value] ?: findUserByEmail(value)

    /** Stores only a salted PBKDF2 hash of the (already SHA-512 hashed) password that the app sends. */
    internal fun setPassword(user: User, password: String) {
        user.salt = ByteArray(16).also(random::nextBytes)
        user.passwordHash = hashPassword(password, user.salt!!)
    }

    internal fun checkPassword(user: User, password: String?): Boolean {
        val salt = user.salt ?: return false
        val hash = user.passwordHash ?: return false
        return password != null && MessageDigest.isEqual(hash, hashPassword(password, salt))
    }

    private fun hashPassword(password: String, salt: ByteArray): ByteArray =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(password.toCharArray(), salt, 10_000, 256)).encoded

    /** A link to [path] on this host that works without a token until it expires, as a storage bucket's signed URL does. */
    internal fun signedUrl(path: String, lifetime: Duration = Duration.ofHours(1)): String {
        val expires = Instant.now().plus(lifetime).epochSecond
        return "${apiUrl}$path?expires=$expires&signature=${sign("$path|$expires")}"
    }

    /** Whether a signed link for [path] is genuine and not expired. */
    internal fun checkSignature(path: String, expires: String?, signature: String?): Boolean {
        val time = expires?.toLongOrNull() ?: return false
        if (Instant.ofEpochSecond(time).isBefore(Instant.now()) || signature == null) return false
        return MessageDigest.isEqual(sign("$path|$time").toByteArray(), signature.toByteArray())
    }

    private fun sign(text: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signingKey, "HmacSHA256")) }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.toByteArray()))
    }

    internal fun newSession(user: User): Session {
        val now = Instant.now()
        return Session(user.uid, newToken(), newToken(), newToken(), now.plus(tokenLifetime), now.plus(tokenLifetime))
            .also { sessions += it }
    }

    internal fun loginResponse(session: Session): JsonObject = obj(
        "uid" to session.uid, "token" to session.chatToken,
        "access_token" to session.accessToken, "refresh_token" to session.refreshToken,
        "token_type" to "bearer", "expires_in" to tokenLifetime.seconds
    )

    internal fun sessionByAccessToken(token: String?): Session? =
        token?.let { t -> sessions.firstOrNull { it.accessToken == t && it.accessExpires.isAfter(Instant.now()) } }

    internal fun sessionByChatToken(token: String?): Session? =
        token?.let { t -> sessions.firstOrNull { it.chatToken == t && it.chatExpires.isAfter(Instant.now()) } }

    /** Ends the sessions of a user (all, or all but [keep]) and closes their websockets. */
    internal fun endSessions(uid: String, keep: Session? = null) {
        val ended = sessions.filter { it.uid == uid && it !== keep }
        sessions.removeAll(ended)
        closeSockets { it in ended }
    }

    /** Closes (and forgets at once) the websockets of the sessions that [which] picks. */
    internal fun closeSockets(which: (Session) -> Boolean) {
        sockets.filterValues(which).keys.forEach {
            sockets.remove(it)
            it.close(1000, "logged out")
        }
    }

    // ---- contacts ---------------------------------------------------------------------------------

    /** [from] asks [to] to connect; an earlier request the other way round links them at once. */
    internal fun linkRequest(from: User, to: User) {
        if (from.uid == to.uid) throw badRequest("You can't connect to yourself", "self_link")
        when (from.links[to.uid]) {
            "linked" -> return
            "invitation_received" -> return replyToLink(from, to.uid, true)
        }
        from.links[to.uid] = "invitation_sent"
        to.links[from.uid] = "invitation_received"
        pushNotification(to, "INVITATION", "connection_request", from.prettyName, "${from.prettyName} wants to connect with you",
            obj("senderName" to from.prettyName, "senderRole" to if (from.isPractitioner) "practitioner" else "patient",
                "senderTuid" to from.uid, "senderUid" to from.uid), from.uid)
    }

    /** [user] accepts or refuses the request that [otherUid] sent. */
    internal fun replyToLink(user: User, otherUid: String, accept: Boolean) {
        val other = user(otherUid)
        if (user.links[otherUid] != "invitation_received") throw notFound("Connection request")
        if (accept) {
            user.links[otherUid] = "linked"
            other.links[user.uid] = "linked"
            pushNotification(other, "INVITATION", "connection_response", user.prettyName, "${user.prettyName} accepted your request",
                obj("senderName" to user.prettyName, "senderRole" to if (user.isPractitioner) "practitioner" else "patient",
                    "senderTuid" to user.uid, "senderUid" to user.uid), user.uid)
        } else {
            user.links.remove(otherUid)
            other.links[user.uid] = "invitation_refused"
        }
    }

    // ---- chats ------------------------------------------------------------------------------------

    /** The chat between [owner] and [others], reusing a chat with exactly these active members. */
    internal fun openChat(owner: User, others: List<User>): ChatRoom {
        val memberIds = (listOf(owner.uid) + others.map { it.uid }).toSet()
        chats.values.firstOrNull { chat -> chat.members.values.filter { it.isActive }.map { it.uid }.toSet() == memberIds }?.let {
            it.members[owner.uid]?.hidden = false
            return it
        }
        val patients = (listOf(owner) + others).filter { it.isPatient }
        val practitioners = (listOf(owner) + others).filter { it.isPractitioner }
        val type = when {
            memberIds.size > 2 -> "collegial"
            patients.size == 1 && practitioners.size == 1 -> "collaboration"
            else -> "direct"
        }
        val chat = ChatRoom(newId("chat"), type, Instant.now())
        (listOf(owner) + others).forEach { u ->
            chat.members[u.uid] = Member(u.uid).apply {
                isInitial = true
                isAdmin = if (type == "collaboration") u.isPractitioner else u.uid == owner.uid
            }
        }
        chats[chat.id] = chat
        addMessage(chat, owner, obj("type" to "chat-event", "content" to obj("type" to "chat-created", "userUid" to owner.uid,
            "users" to memberIds.toList())), null)
        return chat
    }

    /**
     * Adds a message at the next position, from [sender], and tells every member's websockets
     * (chat_add_msg). A message repeated with the same tmpMsgId is not added twice.
     */
    internal fun addMessage(chat: ChatRoom, sender: User, item: JsonObject, destinationType: String?): JsonObject {
        item.str("tmpMsgId")?.let { tmp ->
            chat.messages.firstOrNull { it.str("userUid") == sender.uid && it.objOrNull("message")?.str("tmpMsgId") == tmp }
                ?.let { return it }
        }
        // Each message of a chat is stamped at least a millisecond after the one before, so that the
        // order by time is the order by position even for messages written within one millisecond.
        val now = maxOf(Instant.now(), chat.latestDate.truncatedTo(ChronoUnit.MILLIS).plusMillis(1))
        val position = chat.messages.size + 1
        val dateTime = item.str("dateTime")?.let { runCatching { Instant.parse(it) }.getOrNull() } ?: now
        val message = item.with("msgId" to (item.str("msgId") ?: newId("msg")), "userUid" to sender.uid, "dateTime" to dateTime)
        val chatMessage = obj("position" to position, "message" to message, "userUid" to sender.uid,
            "dateTime" to message.str("dateTime"), "createdAt" to now, "version" to 1, "destinationType" to destinationType)
        chat.messages += chatMessage
        chat.latestDate = now
        chat.members[sender.uid]?.let { it.readPosition = position; it.readDate = now }
        chat.members.values.forEach { if (it.uid != sender.uid) it.hidden = false }
        notifyChat(chat, "chat_add_msg", chatMessage, sender.uid)
        pushChatMessage(chat, sender, chatMessage)
        if (message.objOrNull("content")?.str("type") == "sms") deliverSms(chat, chatMessage)
        return chatMessage
    }

    /** An SMS message is handed to the phone users of the chat (undelivered without one), and its delivery status told. */
    private fun deliverSms(chat: ChatRoom, chatMessage: JsonObject) {
        val index = chat.messages.indexOf(chatMessage)
        val phoneUser = chat.members.values.firstOrNull { it.isActive && users[it.uid]?.isPhoneUser == true }
        val content = chatMessage.objOrNull("message")!!.objOrNull("content")!!
            .with("deliveryStatus" to if (phoneUser != null) "delivered" else "undelivered")
        val delivered = chatMessage.with("message" to chatMessage.objOrNull("message")!!.with("content" to content), "version" to 2)
        chat.messages[index] = delivered
        notifyChat(chat, "chat_delivery_status_msg", delivered, phoneUser?.uid)
    }

    /** Moves the member's read position up to [readPosition] and tells the members (chat_ack_msg). */
    internal fun acknowledge(chat: ChatRoom, member: Member, readPosition: Int) {
        member.readPosition = maxOf(member.readPosition, minOf(readPosition, chat.messages.size))
        member.readDate = Instant.now()
        val participant = obj("uid" to member.uid, "readPosition" to member.readPosition,
            "nbUnreadMessages" to unreadCount(chat, member.uid), "state" to if (member.isActive) "active" else "inactive")
        val meta = obj("chatId" to chat.id, "latestDate" to chat.latestDate, "participant" to participant,
            "readPosition" to member.readPosition, "nbUnreadMessages" to unreadCount(chat, member.uid))
        chat.members.values.filter { it.isActive }.forEach { send(it.uid, notification("chat_ack_msg", meta, null)) }
    }

    internal fun unreadCount(chat: ChatRoom, uid: String): Int {
        val member = chat.members[uid] ?: return 0
        return chat.messages.count { it.int("position")!! > member.readPosition && it.str("userUid") != uid && visibleTo(it, uid) }
    }

    /** Messages sent to colleagues only are not shown to patients. */
    internal fun visibleTo(message: JsonObject, uid: String): Boolean =
        message.str("destinationType") != "colleagues" || users[uid]?.isPractitioner == true

    private fun notifyChat(chat: ChatRoom, type: String, chatMessage: JsonObject, participantUid: String?) {
        val msg = obj("position" to chatMessage.int("position"), "message" to chatMessage.objOrNull("message"),
            "userUid" to chatMessage.str("userUid"), "createdAt" to chatMessage.str("createdAt"),
            "version" to chatMessage.int("version"), "destinationType" to chatMessage.str("destinationType"))
        chat.members.values.filter { it.isActive && visibleTo(chatMessage, it.uid) }.forEach { member ->
            val participant = participantUid?.let { uid -> chat.members[uid] }?.let {
                obj("uid" to it.uid, "readPosition" to it.readPosition, "nbUnreadMessages" to unreadCount(chat, it.uid), "state" to "active")
            }
            val meta = obj("chatId" to chat.id, "latestDate" to chat.latestDate, "participant" to participant,
                "position" to chatMessage.int("position"), "readPosition" to member.readPosition,
                "nbUnreadMessages" to unreadCount(chat, member.uid), "msg" to msg)
            val status = if (type == "chat_add_msg" && member.uid != chatMessage.str("userUid")) "unread" else null
            send(member.uid, notification(type, meta, status))
        }
    }

    /**
     * A CHAT_UPDATE push (FCM data key "content": an in-app message whose data is the chat push
     * notification) to each member who is offline, has a push token and has not muted the chat.
     */
    private fun pushChatMessage(chat: ChatRoom, sender: User, chatMessage: JsonObject) {
        val content = chatMessage.objOrNull("message")?.objOrNull("content") ?: return
        val now = Instant.now()
        chat.members.values.filter { it.isActive && it.uid != sender.uid && visibleTo(chatMessage, it.uid) }.forEach { member ->
            val recipient = users[member.uid] ?: return@forEach
            val token = recipient.pushToken ?: return@forEach
            if (member.isMute && member.mutedUntil?.isBefore(now) != true) return@forEach
            if (sockets.values.any { it.uid == member.uid }) return@forEach
            val body = content.str("text") ?: content.str("type").orEmpty()
            val meta = obj("userUid" to sender.uid, "type" to content.str("type"), "duration" to content.long("duration"),
                "sessionId" to content.str("sessionId"), "startUserUid" to content.str("startUserUid"))
            val data = obj("title" to sender.prettyName, "body" to body, "chatId" to chat.id, "timestamp" to now,
                "position" to chatMessage.int("position"), "readPosition" to member.readPosition,
                "lastActivityDateTime" to chat.latestDate, "region" to "loopback", "action" to "chat_add_msg",
                "participants" to chat.members.values.map {
                    obj("userId" to it.uid, "name" to users[it.uid]?.prettyName.orEmpty(), "readPosition" to it.readPosition,
                        "nbUnreadMessages" to unreadCount(chat, it.uid), "isAdmin" to it.isAdmin, "isInitial" to it.isInitial,
                        "isMute" to it.isMute, "isActive" to it.isActive)
                },
                "meta" to meta.toString(), "notify" to true, "creatorUid" to sender.uid)
            deliverPush(recipient, token, obj("id" to (chatMessage.int("position") ?: 0), "type" to "CHAT_UPDATE",
                "title" to sender.prettyName, "body" to body, "identifier" to chat.id, "notificationTag" to chat.id,
                "notify" to true, "creatorUid" to sender.uid, "data" to data))
        }
    }

    /**
     * A push of another in-app type (INVITATION, NOTIFICATION_INBOX_ITEM...) to a user with a push
     * token: its data is a push notification {title, body, data: {uid, type, date, meta}}.
     */
    internal fun pushNotification(to: User, inAppType: String, pushType: String, title: String, body: String, meta: JsonObject, creatorUid: String?) {
        val token = to.pushToken ?: return
        val id = newId("push")
        deliverPush(to, token, obj("id" to (id.hashCode() and 0x7fffffff), "type" to inAppType, "title" to title, "body" to body,
            "identifier" to id, "notify" to true, "creatorUid" to creatorUid,
            "data" to obj("title" to title, "body" to body, "notify" to true, "creatorUid" to creatorUid,
                "data" to obj("uid" to id, "type" to pushType, "date" to Instant.now(), "meta" to meta))))
    }

    private fun deliverPush(to: User, token: String, content: JsonObject) {
        val push = PushMessage(to.uid, token, mapOf("content" to content.toString()))
        pushList += push
        // Handed over on a thread of its own, in order, so that a listener may call the server back.
        onPush?.let { listener -> pushSender.execute { listener(push) } }
    }

    /** Puts an item at the top of the user's notification inbox and pushes it. */
    internal fun addInboxItem(user: User, item: JsonObject, from: User? = null) {
        user.notifications.add(0, item)
        val data = item.objOrNull("data")
        pushNotification(user, "NOTIFICATION_INBOX_ITEM", "new_notification_inbox_item",
            data?.str("title") ?: from?.prettyName ?: "Medici", data?.str("text") ?: "You have a new notification", item, from?.uid)
    }

    private fun notification(type: String, meta: JsonObject, status: String?) = obj(
        "type" to "notification",
        "data" to obj("uid" to newId("ws"), "type" to type, "date" to Instant.now(), "status" to status, "meta" to meta)
    )

    private fun send(uid: String, frame: JsonObject) {
        val text = frame.toString()
        sockets.filterValues { it.uid == uid }.keys.forEach { it.send(text) }
    }

    // ---- calls --------------------------------------------------------------------------------------

    /** The chat's open call room, made when the first member asks for it; each member gets an access token. */
    internal fun callRoomFor(chat: ChatRoom, user: User): CallRoomState {
        val room = chat.call ?: CallRoomState("RM" + newToken().take(32), "room-${chat.id}", user.uid, Instant.now()).also { chat.call = it }
        room.accessTokens.getOrPut(user.uid) { newToken() }
        return room
    }

    internal fun callRoomJson(room: CallRoomState, user: User) =
        obj("sid" to room.sid, "roomId" to room.roomId, "accessToken" to room.accessTokens[user.uid], "status" to room.status)

    internal fun inviteToCall(chat: ChatRoom, user: User) {
        val room = chat.call ?: throw notFound("Call")
        room.status = "ringing"
        room.joined += user.uid
        addMessage(chat, user, obj("type" to "call-status", "content" to obj("type" to "twilio-call-started",
            "startUserUid" to room.startUserUid, "userUid" to user.uid, "sessionId" to room.sid,
            "connection" to obj("sid" to room.sid, "roomId" to room.roomId, "accessToken" to "", "status" to room.status))), null)
    }

    internal fun acceptCall(chat: ChatRoom, user: User) {
        val room = chat.call ?: throw notFound("Call")
        room.status = "in-progress"
        if (room.acceptedAt == null) room.acceptedAt = Instant.now()
        room.joined += user.uid
        room.accessTokens.getOrPut(user.uid) { newToken() }
        addMessage(chat, user, obj("type" to "call-status", "content" to obj("type" to "twilio-call-accepted",
            "startUserUid" to room.startUserUid, "userUid" to user.uid, "sessionId" to room.sid)), null)
    }

    internal fun endCall(chat: ChatRoom, user: User, reason: String) {
        val room = chat.call ?: throw notFound("Call")
        chat.call = null
        chat.endedCalls += room
        val duration = room.acceptedAt?.let { Duration.between(it, Instant.now()).seconds } ?: 0L
        addMessage(chat, user, obj("type" to "call-status", "content" to obj("type" to "twilio-call-ended",
            "startUserUid" to room.startUserUid, "userUid" to user.uid, "sessionId" to room.sid,
            "duration" to duration, "reason" to reason)), null)
    }

    // ---- consultations --------------------------------------------------------------------------

    internal fun createConsultation(chat: ChatRoom, patient: User, practitioner: User): ConsultationRecord {
        val price = practitioner.profile.objOrNull("pricingModel")
        val free = price == null || price.str("type") == "free" || price.int("amount") == 0
        val currency = price?.str("currency") ?: "USD"
        val amount = price?.int("amount") ?: 0
        // Free credits (from activation codes) pay the whole price when they cover it; nothing else pays here.
        val byCredits = !free && (patient.credits[currency] ?: 0) >= amount
        if (byCredits) patient.credits[currency] = patient.credits.getValue(currency) - amount
        val consultation = ConsultationRecord(newId("cons"), chat.id, patient.uid, practitioner.uid, Instant.now(), price).apply {
            paymentStatus = when {
                free -> "ppa-free"
                byCredits -> "ppa-paid-with-free-credits"
                else -> "ppa-requested"
            }
        }
        consultations[consultation.uid] = consultation
        return consultation
    }

    /** The consultation ends; its patient is asked to rate it (a RATING push). */
    internal fun endConsultation(consultation: ConsultationRecord) {
        consultation.ended = Instant.now()
        val practitioner = user(consultation.practitionerId)
        pushNotification(user(consultation.patientId), "RATING", "rating_request", practitioner.prettyName,
            "How was your consultation with ${practitioner.prettyName}?", obj("consultationId" to consultation.uid), practitioner.uid)
    }

    private fun setPaymentStatus(consultation: ConsultationRecord, status: String) {
        consultation.paymentStatus = status
        val chat = chats[consultation.chatId] ?: return
        addMessage(chat, user(consultation.practitionerId), obj("type" to "msg", "content" to obj(
            "type" to "consultation-payment-status", "consultationId" to consultation.uid, "paymentStatus" to status,
            "amount" to consultation.price?.int("amount"), "currency" to consultation.price?.str("currency"))), null)
    }

    internal fun addSupportRequest(request: SupportRequest) {
        supportRequestList += request
    }

    // ---- seed -------------------------------------------------------------------------------------

    private fun seedUsers() {
        seed.objects("practitioners").forEach { p ->
            users[p.str("uid")!!] = User(p.str("uid")!!, "practitioner", p.with("states" to null, "providerType" to null, "isNew" to null), p)
        }
        seed.objOrNull("support")?.let { s ->
            users[s.str("uid")!!] = User(s.str("uid")!!, "patient", s, s).apply { isSupport = true }
        }
    }

    companion object {
        /** The default seed file, relative to the project directory (where Maven and the start run). */
        const val SEED_PATH = "stubs/backend/md/medici/backend/seed.json"

        /** Kept so that its level (no log line per request) is not lost to garbage collection. */
        private val serverLogger = java.util.logging.Logger.getLogger(MockWebServer::class.java.name)

        private fun loadSeed(file: File?): JsonObject {
            val text = file?.readText()
                ?: System.getProperty("medici.backend.seed")?.let { File(it).readText() }
                ?: MediciBackend::class.java.getResourceAsStream("seed.json")?.use { String(it.readBytes(), Charsets.UTF_8) }
                ?: generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
                    .map { File(it, SEED_PATH) }.firstOrNull { it.isFile }?.readText()
                ?: error("seed.json not found: set -Dmedici.backend.seed=<path>")
            return backendJson.parseToJsonElement(text).jsonObject
        }

        internal fun normalizePhone(phone: String): String = phone.filter { it.isDigit() || it == '+' }

        /** Starts the stand-in alone and prints its host, until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = MediciBackend(args.firstOrNull()?.let(::File)).start()
            println("Medici backend stand-in serving on ${backend.host}")
            Thread.currentThread().join()
        }
    }
}

/** A user: a registered patient, a seeded practitioner or the support user. */
internal class User(val uid: String, val role: String, var profile: JsonObject, val seed: JsonObject? = null) {
    var salt: ByteArray? = null
    var passwordHash: ByteArray? = null
    var isSupport = false
    var isPhoneUser = false
    var facebookToken: String? = null
    var googleId: String? = null
    var pushToken: String? = null
    var picture: StoredDocument? = null
    var storedParams: JsonObject = JsonObject(emptyMap())
    val acceptedTerms = LinkedHashSet<String>()
    val links = LinkedHashMap<String, String>()
    val invitations = LinkedHashMap<String, JsonObject>()
    val notifications = ArrayList<JsonObject>()
    val insuranceCards = LinkedHashMap<String, JsonObject>()
    val paymentMethods = LinkedHashMap<String, JsonObject>()
    val usedActivationCodes = ArrayList<String>()
    val credits = LinkedHashMap<String, Int>()

    val isPatient get() = role == "patient"
    val isPractitioner get() = role == "practitioner"
    val email get() = profile.str("email")
    val phone get() = profile.str("phone")
    val firstName get() = profile.str("firstname").orEmpty()
    val lastName get() = profile.str("lastname").orEmpty()
    val prettyName: String
        get() = listOfNotNull(profile.str("title").takeIf { isPractitioner }, firstName, lastName)
            .filter { it.isNotBlank() }.joinToString(" ")
}

internal class Session(
    val uid: String,
    var accessToken: String,
    var refreshToken: String,
    var chatToken: String,
    var accessExpires: Instant,
    var chatExpires: Instant
)

internal class Member(val uid: String) {
    var isAdmin = false
    var isActive = true
    var isInitial = false
    var isMute = false
    var mutedUntil: Instant? = null
    var readPosition = 0
    var readDate: Instant? = null
    var hidden = false
}

internal class ChatRoom(val id: String, var type: String, val createdAt: Instant) {
    var name = ""
    var latestDate: Instant = createdAt
    val members = LinkedHashMap<String, Member>()
    val messages = ArrayList<JsonObject>()
    var call: CallRoomState? = null
    val endedCalls = ArrayList<CallRoomState>()
}

internal class CallRoomState(val sid: String, val roomId: String, val startUserUid: String, val createdAt: Instant) {
    var status = "created"
    var acceptedAt: Instant? = null
    val accessTokens = LinkedHashMap<String, String>()
    val joined = LinkedHashSet<String>()
    val errors = ArrayList<JsonObject>()
    val stats = ArrayList<JsonObject>()
}

internal class StoredDocument(
    val uid: String,
    val ownerId: String,
    val name: String,
    val contentType: String,
    val bytes: ByteArray,
    val type: String,
    val createdAt: Instant
)

internal class ConsultationRecord(
    val uid: String,
    val chatId: String,
    val patientId: String,
    val practitionerId: String,
    val createdAt: Instant,
    val price: JsonObject?
) {
    var paymentStatus = "ppa-requested"
    var ended: Instant? = null
    var cptCode: String? = null
    var icd10Code: String? = null
    var review: JsonObject? = null
    val notes = ArrayList<JsonObject>()
}

/** A push message as FCM would deliver it: to the user's push token, with its data map. */
class PushMessage(val userUid: String, val pushToken: String, val data: Map<String, String>)

/** A support request as the patient sent it: the description and the attached files (name to bytes). */
class SupportRequest(val userUid: String, val description: String, val files: List<Pair<String, ByteArray>>)
