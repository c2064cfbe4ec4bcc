// Stand-in for the app's backend REST server: balance, tariffs, camera billing, cards, payments (with a plain
// payment page), checks and GL addresses. Not the real service.
package standin.backend

import com.google.gson.JsonObject
import java.net.URLEncoder
import java.util.Calendar
import java.util.Date

internal fun StandInBackend.billingRoutes() {
    fun Call.balance() = account.num("balance") ?: 0.0
    fun Call.cards() = account.arr("cards").objs()
    fun Call.card() = cards().firstOrNull { it.int("id_binding") == id("card") } ?: throw notFound("Карта не найдена")
    fun Call.payment() = account.arr("payments").objs().firstOrNull { it.str("id_pay") == params["pay"] } ?: throw notFound("Платёж не найден")
    fun own(call: Call) = store.cameras.filter { store.isOwner(it, call.login) }.sortedBy { it.billing.int("pos") ?: 0 }

    route("GET", "billing/tariffs") { store.tariffs }

    route("GET", "billing/tariffs/start/description") {
        val serial = query["serial_number"]
        val device = store.devices.firstOrNull { it.str("serial_number").equals(serial, ignoreCase = true) } ?: throw notFound("Камера не найдена")
        jo("description" to (store.tariff(device.int("id_tariff_start"))?.str("abon_description") ?: ""))
    }

    route("GET", "billing/tariffs/{id}") { store.tariff(id("id")) ?: throw notFound("Тариф не найден") }

    // Balance and what next month costs: the monthly fee of every camera with auto-renewal on.
    route("GET", "billing/balance") {
        val next = own(this).filter { it.billing.int("next_service_status") == 1 }.mapNotNull { c ->
            store.tariff(c.billing.int("id_tariff"))?.let { t ->
                jo("id_camera_vc" to c.billing.str("id_camera_vc"), "id_tariff" to t.str("id"), "tariff_name" to t.str("name"),
                    "ab_plata" to t.int("ab_plata"), "full_ab_plata" to t.int("full_ab_plata"), "money" to t.str("ab_plata"),
                    "archive_period_name" to t.str("archive_period_name"))
            }
        }
        val sum = next.sumOf { it.int("ab_plata") ?: 0 }
        jo("balance" to balance(), "recomm_pay" to maxOf(0.0, sum - balance()), "next_month_pay" to next)
    }

    route("GET", "billing/cameras") { own(this).map { store.camBillingJson(it) } }

    route("PUT", "billing/cameras/priority") {
        val ids = body.arr("ids").map { it.asString }
        own(this).forEach { c -> ids.indexOf(c.billing.str("id_camera_vc")).takeIf { it >= 0 }?.let { c.billing.put("pos", it + 1) } }
        JsonObject()
    }

    // The remaining fee of a tariff for this month from the given date (yyyy-MM-dd), in proportion to the days left.
    fun remain(call: Call, tariffId: Int?, date: String?): Double {
        val t = store.tariff(tariffId) ?: throw notFound("Тариф не найден")
        val cal = Calendar.getInstance().apply { time = date?.let { runCatching { store.day.parse(it) }.getOrNull() } ?: Date() }
        val days = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val left = days - cal.get(Calendar.DAY_OF_MONTH) + 1
        return Math.round((t.int("ab_plata") ?: 0) * left * 100.0 / days) / 100.0
    }

    route("POST", "billing/cameras/remain_pay") {
        val c = store.billingCam(this, body.str("id_camera_vc"))
        val tariffId = body.int("id_tariff") ?: c.billing.int("id_tariff")
        jo("result" to "1", "message" to "", "remain_pay" to remain(this, tariffId, body.str("date")),
            "ab_plata" to (store.tariff(tariffId)?.int("ab_plata") ?: 0), "balance" to balance())
    }

    // Auto-renewal on/off; turning it on from today charges the rest of this month.
    route("PUT", "billing/cameras/{id}/status") {
        val c = store.billingCam(this, params["id"])
        val status = body.int("status") ?: throw badRequest("Не указан статус")
        val today = store.day.format(Date())
        if (status == 1 && body.str("date") == today && c.billing.int("real_status") != 1) {
            val sum = remain(this, c.billing.int("id_tariff"), today)
            if (balance() < sum) return@route jo("result" to 0, "message" to "Недостаточно средств на балансе")
            store.addPayment(account, sum, "1")
            c.billing.put("real_status", 1).put("date_start_period", store.dateTime.format(Date()))
        }
        c.billing.put("next_service_status", status)
        jo("result" to 1, "message" to if (status == 1) "Автопродление включено" else "Автопродление выключено")
    }

    // Switching the tariff charges its monthly fee from the balance; without enough money remain_pay says how much is missing.
    route("PUT", "billing/cameras/{id}/tariff") {
        val c = store.billingCam(this, params["id"])
        val t = store.tariff(body.int("id_tariff")) ?: throw notFound("Тариф не найден")
        val fee = (t.int("ab_plata") ?: 0).toDouble()
        if (balance() < fee) return@route jo("result" to 0, "message" to "Недостаточно средств", "remain_pay" to (fee - balance()).toString())
        if (fee > 0) store.addPayment(account, fee, "1")
        val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, t.int("pay_days")?.takeIf { it > 0 } ?: 30) }.time
        c.billing.put("id_tariff", t.int("id")).put("real_status", 1).put("next_service_status", 1)
            .put("date_start_period", store.dateTime.format(Date())).put("date_end_period", store.dateTime.format(end))
        jo("result" to 1, "message" to "Тариф «${t.str("name")}» подключён", "remain_pay" to "0")
    }

    route("GET", "billing/cameras/{id}") { store.camBillingJson(store.billingCam(this, params["id"])) }

    // Removing a camera from billing removes it from the account.
    route("DELETE", "billing/cameras/{id}") {
        store.removeCam(store.billingCam(this, params["id"]))
        JsonObject()
    }

    // ---- cards ----

    route("GET", "billing/cards") { cards().sortedBy { it.int("position") ?: 0 } }

    route("DELETE", "billing/cards/{card}") {
        account.arr("cards").remove(card())
        JsonObject()
    }

    route("PUT", "billing/cards/{card}/auto_pay") {
        card().put("status", if (body.flag("status") == true) 1 else 0)
        JsonObject()
    }

    // ---- payments ----

    // With a saved card (id_binding) the money is taken at once (result 1); otherwise a payment page is opened (result 0, url).
    route("POST", "billing/pay") {
        val money = body.num("money") ?: 0.0
        if (money <= 0) throw badRequest("Сумма должна быть больше нуля")
        val binding = body.str("id_binding")
        if (binding != null) {
            if (cards().none { it.str("id_binding") == binding }) throw notFound("Карта не найдена")
            val p = store.addPayment(account, money, "2")
            return@route jo("result" to 1, "message" to "Оплата прошла успешно", "id_pay" to p.str("id_pay"))
        }
        val order = body.deepCopy().put("login", login).put("id_pay", store.newId().toString()).put("paid", false)
        store.payOrders[order.str("id_pay")!!] = order
        jo("result" to 0, "message" to "Перейдите к оплате", "id_pay" to order.str("id_pay"), "url" to "${baseUrl}pay/page?orderId=${order.str("id_pay")}")
    }

    // The payment page: "Оплатить" pays and saves the card, "Отмена" does not; both return to return_url?orderId=...
    route("GET", "pay/page", open = true) {
        val o = store.payOrders[query["orderId"]] ?: throw notFound("Заказ не найден")
        Html("""<!doctype html><html><head><meta charset="utf-8"><title>Оплата</title></head><body>
            <h3>Оплата ${o.str("money")} ₽</h3>
            <form method="post" action="confirm?orderId=${o.str("id_pay")}">
            <p><input name="card" value="4111111111111111" placeholder="Номер карты"></p>
            <p><button type="submit">Оплатить</button> <a href="cancel?orderId=${o.str("id_pay")}">Отмена</a></p>
            </form></body></html>""")
    }

    fun back(o: JsonObject) = Redirect((o.str("return_url") ?: baseUrl) + "?orderId=" + URLEncoder.encode(o.str("id_pay"), "UTF-8"))

    route("POST", "pay/confirm", open = true) {
        val o = store.payOrders[query["orderId"]] ?: throw notFound("Заказ не найден")
        val a = store.account(o.str("login"))!!
        if (o.flag("paid") != true) {
            o.put("paid", true)
            store.addPayment(a, o.num("money")!!, "2")
            val pan = form(text)["card"].orEmpty().filter(Char::isDigit).ifEmpty { "4111111111111111" }
            val expires = Calendar.getInstance().apply { add(Calendar.YEAR, 3) }.time
            if (a.arr("cards").objs().none { it.str("card_pan")?.takeLast(4) == pan.takeLast(4) })
                a.arr("cards").add(jo("id_binding" to store.newId(), "card_pan" to pan.take(6) + "******" + pan.takeLast(4),
                    "card_expiration" to store.day.format(expires) + "T00:00:00", "status" to (o.flag("is_autopay") == true || o.flag("autopay_agree") == true),
                    "position" to a.arr("cards").size() + 1))
        }
        back(o)
    }

    route("GET", "pay/cancel", open = true) { back(store.payOrders[query["orderId"]] ?: throw notFound("Заказ не найден")) }

    route("GET", "billing/pay/verification") {
        val o = store.payOrders[query["pay_code"]]?.takeIf { store.norm(it.str("login")) == store.norm(login) } ?: throw notFound("Платёж не найден")
        jo("result" to if (o.flag("paid") == true) "1" else "0", "message" to if (o.flag("paid") == true) "Оплачено" else "Не оплачено")
    }

    route("POST", "billing/pay/mobile") {
        val money = body.num("money") ?: 0.0
        if (money <= 0 || body.str("payment_token").isNullOrBlank()) throw badRequest("Неверные данные платежа")
        val p = store.addPayment(account, money, "2")
        jo("result" to "1", "message" to "Оплата прошла успешно", "payment_token" to p.str("id_pay"))
    }

    // Checks between from and to (yyyy-MM-dd, both days included), newest first.
    route("GET", "billing/payments/detail") {
        val from = query["from"] ?: ""
        val to = query["to"] ?: "9999"
        account.arr("payments").objs().filter { (it.str("d") ?: "").take(10) in from..to }.sortedByDescending { it.str("d") }
    }

    route("GET", "billing/payments/{pay}/check/email") {
        val p = payment()
        val email = query["email"] ?: ""
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) return@route jo("result" to 0, "message" to "Неверный адрес почты", "url" to "")
        store.sentChecks += jo("id_pay" to p.str("id_pay"), "email" to email)
        jo("result" to 1, "message" to "Чек отправлен на $email", "url" to "")
    }

    route("GET", "billing/payments/{pay}/check/url") { jo("result" to 1, "message" to "", "url" to "${baseUrl}checks/${payment().str("id_pay")}.pdf") }

    // ---- GL addresses: the subscriber addresses registered to the account's phone ----

    route("GET", "billing/addresses") { store.seed.arr("addresses").objs().filter { store.norm(it.str("phone")) == store.norm(login) }.map { it.copy("phone") } }

    route("PUT", "billing/account/binding") {
        val id = body.str("id_account_internet")
        val address = store.seed.arr("addresses").objs().firstOrNull { store.norm(it.str("phone")) == store.norm(login) && it.str("id_abon") == id }
            ?: throw badRequest("Адрес не найден")
        account.put("id_account_internet", address.str("id_abon"))
        JsonObject()
    }
}
