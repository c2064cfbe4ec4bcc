// Stand-in for the app's backend REST server: the in-memory state, seeded from seed.json. Not the real service.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/** A camera: its wire fields (as the app reads them) and what only the server keeps. */
class Cam(val j: JsonObject, var owner: String) {
    val id: String get() = j.str("id_camera")!!
    val billing: JsonObject = j.remove("billing")?.asJsonObject ?: JsonObject()
    val shares: MutableList<JsonObject> = (j.remove("shares")?.asJsonArray ?: JsonArray()).objs()
    val config = HashMap<Int, String>()
    var acsPolls = 0
    var payType = "card"
    var lastMove: String? = null
    var reboots = 0
}

class Store(seedFile: File, val baseUrl: String) {
    val seed: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject
    val smsCode = seed.str("sms_code")!!
    private val codeLifetime = seed.int("code_lifetime_sec") ?: 120
    private val tokenLifetime = seed.int("token_lifetime_sec") ?: 0
    val acsPollsUntilConnected = seed.int("acs_connect_polls") ?: 3
    val operators: JsonObject = seed.getAsJsonObject("operators")
    val accounts = seed.arr("accounts").objs()
    val devices = seed.arr("devices").objs()
    val tariffs = seed.arr("tariffs").objs()
    val cameras = seed.arr("cameras").objs().mapTo(ArrayList()) { Cam(it, it.remove("owner").asString).also { c -> fillStreams(c.j) } }
    val groups = seed.arr("groups").objs()
    val events = seed.arr("events").objs()
    val downloads = ArrayList<JsonObject>()
    val payOrders = HashMap<String, JsonObject>()

    /** Per camera and user ("camId|login"): notification settings, schedule and the bell (silenced). */
    val notify = HashMap<String, JsonObject>()
    val schedules = HashMap<String, JsonArray>()
    val silenced = HashMap<String, String>()
    val hiddenEvents = HashSet<String>()
    val eventDownloads = HashMap<String, JsonObject>()

    /** What was sent in: orders, Bitrix leads, bill requisites, bug reports, emailed checks. */
    val orders = ArrayList<JsonObject>()
    val leads = ArrayList<JsonObject>()
    val requisites = ArrayList<JsonObject>()
    val bugReports = ArrayList<Map<String, String>>()
    val sentChecks = ArrayList<JsonObject>()

    private class Token(val login: String, val issued: Long)
    private val tokens = HashMap<String, Token>()
    private class Pending(val code: String, val expires: Long, val data: JsonObject)
    private val pending = HashMap<String, Pending>()
    private var lastId = 10_000

    val dateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    init {
        // Seed events and payments give their time as minutes before the server started; "{base}" in a preview is this server.
        val now = System.currentTimeMillis()
        events.forEach { e ->
            e.str("preview_path")?.let { e.put("preview_path", it.replace("{base}", baseUrl)) }
            e.remove("minutes_ago")?.asLong?.let { e.put("start_date", dateTime.format(Date(now - it * 60_000))) }
            if (!e.has("created_at")) e.add("created_at", e.get("start_date"))
        }
        accounts.flatMap { it.arr("payments").objs() }.forEach { p ->
            p.remove("minutes_ago")?.asLong?.let { p.put("d", dateTime.format(Date(now - it * 60_000))) }
        }
    }

    fun newId() = ++lastId

    fun newSecret() = UUID.randomUUID().toString().replace("-", "")

    // ---- accounts and tokens ----

    /** Phones are compared by digits, other logins case-blind. */
    /** A phone login as its digits, a Russian 8-prefixed number as 7-prefixed (the app sends "8..."); other logins lower-cased. */
    fun norm(login: String?) = login.orEmpty().trim().let { if (it.matches(Regex("[+\\d ()-]+"))) it.filter(Char::isDigit) else it.lowercase() }
        .let { if (it.length == 11 && it.startsWith("8")) "7" + it.drop(1) else it }

    fun account(login: String?) = accounts.firstOrNull { norm(it.str("login")) == norm(login) && norm(login).isNotEmpty() }

    fun issueToken(account: JsonObject): String = newSecret().also { tokens[it] = Token(account.str("login")!!, System.currentTimeMillis()) }

    fun dropToken(token: String?) { tokens.remove(token) }

    /** The account of a token; codes 3 (no token), 4 (unknown token) and 6 (expired, refresh it) as HeaderInterceptor reads them. */
    fun authorize(token: String?): JsonObject {
        if (token.isNullOrBlank()) throw ApiError(401, 3, "Требуется авторизация")
        val t = tokens[token] ?: throw ApiError(401, 4, "Сессия завершена, войдите снова")
        if (tokenLifetime > 0 && System.currentTimeMillis() - t.issued > tokenLifetime * 1000L) throw ApiError(401, 6, "Срок действия токена истёк")
        return account(t.login) ?: throw ApiError(401, 2, "Аккаунт удалён")
    }

    /** Swaps a known token (expired or not) for a new one. */
    fun refresh(token: String?): String {
        val t = tokens.remove(token) ?: throw ApiError(401, 4, "Сессия завершена, войдите снова")
        return issueToken(account(t.login) ?: throw ApiError(401, 2, "Аккаунт удалён"))
    }

    fun tokenOf(login: String) = tokens.entries.lastOrNull { it.value.login == login }?.key

    fun userJson(a: JsonObject, token: String?) = jo(
        "login" to a.str("login"), "client_name" to a.str("client_name"), "register_dt" to a.str("register_dt"), "token" to token,
        "id_operator" to operator(a.str("operator_short_name")).int("id_operator"), "is_test_account" to (a.flag("is_test_account") ?: false),
        "offer_url" to operator(a.str("operator_short_name")).str("offer_url"), "email" to (a.str("email") ?: ""),
    )

    fun operator(name: String?): JsonObject = operators.getAsJsonObject(name ?: "") ?: operators.getAsJsonObject(seed.str("default_operator"))

    // ---- one-time SMS codes (sign-up, password recovery) ----

    fun sendCode(key: String, data: JsonObject): Int {
        pending[key] = Pending(smsCode, System.currentTimeMillis() + codeLifetime * 1000L, data)
        return codeLifetime
    }

    /** The data sent with the code, once the code matches; the code is used up. */
    fun checkCode(key: String, code: String?): JsonObject {
        val p = pending[key] ?: throw badRequest("Код не запрашивался", 15)
        if (System.currentTimeMillis() > p.expires) throw badRequest("Срок действия кода истёк", 15)
        if (p.code != code?.trim()) throw badRequest("Неверный код подтверждения", 15)
        pending.remove(key)
        return p.data
    }

    // ---- cameras ----

    private val fullAccess = jo(
        "is_access_archive" to true, "is_access_sound" to true, "is_access_rename" to true, "is_access_ptz" to true,
        "notify_by_push" to true, "notify_by_email" to true, "notify_by_telegram" to true,
    )

    /** What [login] may do with a camera: everything for the owner, else what a camera share or a shared group grants. */
    fun access(c: Cam, login: String): JsonObject? {
        if (norm(c.owner) == norm(login)) return fullAccess
        c.shares.firstOrNull { norm(it.str("login")) == norm(login) }?.let { return it }
        return groups.filter { g -> g.arr("cameras_ids").any { it.asString == c.id } }
            .flatMap { it.arr("shares").objs() }.firstOrNull { norm(it.str("login")) == norm(login) }
    }

    fun isOwner(c: Cam, login: String) = norm(c.owner) == norm(login)

    fun visibleCams(login: String) = cameras.filter { access(it, login) != null }

    fun cam(call: Call, id: String? = call.params["id"]): Cam =
        cameras.firstOrNull { it.id == id && access(it, call.login) != null } ?: throw notFound("Камера не найдена")

    fun ownCam(call: Call, id: String? = call.params["id"]): Cam = cam(call, id).also { if (!isOwner(it, call.login)) throw forbidden() }

    fun tariff(id: Int?) = tariffs.firstOrNull { it.int("id") == id }

    /** Days of archive the camera has now: its tariff's depth while the service is on. */
    fun archiveDays(c: Cam) = if (c.billing.int("real_status") == 1) tariff(c.billing.int("id_tariff"))?.int("archive_period_days") ?: 0 else 0

    /** The camera as the app reads it for [login]. */
    fun camJson(c: Cam, login: String): JsonObject {
        val a = access(c, login)!!
        val owner = isOwner(c, login)
        return c.j.deepCopy().put("is_master", owner).put("is_access_share", owner)
            .put("is_access_archive", a.flag("is_access_archive") ?: false).put("is_access_sound", a.flag("is_access_sound") ?: false)
            .put("is_access_rename", a.flag("is_access_rename") ?: false).put("archive_depth", archiveDays(c))
    }

    /** Stream names, ids and URLs of a camera follow from its id. */
    fun fillStreams(j: JsonObject) {
        val id = j.int("id_camera")!!
        val base = seed.str("stream_base") ?: "rtsp://127.0.0.1:8554/"
        val sign = j.str("signature") ?: newSecret().take(12)
        val subSign = j.str("sub_signature") ?: newSecret().take(12)
        j.put("main_stream_name", "cam${id}_main").put("sub_stream_name", "cam${id}_sub").put("signature", sign).put("sub_signature", subSign)
            .put("stream_live_rtsp_hd_id", id * 10 + 1).put("stream_live_rtsp_sd_id", id * 10 + 2).put("stream_arc_hls_hd_id", id * 10 + 3)
            .put("stream_live_rtsp_hd", "${base}cam${id}_main").put("stream_live_rtsp_sd", "${base}cam${id}_sub")
            .put("stream_arc_hls_hd", "${base}cam${id}_main/archive.m3u8").put("hls_archive", "${base}cam${id}_main/archive.m3u8")
            .put("path_preview", "${baseUrl}previews/cam$id.jpg")
    }

    fun camBillingJson(c: Cam): JsonObject {
        val b = c.billing
        val t = tariff(b.int("id_tariff"))
        return jo(
            "id_camera" to c.id.toInt(), "id_camera_vc" to b.int("id_camera_vc"), "short_name" to c.j.str("short_name"),
            "next_service_status" to (b.int("next_service_status") ?: 0), "real_status" to (b.int("real_status") ?: 0),
            "id_tariff" to (b.int("id_tariff") ?: 0), "tariff_name" to t?.str("name"), "description" to t?.get("description"),
            "ab_plata" to (t?.int("ab_plata") ?: 0), "archive_period_name" to t?.str("archive_period_name"),
            "archive_period_days" to (t?.int("archive_period_days") ?: 0), "test_days" to (t?.int("test_days") ?: 0),
            "trial_days" to b.int("trial_days"), "pos" to (b.int("pos") ?: 0),
            "date_start_period" to b.str("date_start_period"), "date_end_period" to b.str("date_end_period"),
        )
    }

    fun billingCam(call: Call, vcOrId: String?): Cam = cameras.firstOrNull { isOwner(it, call.login) && it.id == vcOrId }
        ?: cameras.firstOrNull { isOwner(it, call.login) && it.billing.str("id_camera_vc") == vcOrId }
        ?: throw notFound("Камера не найдена в биллинге")

    fun removeCam(c: Cam) {
        cameras.remove(c)
        groups.forEach { g -> g.arr("cameras_ids").removeAll { it.asString == c.id } }
    }

    /** A record of the account's payments (checks list) and the balance change. */
    fun addPayment(a: JsonObject, money: Double, type: String): JsonObject {
        a.put("balance", (a.num("balance") ?: 0.0) + if (type == "2") money else -money)
        return jo("id_pay" to newId().toString(), "d" to dateTime.format(Date()), "money" to money, "fullsumm" to money, "id_ptype" to type)
            .also { a.arr("payments").add(it) }
    }
}
