// Stand-in for the app's backend REST server: sign-in, sign-up, password, account, support, banners and bug reports.
// Not the real service.
package standin.backend

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal fun StandInBackend.authRoutes() {
    val ok = { jo("status" to "ok") }

    route("POST", "auth/login/operator", open = true) {
        val a = store.account(body.str("login"))
        val operator = body.str("operator_short_name")
        if (a == null || a.str("password") != body.str("password") || (operator != null && operator != a.str("operator_short_name")))
            throw badRequest("Неверный логин или пароль", 1001)
        body.str("id_device")?.let { a.put("id_device", it) }
        store.userJson(a, store.issueToken(a))
    }

    // Exchanges a token for a new one (body {"token": old} -> {"token": new}); HeaderInterceptor calls it on code 6.
    route("POST", "auth/refresh/token", open = true) { jo("new_token" to store.refresh(body.str("token"))) }

    route("PUT", "auth/refresh/id_device") {
        account.put("id_device", header("id_device") ?: throw badRequest("Не передан id_device"))
        ok()
    }

    route("DELETE", "auth/logout") {
        store.dropToken(header("token"))
        jo("clear" to "1")
    }

    route("POST", "auth/register/phone", open = true) {
        val phone = store.norm(body.str("phone"))
        if (phone.length !in 10..15 || !phone.all(Char::isDigit)) throw badRequest("Неверный номер телефона")
        if ((body.str("password") ?: "").length < 4) throw badRequest("Пароль должен быть не короче 4 символов")
        if (store.account(phone) != null) throw badRequest("Пользователь с таким номером уже зарегистрирован", 20)
        jo("code" to 0, "message" to "Код отправлен по СМС", "lifetime" to store.sendCode("reg:$phone", body))
    }

    route("POST", "auth/register/phone/confirm", open = true) {
        val phone = store.norm(body.str("phone"))
        val sent = store.checkCode("reg:$phone", body.str("confirmation_code"))
        if (store.account(phone) != null) throw badRequest("Пользователь с таким номером уже зарегистрирован", 20)
        val a = jo(
            "id_account" to store.newId(), "login" to phone, "password" to sent.str("password"), "email" to sent.str("email"),
            "operator_short_name" to (sent.str("operator_short_name") ?: store.seed.str("default_operator")),
            "register_dt" to store.dateTime.format(Date()), "town_name" to sent.str("town_name"), "guid_town" to sent.str("guid_town"),
            "balance" to 0, "is_test_account" to false,
        )
        store.accounts += a
        store.userJson(a, store.issueToken(a))
    }

    route("POST", "auth/password/recover", open = true) {
        val a = store.account(body.str("login")) ?: throw badRequest("Пользователь не найден", 14)
        jo("code" to 0, "message" to "Код отправлен по СМС", "lifetime" to store.sendCode("rec:" + store.norm(a.str("login")), body))
    }

    route("POST", "auth/password/recover/confirm", open = true) {
        val a = store.account(body.str("login")) ?: throw badRequest("Пользователь не найден", 14)
        val password = body.str("password") ?: ""
        if (password.length !in 4..200) throw badRequest("Пароль должен быть от 4 до 200 символов")
        store.checkCode("rec:" + store.norm(a.str("login")), body.str("confirmation_code"))
        a.put("password", password)
        store.userJson(a, store.issueToken(a))
    }

    route("POST", "auth/password/change") {
        if (body.str("old_password") != account.str("password")) throw badRequest("Неверный текущий пароль", 1)
        val password = body.str("new_password") ?: ""
        if (password.length !in 4..200) throw badRequest("Пароль должен быть от 4 до 200 символов")
        account.put("password", password)
        ok()
    }

    route("GET", "fias/cities", open = true) { store.seed.arr("cities") }

    // ---- account ----

    route("GET", "account") { store.userJson(account, header("token")) }

    route("GET", "account/offer", open = true) { jo("offer_url" to store.operator(header("operator_short_name")).str("offer_url")) }

    route("GET", "account/bill-pay/available") { jo("available" to (account.flag("bill_pay_available") ?: false)) }

    // Backend switcher: {"name": "base url"}; "{base}" in the seed is this server's own URL, "{port}" its port.
    route("GET", "account/backend-urls") {
        val port = baseUrl.substringAfterLast(':').trim('/')
        JsonObject().apply {
            store.seed.getAsJsonObject("backend_urls").entrySet().forEach { (k, v) ->
                addProperty(k, v.asString.replace("{base}", baseUrl).replace("{port}", port))
            }
        }
    }

    route("GET", "account/external-access-tokens") { account.arr("external_tokens") }

    route("PUT", "account/external-access-tokens/{id}") {
        val t = account.arr("external_tokens").objs().firstOrNull { it.int("id_token") == id("id") } ?: throw notFound("Токен не найден")
        t.put("token", store.newSecret())
    }

    route("GET", "banners") { store.seed.arr("banners").objs().map { b -> b.deepCopy().apply { if (str("url")?.contains("://") == false) put("url", store.baseUrl + str("url")) } } }

    // ---- feedback ----

    route("GET", "feedback/support-contacts", open = true) { store.operator(header("operator_short_name")).getAsJsonObject("support") }

    route("POST", "feedback/order", open = true) {
        if (body.str("phone").isNullOrBlank()) throw badRequest("Укажите телефон")
        store.orders += body
        ok()
    }

    route("POST", "feedback/bill-details") {
        listOf("org_inn", "rasch_schet", "bank_bik", "name", "email").forEach {
            if (body.str(it).isNullOrBlank()) throw badRequest("Заполните реквизиты полностью")
        }
        store.requisites += body.deepCopy().put("login", login)
        ok()
    }

    // Bitrix lead: the fields come in the query (FIELDS[...]).
    route("POST", "crm.lead.add.json", open = true) {
        if (query["FIELDS[PHONE][0][VALUE]"].isNullOrBlank()) throw badRequest("Не указан телефон")
        store.leads += jo(*query.map { it.key to it.value }.toTypedArray())
        jo("result" to store.leads.size)
    }

    // Bug report: multipart form (text fields and the log file), at "report" or the kuzbass path.
    val report: Call.() -> Any? = {
        val parts = multipart(this)
        if (parts.isEmpty()) throw badRequest("Пустой отчёт")
        store.bugReports += parts
        ok()
    }
    route("POST", "report", open = true, handler = report)
    route("POST", "api/v1/vc2/kuzbass-ticket/report", open = true, handler = report)
}

/** Text fields of a multipart/form-data body; a file part is kept as "name" -> "file:<filename>:<size>". */
internal fun multipart(call: Call): Map<String, String> {
    val type = call.header("Content-Type") ?: return emptyMap()
    val boundary = type.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return emptyMap()
    val raw = call.ex.requestBody.readBytes().toString(Charsets.ISO_8859_1)
    return raw.split("--$boundary").mapNotNull { part ->
        val head = part.substringBefore("\r\n\r\n", "")
        val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        val value = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
        name to if (file != null) "file:$file:${value.length}" else String(value.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
    }.toMap()
}

internal val webDate = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US)
