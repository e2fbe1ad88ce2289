// Stands in for the Medici backend: the request router of the loopback backend stand-in (MediciBackend).
// It serves the Retrofit endpoints of the app's data/repository services and di/ChatApiService, and the
// chat websocket, over the in-memory state of MediciBackend.
package md.medici.backend

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

internal class BackendDispatcher(private val backend: MediciBackend) : Dispatcher() {

    private enum class Auth { NONE, API, CHAT }

    private class Route(val method: String, val segments: List<String>, val auth: Auth, val handler: Call.() -> Any?)

    /** One request being served: its path parameters, query, body and the signed-in user. */
    inner class Call(val request: RecordedRequest, val url: HttpUrl, val params: Map<String, String>, val bytes: ByteArray) {
        internal var session: Session? = null
        internal val user: User get() = session?.let { backend.users[it.uid] } ?: throw ApiException(401, "Not signed in", "unauthorized")
        val body: JsonObject by lazy {
            runCatching { backendJson.parseToJsonElement(String(bytes, Charsets.UTF_8)).jsonObject }.getOrElse { JsonObject(emptyMap()) }
        }
        internal val parts: List<UploadedPart> by lazy { readMultipart(request.getHeader("Content-Type"), bytes) }
        fun param(name: String): String = params.getValue(name)
        fun query(name: String): String? = url.queryParameter(name)

        /** Whether this request came by a signed link (MediciBackend.signedUrl) for its path. */
        /** A field of a form-encoded body. */
        fun form(name: String): String? = "http://form/?${String(bytes, Charsets.UTF_8)}".toHttpUrl().queryParameter(name)

        fun signed(): Boolean = backend.checkSignature(url.encodedPath.trimStart('/'), query("expires"), query("signature"))
    }

    private val routes = ArrayList<Route>()

    private fun route(method: String, path: String, auth: Auth, handler: Call.() -> Any?) {
        routes += Route(method, path.trim('/').split('/'), auth, handler)
    }

    private fun get(path: String, auth: Auth = Auth.API, handler: Call.() -> Any?) = route("GET", path, auth, handler)
    private fun post(path: String, auth: Auth = Auth.API, handler: Call.() -> Any?) = route("POST", path, auth, handler)
    private fun put(path: String, auth: Auth = Auth.API, handler: Call.() -> Any?) = route("PUT", path, auth, handler)
    private fun delete(path: String, auth: Auth = Auth.API, handler: Call.() -> Any?) = route("DELETE", path, auth, handler)

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        if (request.method == "GET" && segments == listOf("ws")) return synchronized(backend.lock) { upgrade(url) }
        val bytes = request.body.readByteArray()
        return synchronized(backend.lock) {
            backend.requestList += "${request.method} ${request.path}"
            try {
                val matching = routes.filter { it.segments.size == segments.size && matches(it.segments, segments) }
                if (matching.isEmpty()) throw notFound("Path /${segments.joinToString("/")}")
                // Whenever the path exists under some other method, this answers 405 without an
                // Allow header, whereas HTTP requires a 405 response to list the methods the
                // resource allows.
                val route = matching.firstOrNull { it.method == request.method }
                    ?: throw ApiException(405, "Method not allowed", "method_not_allowed")
                val params = route.segments.zip(segments).filter { it.first.startsWith("{") }
                    .associate { it.first.trim('{', '}') to it.second }
                val call = Call(request, url, params, bytes)
                val bearer = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
                call.session = when (route.auth) {
                    Auth.API -> backend.sessionByAccessToken(bearer) ?: throw ApiException(401, "Access token expired or unknown", "invalid_token")
                    Auth.CHAT -> backend.sessionByChatToken(bearer) ?: throw ApiException(401, "Chat token expired or unknown", "invalid_token")
                    Auth.NONE -> backend.sessionByAccessToken(bearer)
                }
                request.getHeader("X-Notification-UID")?.let { backend.notificationActions += it to "${request.method} /${segments.joinToString("/")}" }
                respond(route.handler(call))
            } catch (e: ApiException) {
                json(e.body(), e.status)
            } catch (e: RuntimeException) {
                System.err.println("Medici backend stand-in: ${request.method} ${request.path} failed: $e")
                e.printStackTrace()
                json(obj("message" to "Internal server error: $e", "messageKey" to "server_error"), 500)
            }
        }
    }

    private fun matches(pattern: List<String>, segments: List<String>) =
        pattern.zip(segments).all { (p, s) -> p.startsWith("{") || p == s }

    private fun respond(result: Any?): MockResponse = when (result) {
        is MockResponse -> result
        is JsonElement -> json(result, 200)
        else -> MockResponse().setResponseCode(200).setBody("")
    }

    private fun json(element: JsonElement, status: Int) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(element.toString())

    private fun bytes(data: ByteArray, contentType: String) = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", contentType).setBody(Buffer().write(data))

    /** A one-page PDF (Letter, Helvetica) that shows [lines] from the top, one a line. */
    private fun pdf(lines: List<String>): ByteArray {
        val content = lines.joinToString("", "BT /F1 12 Tf 72 720 Td 16 TL ", "ET") {
            "(" + it.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") ' "
        }
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream"
        )
        val text = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> text.length.also { text.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = text.length
        text.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { text.append(String.format("%010d 00000 n \n", it)) }
        text.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return text.toString().toByteArray(Charsets.ISO_8859_1)
    }

    private fun message(text: String, key: String) = obj("message" to text, "messageKey" to key)

    // ---- websocket -------------------------------------------------------------------------------

    private fun upgrade(url: HttpUrl): MockResponse {
        val session = backend.sessionByChatToken(url.queryParameter("auth"))
            ?: return json(ApiException(401, "Chat token expired or unknown", "invalid_token").body(), 401)
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                synchronized(backend.lock) { backend.sockets[webSocket] = session }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val type = runCatching { backendJson.parseToJsonElement(text).jsonObject.str("type") }.getOrNull()
                if (type == "ping") webSocket.send(obj("type" to "pong").toString())
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                synchronized(backend.lock) { backend.sockets.remove(webSocket) }
                webSocket.close(1000, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                synchronized(backend.lock) { backend.sockets.remove(webSocket) }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                synchronized(backend.lock) { backend.sockets.remove(webSocket) }
            }
        })
    }

    // ---- JSON views of the state ------------------------------------------------------------------

    private fun specialtyName(id: String?) = backend.seed.objects("specialties").firstOrNull { it.str("uid") == id }?.str("name")

    private fun patientJson(user: User): JsonObject = user.profile.with(
        "uid" to user.uid,
        "paymentMethods" to user.paymentMethods.values.toList(),
        "freeCredits" to user.credits.mapValues { (currency, amount) -> obj("amount" to amount, "currency" to currency) },
        "photoVersion" to (user.profile.int("photoVersion") ?: 0)
    )

    private fun practitionerJson(user: User): JsonObject = user.profile.with(
        "uid" to user.uid, "prettyName" to user.prettyName, "title" to (user.profile.str("title") ?: ""),
        "specialties" to (user.profile.strings("specialties") ?: emptyList<String>()),
        "photoVersion" to (user.profile.int("photoVersion") ?: 0)
    )

    private fun participantJson(chat: ChatRoom, member: Member): JsonObject {
        val u = backend.users[member.uid]
        if (member.isMute && member.mutedUntil?.isBefore(Instant.now()) == true) member.isMute = false
        return obj(
            "participantChatId" to chat.id, "userId" to member.uid, "firstname" to u?.firstName, "lastname" to u?.lastName,
            "prettyName" to (u?.prettyName ?: ""), "role" to if (u?.isPractitioner == true) "practitioner" else "patient",
            "readPosition" to member.readPosition, "nbUnreadMessages" to backend.unreadCount(chat, member.uid),
            "isAdmin" to member.isAdmin, "isActive" to member.isActive, "isInitial" to member.isInitial, "isMute" to member.isMute,
            "isPhoneUser" to (u?.isPhoneUser == true), "isSupport" to (u?.isSupport == true), "language" to u?.profile?.str("language"),
            "pricingModel" to u?.profile?.objOrNull("pricingModel").takeIf { u?.isPractitioner == true },
            "specialties" to u?.profile?.strings("specialties")?.mapNotNull { specialtyName(it) }.takeIf { u?.isPractitioner == true },
            "responseTime" to u?.profile?.objOrNull("responseTime").takeIf { u?.isPractitioner == true },
            "hasPaymentIssue" to u?.paymentMethods?.values?.any { it.bool("declined") == true }.takeIf { u?.isPatient == true },
            "isTriage" to false
        )
    }

    private fun chatJson(chat: ChatRoom): JsonObject = obj(
        "chatId" to chat.id, "region" to "loopback", "server" to backend.chatUrl, "name" to chat.name,
        "latestDate" to chat.latestDate, "participants" to chat.members.values.map { participantJson(chat, it) },
        "type" to chat.type, "scheduledMessagesCount" to 0, "isChannel" to false
    )

    private fun Call.memberChat(id: String, mustBeActive: Boolean = true): Pair<ChatRoom, Member> {
        val chat = backend.chats[id] ?: throw notFound("Chat")
        val member = chat.members[user.uid]?.takeIf { it.isActive || !mustBeActive } ?: throw forbidden("Not a participant of this chat")
        return chat to member
    }

    private fun contactJson(viewer: User, other: User, status: String): JsonObject {
        val shared = backend.chats.values.filter { it.members[viewer.uid]?.isActive == true && it.members.containsKey(other.uid) }
        return obj(
            "id" to other.uid, "userUid" to other.uid, "nbUnreadMessages" to shared.sumOf { backend.unreadCount(it, viewer.uid) },
            "prettyName" to other.prettyName, "photoVersion" to (other.profile.int("photoVersion") ?: 0),
            "role" to if (other.isPractitioner) "practitioner" else "patient",
            "type" to if (other.isPhoneUser) "phone_user" else "user", "status" to status,
            "specialtyName" to specialtyName(other.profile.strings("specialties")?.firstOrNull()),
            "lastActivityDatetime" to shared.maxOfOrNull { it.latestDate }, "language" to other.profile.str("language"),
            "available" to other.profile.bool("available"), "isSupport" to other.isSupport,
            "invitePhone" to other.phone.takeIf { other.isPhoneUser }
        )
    }

    private fun contactsOf(user: User): List<JsonObject> =
        user.links.mapNotNull { (uid, status) -> backend.users[uid]?.let { contactJson(user, it, status) } } + user.invitations.values

    private fun documentJson(doc: StoredDocument) = obj(
        "uid" to doc.uid, "version" to 1, "createdAt" to doc.createdAt, "updatedAt" to doc.createdAt, "ownerId" to doc.ownerId,
        "contentType" to doc.contentType, "name" to doc.name, "size" to doc.bytes.size.toDouble(), "type" to doc.type,
        "status" to "available", "originalLink" to backend.signedUrl("documents/${doc.uid}/original"),
        "thumbnailLink" to if (doc.contentType.startsWith("image/")) "${backend.apiUrl}documents/${doc.uid}/thumb" else null,
        "dateTime" to doc.createdAt
    )

    /** The owner reads a document, and so does every member of a chat whose messages carry it. */
    private fun readableDocument(user: User, id: String): StoredDocument {
        val doc = backend.documents[id] ?: throw notFound("Document")
        if (doc.ownerId == user.uid) return doc
        val shared = backend.chats.values.any { chat ->
            chat.members[user.uid] != null && chat.messages.any { m ->
                val content = m.objOrNull("message")?.objOrNull("content")
                content?.strings("docIds")?.contains(id) == true || content?.objects("documents")?.any { it.str("uid") == id } == true
            }
        }
        if (!shared) throw forbidden("No access to this document")
        return doc
    }

    private fun consultationJson(c: ConsultationRecord) = obj(
        "uid" to c.uid, "dateTimeEnd" to c.ended, "patientId" to c.patientId, "practitionerId" to c.practitionerId,
        "specialtyId" to backend.users[c.practitionerId]?.profile?.strings("specialties")?.firstOrNull(),
        "paymentStatus" to c.paymentStatus, "patient" to patientJson(backend.user(c.patientId)),
        "practitioner" to practitionerJson(backend.user(c.practitionerId)),
        "payment" to c.price?.let { obj("price" to (it.int("amount") ?: 0), "currency" to (it.str("currency") ?: "USD")) },
        "cptCode" to c.cptCode, "icd10Code" to c.icd10Code, "pricingModel" to c.price
    )

    private fun Call.ownConsultation(id: String): ConsultationRecord {
        val c = backend.consultations[id] ?: throw notFound("Consultation")
        if (c.patientId != user.uid && c.practitionerId != user.uid) throw forbidden("Not your consultation")
        return c
    }

    private fun petJson(pet: JsonObject) = pet.with(
        "genderName" to pet.str("genderCode")?.replace('_', ' ')?.replaceFirstChar { it.uppercase() },
        "typeName" to pet.str("typeCode")?.replaceFirstChar { it.uppercase() }
    )

    private fun Call.ownPet(id: String): JsonObject {
        val pet = backend.pets[id] ?: throw notFound("Pet")
        if (pet.objects("owners").none { it.str("userUid") == user.uid }) throw forbidden("Not your pet")
        return pet
    }

    private fun setOwnerStatus(pet: JsonObject, uid: String, status: String, reason: String?): JsonObject =
        pet.with("owners" to pet.objects("owners").map {
            if (it.str("userUid") == uid) it.with("linkStatus" to status, "rejectionReason" to reason) else it
        })

    private fun isEmail(value: String?) = value != null && Regex("""^[^@\s]+@[^@\s]+\.[^@\s]+$""").matches(value.trim())

    private fun isPhone(value: String?) = value != null && MediciBackend.normalizePhone(value).count { it.isDigit() } in 7..15

    private fun activationCode(code: String): JsonObject =
        backend.seed.objects("activationCodes").firstOrNull { it.str("code").equals(code.trim(), true) } ?: throw notFound("Activation code")

    /** Whether this code can still be used now (dates, quantity, country); the reason when not. */
    private fun activationCodeProblem(code: JsonObject, country: String?): String? {
        val now = Instant.now()
        return when {
            code.str("dateStart")?.let { Instant.parse(it).isAfter(now) } == true -> "This code is not active yet"
            code.str("dateEnd")?.let { Instant.parse(it).isBefore(now) } == true -> "This code has expired"
            (backend.activationCodeUses[code.str("code")!!] ?: 0) >= (code.int("maxQuantity") ?: Int.MAX_VALUE) -> "This code has been used up"
            country != null && code.str("country") != null && !code.str("country").equals(country, true) -> "This code is not valid in your country"
            else -> null
        }
    }

    private fun activationCodeJson(code: JsonObject) =
        code.with("country" to null, "quantityUsed" to (backend.activationCodeUses[code.str("code")!!] ?: 0),
            "totalOfPractitioners" to code.strings("preloadedPractitionerIds")?.size)

    /** Uses a code for a patient: its credit, and its preloaded practitioners as contacts. */
    private fun useActivationCode(user: User, codeText: String) {
        val code = activationCode(codeText)
        val name = code.str("code")!!
        if (name in user.usedActivationCodes) throw ApiException(409, "You have already used this code", "code_already_used")
        activationCodeProblem(code, user.profile.str("country"))?.let { throw badRequest(it, "code_invalid", mapOf("code" to it)) }
        user.usedActivationCodes += name
        backend.activationCodeUses[name] = (backend.activationCodeUses[name] ?: 0) + 1
        val currency = code.str("creditCurrency") ?: "USD"
        user.credits[currency] = (user.credits[currency] ?: 0) + (code.int("creditAmount") ?: 0)
        code.strings("preloadedPractitionerIds")?.mapNotNull { backend.users[it] }?.forEach {
            user.links[it.uid] = "linked"
            it.links[user.uid] = "linked"
        }
    }

    /** Detects the card brand from the number, as the card tokenizer does. */
    private fun cardBrand(number: String) = when {
        // Only these prefixes are told apart. Numbers starting 35 (JCB, 3528–3589) or 62
        // (UnionPay) come out as Unknown, and Discover's 644–649 range is not matched either.
        // Every number starting 30 is named Diners Club.
        number.startsWith("4") -> "Visa"
        number.take(2).toIntOrNull() in 51..55 || number.take(4).toIntOrNull() in 2221..2720 -> "MasterCard"
        number.startsWith("34") || number.startsWith("37") -> "American Express"
        number.startsWith("6011") || number.startsWith("65") -> "Discover"
        number.startsWith("36") || number.startsWith("30") -> "Diners Club"
        else -> "Unknown"
    }

    private fun luhn(number: String): Boolean = number.length in 12..19 && number.reversed().mapIndexed { i, c ->
        val d = c - '0'
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum() % 10 == 0

    private fun thumbnail(doc: StoredDocument, width: Int?): ByteArray {
        val image = runCatching { ImageIO.read(doc.bytes.inputStream()) }.getOrNull() ?: throw notFound("Thumbnail")
        val w = (width ?: 200).coerceIn(1, image.width)
        val h = maxOf(1, image.height * w / image.width)
        val scaled = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        scaled.createGraphics().apply { drawImage(image, 0, 0, w, h, null); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(scaled, "png", it) }.toByteArray()
    }

    private fun Call.storeUpload(type: String): StoredDocument {
        val part = parts.firstOrNull { it.fileName != null } ?: parts.firstOrNull() ?: throw badRequest("No file", "no_file")
        return StoredDocument(backend.newId("doc"), user.uid, part.fileName ?: part.name ?: "file", part.contentType,
            part.bytes, type, Instant.now())
    }

    init {
        accountRoutes()
        patientRoutes()
        contactRoutes()
        chatRoutes()
        chatServerRoutes()
        practitionerRoutes()
        paymentRoutes()
        consultationRoutes()
        documentRoutes()
        otherRoutes()
    }

    // ---- login, registration, tokens --------------------------------------------------------------

    private fun accountRoutes() {
        post("patients/login", Auth.NONE) {
            val email = body.str("email")
            val uid = body.str("uid")
            val password = body.str("password")
            val token = body.str("token")
            val user = when {
                email != null -> backend.findUserByEmail(email)?.takeIf { backend.checkPassword(it, password) }
                uid != null && password != null -> backend.users[uid]?.takeIf { backend.checkPassword(it, password) }
                uid != null && token != null -> backend.users[uid]?.takeIf { backend.loginTokens[token] == uid }
                    ?.also { backend.loginTokens.remove(token) }
                // An unknown social account is refused as unauthorized (403); the app then offers registration.
                body.str("googleId") != null -> backend.users.values.firstOrNull { it.googleId == body.str("googleId") }
                    ?: throw ApiException(403, "No account for this Google user", "user_not_found")
                token != null -> backend.users.values.firstOrNull { it.facebookToken == token }
                    ?: throw ApiException(403, "No account for this Facebook user", "user_not_found")
                else -> throw badRequest("Missing credentials", "missing_credentials")
            } ?: throw ApiException(403, "Wrong email or password", "wrong_credentials")
            if (!user.isPatient) throw ApiException(403, "Wrong email or password", "wrong_credentials")
            backend.loginResponse(backend.newSession(user))
        }

        post("oauth/token", Auth.NONE) {
            if (body.str("grant_type") != "refresh_token") throw badRequest("Unsupported grant type", "unsupported_grant_type")
            val session = backend.sessions.firstOrNull { it.refreshToken == body.str("refresh_token") }
                ?: throw badRequest("Refresh token expired or unknown", "invalid_grant")
            val now = Instant.now()
            session.accessToken = backend.newToken()
            session.refreshToken = backend.newToken()
            session.chatToken = backend.newToken()
            session.accessExpires = now.plus(backend.tokenLifetime)
            session.chatExpires = now.plus(backend.tokenLifetime)
            backend.loginResponse(session)
        }

        post("patients/password", Auth.NONE) {
            val email = body.str("email") ?: throw badRequest("Email is required", "email_required", mapOf("email" to "Email is required"))
            backend.findUserByEmail(email)?.takeIf { it.isPatient }?.let {
                backend.resetTokensByUid[it.uid] = backend.newToken() to Instant.now().plus(1, ChronoUnit.HOURS)
            }
            message("If an account exists for $email, a reset link was sent to it", "password_reset_sent")
        }

        post("patients/resetPassword", Auth.NONE) {
            val user = body.str("uid")?.let { backend.findUserByEmailOrUid(it) }
            val open = user?.let { backend.resetTokensByUid[it.uid] }
            if (user == null || open == null || open.first != body.str("token") || open.second.isBefore(Instant.now())) {
                throw badRequest("This reset link is invalid or has expired", "invalid_reset_token")
            }
            val password = body.str("password") ?: throw badRequest("Password is required", "password_required")
            backend.setPassword(user, password)
            backend.resetTokensByUid.remove(user.uid)
            backend.endSessions(user.uid)
            null
        }

        post("patients/register/check", Auth.NONE) {
            val fields = LinkedHashMap<String, String>()
            body.str("email")?.let {
                if (!isEmail(it)) fields["email"] = "This email address is not valid"
                else if (backend.findUserByEmail(it) != null) fields["email"] = "This email address is already registered"
            }
            body.str("phone")?.let {
                if (!isPhone(it)) fields["phone"] = "This phone number is not valid"
                else if (backend.findUserByPhone(it) != null) fields["phone"] = "This phone number is already registered"
            }
            obj("message" to if (fields.isEmpty()) "OK" else "Some fields are not valid",
                "messageKey" to if (fields.isEmpty()) "valid" else "invalid_fields", "invalidFields" to fields.takeIf { it.isNotEmpty() })
        }

        post("patients/register", Auth.NONE) { register(this) }

        post("sms/verification/send", Auth.NONE) {
            val phone = body.str("phoneNumber")
            if (!isPhone(phone)) throw badRequest("This phone number is not valid", "invalid_phone", mapOf("phoneNumber" to "This phone number is not valid"))
            val code = (0 until 6).map { (0..9).random() }.joinToString("")
            backend.smsCodesByPhone[MediciBackend.normalizePhone(phone!!)] = code
            null
        }

        post("sms/verification/check", Auth.NONE) {
            val phone = MediciBackend.normalizePhone(body.str("phoneNumber").orEmpty())
            val expected = backend.smsCodesByPhone[phone]
            val verified = expected != null && expected == body.str("verificationCode")?.trim()
            if (verified) {
                backend.smsCodesByPhone.remove(phone)
                backend.verifiedPhones += phone
            }
            obj("phoneNumber" to body.str("phoneNumber"), "verified" to verified)
        }

        post("patients/logout") {
            user.pushToken = null
            backend.sessions.remove(session!!)
            backend.closeSockets { it === session }
            message("Logged out", "logged_out")
        }

        post("patients/current/changePassword") {
            if (!backend.checkPassword(user, body.str("oldPassword"))) {
                throw ApiException(403, "The current password is wrong", "wrong_password", mapOf("oldPassword" to "The current password is wrong"))
            }
            val newPassword = body.str("newPassword") ?: throw badRequest("New password is required", "password_required")
            backend.setPassword(user, newPassword)
            // This device stays signed in with a new chat token; every other session ends.
            val current = session!!
            current.chatToken = backend.newToken()
            current.chatExpires = Instant.now().plus(backend.tokenLifetime)
            backend.endSessions(user.uid, keep = current)
            backend.loginResponse(current)
        }
    }

    private fun register(call: Call): JsonObject = with(call) {
        val b = body
        val fields = LinkedHashMap<String, String>()
        val social = b.str("facebookToken") != null || b.str("googleId") != null
        val email = b.str("email")
        if (b.str("firstname").isNullOrBlank()) fields["firstname"] = "First name is required"
        if (b.str("lastname").isNullOrBlank()) fields["lastname"] = "Last name is required"
        when {
            email == null && !social -> fields["email"] = "Email is required"
            email != null && !isEmail(email) -> fields["email"] = "This email address is not valid"
            email != null && backend.findUserByEmail(email) != null -> fields["email"] = "This email address is already registered"
        }
        if (b.str("password") == null && !social) fields["password"] = "Password is required"
        b.str("phone")?.let {
            if (!isPhone(it)) fields["phone"] = "This phone number is not valid"
            else if (backend.findUserByPhone(it) != null) fields["phone"] = "This phone number is already registered"
        }
        if (b.str("country") == null) fields["country"] = "Country is required"
        b.str("activationCode")?.let { code ->
            val seedCode = backend.seed.objects("activationCodes").firstOrNull { it.str("code").equals(code, true) }
            val problem = if (seedCode == null) "This activation code does not exist" else activationCodeProblem(seedCode, b.str("country"))
            problem?.let { fields["activationCode"] = it }
        }
        if (fields.isNotEmpty()) throw ApiException(422, fields.values.joinToString("\n"), "invalid_fields", fields)
        b.str("registrationUid")?.let {
            if (backend.registrationUids.containsKey(it)) throw ApiException(409, "This registration was already made", "already_registered")
        }
        val uid = backend.newId("pat")
        val profile = obj(
            "uid" to uid, "email" to email?.trim(), "firstname" to b.str("firstname")!!.trim(), "lastname" to b.str("lastname")!!.trim(),
            "language" to (b.str("language") ?: "en"), "autoTranslate" to false, "country" to b.str("country"),
            "phone" to b.str("phone"), "photoVersion" to 0, "birthdate" to b.str("birthdate"), "gender" to b["gender"],
            "location" to b.objOrNull("location"), "creationDate" to Instant.now(), "demo" to false
        )
        val user = User(uid, "patient", profile)
        user.facebookToken = b.str("facebookToken")
        user.googleId = b.str("googleId")
        b.str("password")?.let { backend.setPassword(user, it) }
        backend.users[uid] = user
        b.str("registrationUid")?.let { backend.registrationUids[it] = uid }
        b.str("activationCode")?.let { useActivationCode(user, it) }
        backend.users[backend.supportUid]?.let {
            user.links[it.uid] = "linked"
            it.links[uid] = "linked"
        }
        // Invitations sent to this email or phone before the user existed become connection requests.
        backend.users.values.forEach { inviter ->
            inviter.invitations.entries.removeIf { (_, inv) ->
                val hit = (email != null && inv.str("inviteEmail").equals(email, true)) ||
                    (b.str("phone") != null && inv.str("invitePhone")?.let(MediciBackend::normalizePhone) == MediciBackend.normalizePhone(b.str("phone")!!))
                if (hit) {
                    inviter.links[uid] = "invitation_sent"
                    user.links[inviter.uid] = "invitation_received"
                }
                hit
            }
        }
        user.notifications += obj("type" to "universal", "notificationItemUid" to backend.newId("ntf"), "createdAt" to Instant.now(),
            "unread" to true, "viewed" to false, "data" to obj("name" to "welcome", "title" to "Welcome to Medici",
                "text" to "Find a practitioner and start a chat.", "level" to "info", "icon" to "confetti"))
        val credentials = if (query("immediateLogin") == "true") {
            val token = backend.newToken()
            backend.loginTokens[token] = uid
            obj("uid" to uid, "token" to token)
        } else {
            obj("uid" to uid, "email" to email)
        }
        obj("message" to "Registration successful", "messageKey" to "registration_successful", "credentials" to credentials)
    }

    // ---- the current patient ----------------------------------------------------------------------

    private fun patientRoutes() {
        get("patients/current") { if (user.isPractitioner) practitionerJson(user) else patientJson(user) }

        post("patients/current") {
            val invalid = LinkedHashMap<String, String>()
            var profile = user.profile
            body.forEach { (key, value) ->
                when (key) {
                    "email" -> {
                        val email = body.str("email")
                        when {
                            !isEmail(email) -> invalid["email"] = "This email address is not valid"
                            backend.findUserByEmail(email)?.takeIf { it !== user } != null -> invalid["email"] = "This email address is already registered"
                            else -> profile = profile.with("email" to email!!.trim())
                        }
                    }
                    "phone" -> {
                        val phone = body.str("phone")
                        when {
                            !isPhone(phone) -> invalid["phone"] = "This phone number is not valid"
                            backend.findUserByPhone(phone)?.takeIf { it !== user } != null -> invalid["phone"] = "This phone number is already registered"
                            else -> profile = profile.with("phone" to phone)
                        }
                    }
                    "firstname", "lastname" ->
                        if (body.str(key).isNullOrBlank()) invalid[key] = "This name can't be empty" else profile = profile.with(key to body.str(key)!!.trim())
                    "birthdate", "gender", "location", "pharmacy", "language", "autoTranslate" ->
                        profile = profile.with(key to value)
                }
            }
            user.profile = profile
            patientJson(user).with("invalidFields" to invalid.takeIf { it.isNotEmpty() })
        }

        get("patients/current/params") {
            obj("stripeKey" to backend.seed.str("stripeKey"), "prAppSupportPatientId" to backend.supportUid,
                "cardHoldDuration" to backend.seed.objOrNull("cardHoldDuration"))
        }
        get("patients/current/params/appStorage/{key}") {
            user.storedParams[param("key")]?.let { obj(param("key") to it) } ?: obj()
        }
        post("patients/current/params/appStorage") { user.storedParams = user.storedParams.merge(body); null }
        post("patients/current/legal") {
            val type = body.str("type")
            if (type !in listOf("hipaa", "popi", "tos")) throw badRequest("Unknown terms", "unknown_terms")
            user.acceptedTerms += type!!
            null
        }
        post("device/state") {
            val token = body.str("pushToken")
            // A device's token belongs to the one user signed in on it.
            if (token != null) backend.users.values.filter { it.pushToken == token }.forEach { it.pushToken = null }
            user.pushToken = token
            message("Device state updated", "device_state_updated")
        }
        post("patients/current/picture") {
            val part = parts.firstOrNull() ?: throw badRequest("No image", "no_file")
            if (!part.contentType.startsWith("image/") && runCatching { ImageIO.read(part.bytes.inputStream()) }.getOrNull() == null) {
                throw badRequest("The picture must be an image", "not_an_image")
            }
            user.picture = StoredDocument(backend.newId("pic"), user.uid, part.fileName ?: "picture", part.contentType, part.bytes, "picture", Instant.now())
            user.profile = user.profile.with("photoVersion" to (user.profile.int("photoVersion") ?: 0) + 1)
            null
        }
        get("patients/{id}/picture", Auth.NONE) {
            val pic = backend.users[param("id")]?.picture ?: throw notFound("Picture")
            bytes(pic.bytes, pic.contentType)
        }
        get("practitioners/{id}/picture", Auth.NONE) {
            val pic = backend.users[param("id")]?.picture ?: throw notFound("Picture")
            bytes(pic.bytes, pic.contentType)
        }

        get("patients/current/insurance") { obj("insuranceList" to user.insuranceCards.values.toList()) }
        post("patients/current/insurance") {
            val policy = body.str("insurancePolicyId")?.trim()
            if (policy.isNullOrEmpty()) throw badRequest("Policy number is required", "invalid_fields", mapOf("insurancePolicyId" to "Policy number is required"))
            if (body.str("birthdate") == null) throw badRequest("Birth date is required", "invalid_fields", mapOf("birthdate" to "Birth date is required"))
            val plan = backend.seed.objects("insurancePlans").firstOrNull { it.str("id") == body.str("insurancePlanId") }
            val uid = backend.newId("ins")
            user.insuranceCards[uid] = obj("uid" to uid, "firstName" to (body.str("firstname") ?: user.firstName),
                "lastName" to (body.str("lastName") ?: user.lastName), "validated" to (plan != null),
                "insurancePlanId" to plan?.str("id"), "insurancePlanName" to (plan?.str("name") ?: body.str("insurancePlanName")),
                "insurancePolicyId" to policy, "birthdate" to body.str("birthdate"))
            null
        }
        delete("patients/current/insurance/{id}") { user.insuranceCards.remove(param("id")) ?: throw notFound("Insurance card"); null }
        get("patients/{patientId}/insurance") {
            val patient = backend.users[param("patientId")] ?: throw notFound("Patient")
            if (patient !== user && patient.links[user.uid] != "linked") throw forbidden("Not your patient")
            obj("insuranceList" to patient.insuranceCards.values.toList())
        }

        get("patients/current/activationCodes") {
            obj("activationCodes" to user.usedActivationCodes.map { activationCodeJson(activationCode(it)) })
        }
        post("patients/current/useActivationCode") {
            useActivationCode(user, body.str("code") ?: throw badRequest("Code is required", "code_required"))
            null
        }
        get("activationCodes/{code}", Auth.NONE) {
            val code = activationCode(param("code"))
            if (query("check") == "true") activationCodeProblem(code, query("country"))?.let { throw badRequest(it, "code_invalid") }
            activationCodeJson(code)
        }

        get("patients/current/notificationInbox") {
            val offset = query("offset")?.toIntOrNull() ?: 0
            val limit = query("limit")?.toIntOrNull() ?: 20
            obj("notificationItems" to user.notifications.drop(offset).take(limit))
        }
        get("patients/current/notificationInbox/{id}") {
            user.notifications.firstOrNull { it.str("notificationItemUid") == param("id") } ?: throw notFound("Notification")
        }
        delete("patients/current/notificationInbox/{id}") {
            if (!user.notifications.removeIf { it.str("notificationItemUid") == param("id") }) throw notFound("Notification")
            null
        }
        put("patients/current/notificationInbox/{id}/viewed") { updateNotification(user, param("id"), "viewed" to true); null }
        put("patients/current/notificationInbox/{id}/unread") {
            updateNotification(user, param("id"), "unread" to (body.bool("unread") ?: false))
        }

        post("patients/current/requestSupport") {
            val description = parts.firstOrNull { it.name == "description" }?.text?.trim()
            if (description.isNullOrEmpty()) throw badRequest("Please describe the issue", "description_required", mapOf("description" to "Please describe the issue"))
            backend.addSupportRequest(SupportRequest(user.uid, description,
                parts.filter { it.name != "description" }.map { (it.fileName ?: it.name ?: "file") to it.bytes }))
            null
        }

        get("pets") {
            obj("pets" to backend.pets.values.filter { pet ->
                pet.objects("owners").any { it.str("userUid") == user.uid && it.str("linkStatus") != "rejected" }
            }.map(::petJson))
        }
        get("pets/{id}") { petJson(ownPet(param("id"))) }
        post("pets") {
            val fields = listOf("name", "genderCode", "dateOfBirth", "typeCode").filter { body.str(it).isNullOrBlank() }
            if (fields.isNotEmpty()) throw badRequest("Missing pet details", "invalid_fields", fields.associateWith { "Required" })
            runCatching { LocalDate.parse(body.str("dateOfBirth")) }.getOrNull()?.takeIf { !it.isAfter(LocalDate.now()) }
                ?: throw badRequest("The birth date is not valid", "invalid_fields", mapOf("dateOfBirth" to "The birth date is not valid"))
            val uid = backend.newId("pet")
            val pet = obj("uid" to uid, "owners" to listOf(obj("userUid" to user.uid, "linkStatus" to "accepted")),
                "removedFromEhr" to false, "name" to body.str("name")!!.trim(), "genderCode" to body.str("genderCode"),
                "dateOfBirth" to body.str("dateOfBirth"), "typeCode" to body.str("typeCode"), "species" to body.str("typeCode"),
                "breed" to body.str("breed"), "photoVersion" to 0)
            backend.pets[uid] = pet
            petJson(pet)
        }
        put("pets/{id}") {
            val pet = ownPet(param("id"))
            var updated = pet
            listOf("name", "genderCode", "dateOfBirth", "typeCode", "species", "breed").forEach { key ->
                body.str(key)?.let { updated = updated.with(key to it) }
            }
            backend.pets[param("id")] = updated
            petJson(updated)
        }
        delete("pets/{id}") {
            val pet = ownPet(param("id"))
            val others = pet.objects("owners").filter { it.str("userUid") != user.uid }
            if (others.isEmpty()) backend.pets.remove(param("id")) else backend.pets[param("id")] = pet.with("owners" to others)
            null
        }
        put("pets/{id}/accept") {
            val pet = setOwnerStatus(ownPet(param("id")), user.uid, "accepted", null)
            backend.pets[param("id")] = pet
            petJson(pet)
        }
        put("pets/{id}/reject") {
            val pet = setOwnerStatus(ownPet(param("id")), user.uid, "rejected", body.str("rejectionReason"))
            backend.pets[param("id")] = pet
            petJson(pet)
        }
        post("pets/{id}/picture") {
            ownPet(param("id"))
            val part = parts.firstOrNull() ?: throw badRequest("No image", "no_file")
            backend.petPictures[param("id")] = StoredDocument(backend.newId("pic"), user.uid, part.fileName ?: "picture", part.contentType, part.bytes, "picture", Instant.now())
            backend.pets[param("id")] = backend.pets.getValue(param("id")).let { it.with("photoVersion" to (it.int("photoVersion") ?: 0) + 1) }
            null
        }
        get("pets/{id}/picture", Auth.NONE) {
            val pic = backend.petPictures[param("id")] ?: throw notFound("Picture")
            bytes(pic.bytes, pic.contentType)
        }
    }

    private fun updateNotification(user: User, id: String, change: Pair<String, Any?>): JsonObject {
        val index = user.notifications.indexOfFirst { it.str("notificationItemUid") == id }
        if (index < 0) throw notFound("Notification")
        return user.notifications[index].with(change).also { user.notifications[index] = it }
    }

    // ---- contacts and connection requests ---------------------------------------------------------

    private fun contactRoutes() {
        get("patients/current/contacts") {
            val types = query("types")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
            obj("contacts" to contactsOf(user).filter { types.isNullOrEmpty() || it.str("type") in types })
        }
        get("patients/current/contacts/{id}") {
            contactsOf(user).firstOrNull { it.str("id") == param("id") } ?: throw notFound("Contact")
        }
        post("patients/current/replyToConnectionRequest") {
            val status = body.str("status")
            if (status != "accepted" && status != "refused") throw badRequest("Unknown reply", "invalid_status")
            backend.replyToLink(user, body.str("userTuid") ?: throw badRequest("Contact is required", "contact_required"), status == "accepted")
            null
        }
        post("patients/current/requestLinkToUser") {
            backend.linkRequest(user, backend.users[body.str("userId")] ?: throw notFound("User"))
            null
        }
        post("patients/current/requestLinkToPr") {
            val srcId = body.str("srcId")
            val prUid = body.str("practitionerId")
                ?: srcId?.takeIf { it.startsWith("medici:", true) }?.substring("medici:".length)
            val practitioner = prUid?.let { backend.users[it] }?.takeIf { it.isPractitioner }
            if (practitioner != null) {
                backend.linkRequest(user, practitioner)
            } else {
                val id = backend.newId("inv")
                user.invitations[id] = obj("id" to id, "prettyName" to listOfNotNull(body.str("firstName"), body.str("lastName")).joinToString(" "),
                    "role" to "practitioner", "type" to "email", "status" to "invitation_pending",
                    "specialtyName" to body.str("specialtyName"))
            }
            null
        }
        post("{role}/invite") {
            val role = param("role")
            if (role != "patients" && role != "practitioners") throw notFound("Path")
            invite(user, body, role)
            null
        }
        post("{role}/current/inviteByFile") {
            val csv = parts.firstOrNull()?.text ?: throw badRequest("No file", "no_file")
            val rows = csv.lines().map { it.trim() }.filter { it.isNotEmpty() }.map { row -> row.split(',').map { it.trim().trim('"').replace("\"\"", "\"") } }
            val header = rows.firstOrNull()?.map { it.lowercase() } ?: throw badRequest("The file is empty", "empty_file")
            listOf("firstname", "lastname").forEach { if (it !in header) throw badRequest("The file has no $it column", "invalid_file") }
            rows.drop(1).forEach { cells ->
                fun cell(name: String) = header.indexOf(name).takeIf { it >= 0 }?.let { cells.getOrNull(it) }?.takeIf { it.isNotEmpty() }
                invite(user, obj("firstname" to cell("firstname"), "lastname" to cell("lastname"), "email" to cell("email"),
                    "phone" to cell("phone")), param("role"))
            }
            null
        }
        post("sms/{practitionerUid}/contacts") {
            if (user.uid != param("practitionerUid") || !user.isPractitioner) throw forbidden("Only the practitioner may add SMS contacts")
            if (!isPhone(body.str("phoneNumber"))) throw badRequest("This phone number is not valid", "invalid_phone")
            val existing = backend.findUserByPhone(body.str("phoneNumber"))
            val patient = existing ?: User(backend.newId("pat"), "patient", obj("firstname" to body.str("firstName"),
                "lastname" to body.str("lastName"), "phone" to body.str("phoneNumber"), "language" to "en")).apply {
                isPhoneUser = true
                profile = profile.with("uid" to uid)
                backend.users[uid] = this
            }
            user.links[patient.uid] = "linked"
            patient.links[user.uid] = "linked"
            obj("patientUid" to patient.uid)
        }
    }

    /** An invitation by email or phone: a request to the user who has them, else a pending invitation. */
    private fun invite(user: User, body: JsonObject, role: String) {
        val email = body.str("email")
        val phone = body.str("phone")
        if (email == null && phone == null) throw badRequest("An email or a phone number is required", "invalid_fields",
            mapOf("email" to "An email or a phone number is required"))
        if (email != null && !isEmail(email)) throw badRequest("This email address is not valid", "invalid_fields", mapOf("email" to "This email address is not valid"))
        if (phone != null && !isPhone(phone)) throw badRequest("This phone number is not valid", "invalid_fields", mapOf("phone" to "This phone number is not valid"))
        val existing = backend.findUserByEmail(email) ?: backend.findUserByPhone(phone)
        if (existing != null) return backend.linkRequest(user, existing)
        val id = backend.newId("inv")
        user.invitations[id] = obj("id" to id, "prettyName" to listOfNotNull(body.str("firstname"), body.str("lastname")).joinToString(" "),
            "role" to if (role == "practitioners") "practitioner" else "patient", "type" to if (email != null) "email" else "phone",
            "status" to "invitation_sent", "inviteEmail" to email, "invitePhone" to phone)
    }

    // ---- chats (API side) ---------------------------------------------------------------------------

    private fun chatRoutes() {
        get("users/current/chats") {
            val offset = query("offset")?.toIntOrNull() ?: 0
            val limit = query("limit")?.toIntOrNull() ?: 50
            val mine = backend.chats.values.filter { chat -> chat.members[user.uid]?.let { it.isActive && !it.hidden } == true }
            val sorted = when (query("sort")) {
                "nb_unread_messages" -> mine.sortedWith(compareByDescending<ChatRoom> { backend.unreadCount(it, user.uid) }.thenByDescending { it.latestDate })
                "read_date" -> mine.sortedByDescending { it.members[user.uid]?.readDate ?: it.createdAt }
                else -> mine.sortedByDescending { it.latestDate }
            }
            obj("chats" to sorted.drop(offset).take(limit).map(::chatJson))
        }
        get("users/current/chats/{id}") { obj("chat" to chatJson(memberChat(param("id"), mustBeActive = false).first)) }
        get("users/current/chatservers") { obj("chatservers" to listOf(obj("server" to backend.chatUrl))) }
        post("users/current/chats") {
            val ids = body.strings("participants")?.filter { it != user.uid }?.distinct().orEmpty()
            if (ids.isEmpty()) throw badRequest("A chat needs another participant", "participants_required")
            val others = ids.map { backend.users[it] ?: throw notFound("User") }
            others.forEach { other ->
                // A patient may write to any practitioner (the home carousel offers "Message" to featured doctors).
                val known = user.links[other.uid] == "linked" || other.isSupport || (user.isPatient && other.isPractitioner) ||
                    backend.chats.values.any { it.members[user.uid]?.isActive == true && it.members[other.uid]?.isActive == true }
                if (!known) throw forbidden("You are not connected with ${other.prettyName}", "not_connected")
            }
            obj("chats" to listOf(chatJson(backend.openChat(user, others))))
        }
        post("chats/{id}/rename") {
            val (chat, _) = memberChat(param("id"))
            val name = body.str("name")?.trim() ?: throw badRequest("Name is required", "name_required")
            chat.name = name
            backend.addMessage(chat, user, obj("type" to "chat-event", "content" to obj("type" to "chat-renamed", "name" to name, "userUid" to user.uid)), null)
            null
        }
        post("chats/{id}/mute") {
            val (_, member) = memberChat(param("id"))
            val period = body.int("period") ?: throw badRequest("Period is required", "period_required")
            val unit = when (body.str("unit")) {
                "minute" -> ChronoUnit.MINUTES; "day" -> ChronoUnit.DAYS; "week" -> ChronoUnit.WEEKS
                "month" -> ChronoUnit.MONTHS; else -> ChronoUnit.HOURS
            }
            member.isMute = true
            member.mutedUntil = if (period <= 0) null else java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).plus(period.toLong(), unit).toInstant()
            null
        }
        delete("chats/{id}/mute") {
            val (_, member) = memberChat(param("id"))
            member.isMute = false
            member.mutedUntil = null
            null
        }
        delete("chats/{id}") {
            val (_, member) = memberChat(param("id"), mustBeActive = false)
            member.hidden = true
            null
        }
        post("chats/{id}/participants") {
            val (chat, member) = memberChat(param("id"))
            val add = body.strings("add").orEmpty().filter { chat.members[it]?.isActive != true }
            val remove = body.strings("delete").orEmpty().filter { chat.members[it]?.isActive == true }
            if (remove.any { it != user.uid } && !member.isAdmin) throw forbidden("Only the admin may remove participants")
            add.forEach { uid -> backend.users[uid] ?: throw notFound("User") }
            if (add.isNotEmpty()) {
                add.forEach { uid -> chat.members.getOrPut(uid) { Member(uid) }.apply { isActive = true; hidden = false } }
                // A direct chat that gains a third member becomes a group; a collaboration keeps its primary users.
                if (chat.type == "direct" && chat.members.values.count { it.isActive } > 2) chat.type = "collegial"
                backend.addMessage(chat, user, obj("type" to "chat-event", "content" to obj("type" to "users-joining", "users" to add, "userUid" to user.uid)), null)
            }
            if (remove.isNotEmpty()) {
                backend.addMessage(chat, user, obj("type" to "chat-event", "content" to obj("type" to "users-leaving", "users" to remove, "userUid" to user.uid)), null)
                remove.forEach { uid -> chat.members[uid]?.apply { isActive = false; isAdmin = false } }
                if (chat.members.values.none { it.isActive && it.isAdmin }) chat.members.values.firstOrNull { it.isActive }?.isAdmin = true
            }
            obj("chats" to listOf(chatJson(chat)))
        }
    }

    // ---- the chat server --------------------------------------------------------------------------

    private fun chatServerRoutes() {
        post("chat/messages", Auth.CHAT) {
            val result = body.objects("chats").map { item ->
                val id = item.str("id") ?: throw badRequest("Chat id is required", "id_required")
                val (chat, _) = memberChat(id, mustBeActive = false)
                val visible = chat.messages.filter { backend.visibleTo(it, user.uid) }
                val lastN = item.int("lastN")
                val from = item.int("fromPosition")
                val limit = item.int("limit")
                val page = when {
                    lastN != null -> visible.takeLast(lastN)
                    from != null -> visible.filter { it.int("position")!! >= from }.let { if (limit != null) it.take(limit) else it }
                    else -> visible.let { if (limit != null) it.takeLast(limit) else it }
                }
                obj("id" to id, "msgs" to page)
            }
            obj("chats" to result)
        }
        get("chat/{chatId}/messages/{messageId}", Auth.CHAT) {
            val (chat, _) = memberChat(param("chatId"), mustBeActive = false)
            val found = chat.messages.firstOrNull { it.objOrNull("message")?.str("msgId") == param("messageId") && backend.visibleTo(it, user.uid) }
                ?: throw notFound("Message")
            val message = found.objOrNull("message")!!
            val content = message.objOrNull("content")
            val text = content?.str("text")
            if (query("translate") != "true" || content == null || text == null) return@get found
            // No translation service stands in here: a text already in the reader's language is
            // its own translation, any other gets a translation error.
            val language = user.profile.str("language") ?: "en"
            val written = content.str("language") ?: backend.users[found.str("userUid")]?.profile?.str("language") ?: "en"
            val translated = if (written.substringBefore('-') == language.substringBefore('-')) {
                content.with("translations" to listOf(obj("language" to language, "text" to text)))
            } else {
                content.with("translationError" to "Translation is not available")
            }
            found.with("message" to message.with("content" to translated))
        }
        post("chat/{chatId}/ack", Auth.CHAT) {
            val (chat, member) = memberChat(param("chatId"), mustBeActive = false)
            backend.acknowledge(chat, member, body.int("readPosition") ?: throw badRequest("readPosition is required", "position_required"))
            null
        }
        post("chat/{chatId}/admin", Auth.CHAT) {
            if (backend.chatServerDown) throw ApiException(503, "The chat server is unavailable", "unavailable")
            val (chat, member) = memberChat(param("chatId"))
            if (!member.isAdmin) throw forbidden("Only the admin may hand over the chat")
            val next = chat.members[body.str("adminUid")]?.takeIf { it.isActive } ?: throw notFound("Participant")
            member.isAdmin = false
            next.isAdmin = true
            backend.addMessage(chat, user, obj("type" to "chat-event", "content" to obj("type" to "chat-admin-changed", "adminUid" to next.uid, "userUid" to user.uid)), null)
            null
        }
        get("chat/{chatId}/twiliocall", Auth.CHAT) {
            val (chat, _) = memberChat(param("chatId"))
            backend.callRoomJson(backend.callRoomFor(chat, user), user)
        }
        post("chat/{chatId}/twiliocall/invite", Auth.CHAT) {
            val (chat, _) = memberChat(param("chatId"))
            backend.inviteToCall(chat, user)
            null
        }
        post("chat/{chatId}/twiliocall/accept", Auth.CHAT) {
            val (chat, _) = memberChat(param("chatId"))
            backend.acceptCall(chat, user)
            null
        }
        post("chat/{chatId}/twiliocall/end", Auth.CHAT) {
            val (chat, _) = memberChat(param("chatId"))
            val reason = body.str("reason")
            if (reason !in listOf("ended", "declined", "missed")) throw badRequest("Unknown reason", "invalid_reason")
            backend.endCall(chat, user, reason!!)
            null
        }
        post("twilio/{chatId}/clients/errors", Auth.CHAT) {
            val (chat, _) = memberChat(param("chatId"), mustBeActive = false)
            (chat.call ?: chat.endedCalls.lastOrNull())?.errors?.add(body.with("userUid" to user.uid))
            null
        }
        post("twilio/{chatId}/clients", Auth.CHAT) {
            val (chat, _) = memberChat(param("chatId"), mustBeActive = false)
            (chat.call ?: chat.endedCalls.lastOrNull())?.stats?.add(body.with("userUid" to user.uid))
            null
        }
        get("document/{id}", Auth.CHAT) {
            val doc = readableDocument(user, param("id"))
            obj("doc" to documentJson(doc), "url" to "${backend.chatUrl}document/${doc.uid}/content")
        }
        get("document/{id}/content", Auth.CHAT) {
            val doc = readableDocument(user, param("id"))
            bytes(doc.bytes, doc.contentType)
        }
        post("chat/{chatId}", Auth.CHAT) {
            if (backend.chatServerDown) throw ApiException(503, "The chat server is unavailable", "unavailable")
            val (chat, _) = memberChat(param("chatId"))
            val item = body
            val type = item.str("type")
            if (type !in listOf("msg", "call-status", "chat-event")) throw badRequest("Unknown message type", "invalid_message")
            val content = item.objOrNull("content") ?: throw badRequest("Message content is required", "invalid_message")
            content.strings("docIds")?.forEach { readableDocument(user, it) }
            val destination = query("destinationType")
            if (destination == "colleagues" && !user.isPractitioner) throw forbidden("Only practitioners may write to colleagues")
            backend.addMessage(chat, user, item, destination)
        }
    }

    // ---- practitioners ------------------------------------------------------------------------------

    private fun practitionerRoutes() {
        get("carousel", Auth.NONE) {
            val area = query("areaCode")
            val state = area?.let { a -> backend.seed.objects("states").firstOrNull { it.str("code").equals(a, true) || it.str("name").equals(a, true) } }
            if (area != null && state == null) throw notFound("Area")
            val size = query("size")?.toIntOrNull() ?: 10
            val slots = backend.users.values.filter { it.isPractitioner }
                // Without an area only the practitioners not licensed per state are featured.
                .filter { if (state == null) it.seed?.strings("states").isNullOrEmpty() else it.seed?.strings("states")?.contains(state.str("code")) == true }
                .sortedByDescending { it.profile.bool("available") == true }
                .take(size)
                .map { p ->
                    obj("uid" to p.uid, "firstName" to p.firstName, "lastName" to p.lastName, "title" to (p.profile.str("title") ?: ""),
                        "available" to p.profile.bool("available"), "biography" to (p.profile.objOrNull("biography") ?: obj()),
                        "specialties" to p.profile.strings("specialties").orEmpty().map { id -> obj("uid" to id, "name" to specialtyName(id)) },
                        "prettyName" to p.prettyName, "location" to (p.profile.objOrNull("location") ?: obj()),
                        "photoVersion" to (p.profile.int("photoVersion") ?: 0), "pricingModel" to p.profile.objOrNull("pricingModel"),
                        "responseTime" to p.profile.objOrNull("responseTime"), "isTriage" to (p.seed?.bool("isTriage") ?: false), "isNew" to (p.seed?.bool("isNew") ?: false))
                }
            obj("carousel" to slots)
        }
        get("practitioners/opensearch.v3", Auth.NONE) {
            fun String?.has(part: String?) = part.isNullOrBlank() || (this ?: "").contains(part.trim(), ignoreCase = true)
            val lat = query("lat")?.toDoubleOrNull()
            val lng = query("lng")?.toDoubleOrNull()
            val q = query("q")
            val found = backend.users.values.filter { it.isPractitioner }.filter { p ->
                p.firstName.has(query("firstname")) && p.lastName.has(query("lastname")) &&
                    (query("registrationId").isNullOrBlank() || p.profile.str("npiNumber") == query("registrationId")) &&
                    (query("type").isNullOrBlank() || p.seed?.str("providerType") == query("type")) &&
                    (q.isNullOrBlank() || q.trim().split(Regex("\\s+")).all { word ->
                        p.prettyName.has(word) || p.profile.strings("specialties").orEmpty().any { specialtyName(it).has(word) } ||
                            p.profile.objOrNull("location")?.let { it.str("city").has(word) || it.str("state").has(word) || it.str("postalCode").has(word) } == true
                    })
            }.let { list ->
                if (lat == null || lng == null) list else list.sortedBy { p ->
                    val point = p.profile.objOrNull("location")?.str("geopoint")?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }
                    if (point == null || point.size != 2) Double.MAX_VALUE else (point[0] - lat) * (point[0] - lat) + (point[1] - lng) * (point[1] - lng)
                }
            }
            val from = query("from")?.toIntOrNull() ?: 0
            val size = query("size")?.toIntOrNull() ?: 20
            obj("results" to found.drop(from).take(size).map { p ->
                val specialty = p.profile.strings("specialties")?.firstOrNull()
                obj("firstName" to p.firstName, "lastName" to p.lastName, "npi" to p.profile.str("npiNumber"), "prettyName" to p.prettyName,
                    "specialtyName" to specialtyName(specialty), "gender" to p.profile["gender"], "location" to p.profile.objOrNull("location"),
                    "srcId" to "medici:${p.uid}", "specialtyId" to specialty, "name" to p.prettyName, "practitionerId" to p.uid)
            })
        }
        get("practitioners/{id}", Auth.NONE) {
            practitionerJson(backend.users[param("id")]?.takeIf { it.isPractitioner } ?: throw notFound("Practitioner"))
        }
        get("specialties/{id}", Auth.NONE) {
            backend.seed.objects("specialties").firstOrNull { it.str("uid") == param("id") } ?: throw notFound("Specialty")
        }
    }

    // ---- payment methods ----------------------------------------------------------------------------

    private fun paymentRoutes() {
        get("patients/current/paymentMethods") { JsonArray(user.paymentMethods.values.toList()) }
        post("patients/current/paymentMethods") {
            val provider = body.str("provider") ?: throw badRequest("Provider is required", "provider_required")
            val token = body.str("stripeToken") ?: body.str("token")
            val bank = body.objOrNull("bankAccount")
            val card = token?.let { backend.cardsByToken[it] }
            if (card?.str("threeDSecure") == "pending") throw ApiException(402, "The card was not approved by its bank", "three_d_secure_required")
            val method = when {
                token == null && bank == null -> throw badRequest("A card token or bank account is required", "token_required")
                token != null && (token.startsWith("btok_") || (bank != null && card == null)) -> obj("bankAccount" to obj(
                    "id" to bank?.str("id"), "bankName" to bank?.str("bankName"),
                    "last4" to (bank?.str("last4") ?: bank?.str("accountNumber")?.takeLast(4)), "accountHolderName" to bank?.str("accountHolderName")))
                token == null -> obj("bankAccount" to bank!!.with("accountNumber" to null,
                    "last4" to (bank.str("last4") ?: bank.str("accountNumber")?.takeLast(4))))
                card != null -> obj("card" to card.with("threeDSecure" to null))
                token.startsWith("tok_") -> obj("card" to obj("brand" to "Unknown", "expMonth" to 12, "expYear" to LocalDate.now().year + 3))
                else -> throw badRequest("This card token is not valid", "invalid_token")
            }
            val uid = backend.newId("pm")
            val favorite = body.bool("favorite") == true || user.paymentMethods.isEmpty()
            if (favorite) user.paymentMethods.replaceAll { _, m -> m.with("favorite" to false) }
            val payment = obj("uid" to uid, "token" to token, "provider" to provider, "favorite" to favorite).merge(method)
            user.paymentMethods[uid] = payment
            payment
        }
        post("patients/current/paymentMethods/{id}") {
            val payment = user.paymentMethods[param("id")] ?: throw notFound("Payment method")
            if (body.bool("favorite") == true) user.paymentMethods.replaceAll { _, m -> m.with("favorite" to false) }
            user.paymentMethods[param("id")] = payment.with("favorite" to (body.bool("favorite") ?: payment.bool("favorite")))
            user.paymentMethods.getValue(param("id"))
        }
        delete("patients/current/paymentMethods/{id}") {
            val removed = user.paymentMethods.remove(param("id")) ?: throw notFound("Payment method")
            if (removed.bool("favorite") == true) user.paymentMethods.entries.firstOrNull()?.let { it.setValue(it.value.with("favorite" to true)) }
            null
        }
        post("patients/current/repeatDeclinedPayments") {
            val declined = backend.consultations.values.filter { it.patientId == user.uid && it.paymentStatus == "ppa-payment-refused" }
            if (declined.isNotEmpty()) throw ApiException(402, "The payment was declined again", "payment_declined")
            null
        }
        post("pay/tokenize", Auth.NONE) {
            val number = body.str("number")?.filter { it.isDigit() }.orEmpty()
            val month = body.int("expMonth") ?: 0
            val year = body.int("expYear") ?: 0
            val expired = month !in 1..12 || java.time.YearMonth.of(year.coerceAtLeast(1), month.coerceIn(1, 12)).isBefore(java.time.YearMonth.now())
            if (!luhn(number) || expired || body.str("cvv")?.length !in 3..4) {
                throw badRequest("The card details are not valid", "invalid_card", mapOf("number" to "The card details are not valid"))
            }
            val token = "ptok_" + backend.newToken().take(24)
            val secure = number in backend.threeDSecureCards
            backend.cardsByToken[token] = obj("brand" to cardBrand(number), "last4" to number.takeLast(4), "expMonth" to month, "expYear" to year,
                "threeDSecure" to if (secure) "pending" else null)
            // For a card listed in threeDSecureCards, the redirect built below carries a PaReq
            // that is only the base64 of the last four digits and the expiry. 3-D Secure 1 defines
            // PaReq as a compressed XML request. Nothing here reads it back, since pay/acs finds
            // the card by MD alone.
            if (!secure) return@post obj("status" to "accept", "token" to token, "test" to body.bool("test"))
            // The bank's page (ACS) takes the card holder's approval, then posts it to TermUrl.
            obj("status" to "redirect", "token" to token, "test" to body.bool("test"), "redirectUrl" to "${backend.apiUrl}pay/acs",
                "redirectParams" to obj("MD" to token, "PaReq" to java.util.Base64.getEncoder().encodeToString("${number.takeLast(4)}|$month/$year".toByteArray()),
                    "TermUrl" to "${backend.apiUrl}pay/3ds/complete"))
        }
        // Stands in for the card's bank (the ACS): its page asks the card holder to approve the card.
        post("pay/acs", Auth.NONE) {
            val md = form("MD") ?: throw badRequest("MD is required", "md_required")
            val card = backend.cardsByToken[md]?.takeIf { it.str("threeDSecure") == "pending" } ?: throw notFound("Card")
            val term = form("TermUrl") ?: throw badRequest("TermUrl is required", "term_url_required")
            // The bank's page here approves the card with one button press and asks the card
            // holder for no password or code. The PaRes it posts on is whatever
            // threeDSecureApproval gives for the token, where 3-D Secure 1 carries a signed XML
            // response from the bank.
            val page = """<html><body><h1>Approve your card</h1><p>Card ending in ${card.str("last4")}</p>""" +
                """<form method="post" action="$term"><input type="hidden" name="MD" value="$md">""" +
                """<input type="hidden" name="PaRes" value="${backend.threeDSecureApproval(md)}"><button type="submit">Approve</button></form></body></html>"""
            bytes(page.toByteArray(), "text/html; charset=utf-8")
        }
        // The bank's approval reaches the payment processor, which sends the browser on to the app's result page.
        post("pay/3ds/complete", Auth.NONE) {
            val md = form("MD") ?: throw badRequest("MD is required", "md_required")
            val card = backend.cardsByToken[md]?.takeIf { it.str("threeDSecure") == "pending" } ?: throw notFound("Card")
            if (form("PaRes") != backend.threeDSecureApproval(md)) throw badRequest("The card was not approved", "three_d_secure_failed")
            backend.cardsByToken[md] = card.with("threeDSecure" to "approved")
            MockResponse().setResponseCode(302).setHeader("Location", "${backend.apiUrl}pay/$md/redirect-result")
        }
        get("pay/{id}/redirect-result", Auth.NONE) { bytes("<html><body>Done</body></html>".toByteArray(), "text/html; charset=utf-8") }
    }

    // ---- consultations -----------------------------------------------------------------------------

    private fun consultationRoutes() {
        post("consultations") {
            if (!user.isPractitioner) throw forbidden("Only practitioners open consultations")
            val chat = backend.chats[body.str("chatId")] ?: throw notFound("Chat")
            val patient = backend.users[body.str("patientId")]?.takeIf { chat.members[it.uid]?.isActive == true } ?: throw notFound("Patient")
            consultationJson(backend.createConsultation(chat, patient, user))
        }
        get("consultations/with") {
            val offset = query("offset")?.toIntOrNull() ?: 0
            val limit = query("limit")?.toIntOrNull() ?: 20
            val ended = query("ended")?.toBooleanStrictOrNull()
            JsonArray(backend.consultations.values.filter {
                it.patientId == query("patientId") && it.practitionerId == query("practitionerId") &&
                    (it.patientId == user.uid || it.practitionerId == user.uid) && (ended == null || (it.ended != null) == ended)
            }.sortedByDescending { it.createdAt }.drop(offset).take(limit).map(::consultationJson))
        }
        get("consultations") {
            val toDate = query("toDate")?.let { runCatching { Instant.parse(it) }.getOrNull() } ?: Instant.now()
            val limit = query("limit")?.toIntOrNull() ?: 20
            val ended = query("ended")?.toBooleanStrictOrNull()
            JsonArray(backend.consultations.values.filter {
                (it.patientId == user.uid || it.practitionerId == user.uid) && !it.createdAt.isAfter(toDate) &&
                    (ended == null || (it.ended != null) == ended)
            }.sortedByDescending { it.createdAt }.take(limit).map(::consultationJson))
        }
        get("consultations/{id}") { consultationJson(ownConsultation(param("id"))) }
        get("consultations/{id}/summary") {
            val c = ownConsultation(param("id"))
            obj("export" to obj("url" to backend.signedUrl("consultations/${c.uid}/export/summary"), "consultationUid" to c.uid, "type" to "summary"))
        }
        get("consultations/{id}/invoice") {
            val c = ownConsultation(param("id"))
            if (c.paymentStatus != "ppa-payment-accepted" && c.paymentStatus != "ppa-paid-with-free-credits") {
                throw ApiException(409, "This consultation is not paid", "consultation_not_paid")
            }
            obj("export" to obj("url" to backend.signedUrl("consultations/${c.uid}/export/invoice"), "consultationUid" to c.uid, "type" to "invoice"))
        }
        get("consultations/{id}/export/{type}", Auth.NONE) {
            if (!signed()) throw forbidden("This link is not valid or has expired", "invalid_signature")
            val c = backend.consultations[param("id")] ?: throw notFound("Consultation")
            val patient = backend.user(c.patientId)
            val practitioner = backend.user(c.practitionerId)
            val text = buildString {
                appendLine("Consultation ${c.uid} (${param("type")})")
                appendLine("Patient: ${patient.prettyName}")
                appendLine("Practitioner: ${practitioner.prettyName}")
                appendLine("Started: ${c.createdAt}")
                c.ended?.let { appendLine("Ended: $it") }
                appendLine("Payment: ${c.paymentStatus}")
                c.price?.let { appendLine("Price: ${it.int("amount")} ${it.str("currency")}") }
                c.notes.forEach { appendLine("Note: ${it.str("content")}") }
            }
            bytes(pdf(text.lines().filter { it.isNotEmpty() }), "application/pdf")
        }
        get("consultations/{id}/notes") { obj("notes" to ownConsultation(param("id")).notes.toList()) }
        post("consultations/{id}/end") {
            val c = ownConsultation(param("id"))
            if (c.practitionerId != user.uid) throw forbidden("Only the practitioner ends a consultation")
            if (c.ended != null) throw ApiException(422, "This consultation has already ended", "consultation_ended")
            backend.endConsultation(c)
            c.cptCode = body.str("cptCode")
            c.icd10Code = body.str("icd10Code")
            body.str("note")?.let { c.notes += obj("uid" to backend.newId("note"), "content" to it) }
            null
        }
        post("consultations/{id}/review") {
            val c = ownConsultation(param("id"))
            if (c.patientId != user.uid) throw forbidden("Only the patient reviews a consultation")
            val stars = body.int("stars")
            if (stars == null || stars !in 1..5) throw badRequest("Rate from 1 to 5 stars", "invalid_fields", mapOf("stars" to "Rate from 1 to 5 stars"))
            if (c.review != null) throw ApiException(409, "This consultation was already reviewed", "already_reviewed")
            c.review = body
            message("Thank you for your review", "review_saved")
        }
        post("consultations/{id}/dosespotWindowStatus") {
            ownConsultation(param("id"))
            message("OK", "ok")
        }
    }

    // ---- documents ----------------------------------------------------------------------------------

    private fun documentRoutes() {
        get("documents") { JsonArray(backend.documents.values.filter { it.ownerId == user.uid }.map(::documentJson)) }
        post("documents") {
            val type = if (query("type") == "e-prescription") "e_prescription" else null
            val doc = storeUpload(type ?: if (parts.firstOrNull()?.contentType?.startsWith("video/") == true) "video" else "document")
            backend.documents[doc.uid] = doc
            JsonArray(listOf(documentJson(doc)))
        }
        get("documents/{id}") { documentJson(readableDocument(user, param("id"))) }
        get("documents/{id}/original", Auth.NONE) {
            if (!signed()) throw forbidden("This link is not valid or has expired", "invalid_signature")
            val doc = backend.documents[param("id")] ?: throw notFound("Document")
            bytes(doc.bytes, doc.contentType)
        }
        get("documents/{id}/content") {
            val doc = readableDocument(user, param("id"))
            bytes(doc.bytes, doc.contentType)
        }
        get("documents/{id}/thumb") {
            bytes(thumbnail(readableDocument(user, param("id")), query("w")?.toIntOrNull()), "image/png")
        }
        delete("documents/{id}") {
            val doc = backend.documents[param("id")] ?: throw notFound("Document")
            if (doc.ownerId != user.uid) throw forbidden("Not your document")
            backend.documents.remove(doc.uid)
            null
        }
    }

    // ---- reference data -----------------------------------------------------------------------------

    private fun otherRoutes() {
        get("countries", Auth.NONE) {
            val activeOnly = query("activeOnly") == "true"
            obj("countries" to backend.seed.objects("countries").filter { !activeOnly || it.bool("isActive") == true })
        }
        get("tools/locationByIp", Auth.NONE) { backend.locationByIp ?: throw notFound("Location") }
        get("pharmacies/search") {
            val zip = query("zip")?.trim().orEmpty()
            val name = query("name")?.trim()
            JsonArray(backend.seed.objects("pharmacies").filter {
                (zip.isEmpty() || it.str("zipCode")?.startsWith(zip) == true) &&
                    (name.isNullOrEmpty() || it.str("storeName")?.contains(name, true) == true)
            })
        }
        get("insurance/plans", Auth.NONE) { obj("plans" to backend.seed.objects("insurancePlans")) }
        get("insurance/icd10/search") {
            val q = query("q")?.trim().orEmpty()
            val size = query("size")?.toIntOrNull() ?: 20
            obj("icd10" to backend.seed.objects("icd10").filter {
                it.str("code")!!.startsWith(q, true) || it.str("description")!!.contains(q, true)
            }.take(size).map { it.with("useCount" to 0) })
        }
    }
}
