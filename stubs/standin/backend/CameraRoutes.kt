// Stand-in for the app's backend REST server: cameras, their settings, notifications, configuration, PTZ,
// time lines and ordered archive records. Not the real service.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Base64
import java.util.Date

internal fun StandInBackend.cameraRoutes() {
    val ok = { jo("status" to "ok") }
    val key = { c: Cam, call: Call -> "${c.id}|${store.norm(call.login)}" }

    route("GET", "cameras") { store.visibleCams(login).map { store.camJson(it, login) } }

    route("GET", "cameras/installation-locations") { store.seed.arr("installation_locations") }

    route("GET", "cameras/configuration/parameter-groups") { store.seed.arr("parameter_groups") }

    // A new signature of this stream (the main stream's "signature" or the sub stream's "sub_signature").
    route("GET", "cameras/refreshsignature") {
        val name = query["stream_name"]
        val c = store.visibleCams(login).firstOrNull { it.j.str("main_stream_name") == name || it.j.str("sub_stream_name") == name }
            ?: throw notFound("Поток не найден")
        val field = if (c.j.str("sub_stream_name") == name) "sub_signature" else "signature"
        c.j.put(field, store.newSecret().take(12))
        jo("signature" to c.j.str(field))
    }

    // The preview picture of a camera or an event that names it: a 1×1 grey PNG stands for each.
    val preview = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNwjUoBAAHrAQSR4MrVAAAAAElFTkSuQmCC")
    route("GET", "previews/{file}", open = true) {
        val url = "${baseUrl}previews/${params["file"]}"
        if (store.cameras.none { it.j.str("path_preview") == url } && store.events.none { it.str("preview_path") == url }) throw notFound()
        preview
    }

    // Adds a camera by serial number: the serial must be a known device that nobody has added yet.
    route("POST", "cameras") {
        val serial = body.str("serial_number")?.trim()
        if (serial.isNullOrEmpty()) throw badRequest("Введите серийный номер")
        val device = store.devices.firstOrNull { it.str("serial_number").equals(serial, ignoreCase = true) }
            ?: throw notFound("Камера с серийным номером $serial не найдена")
        store.cameras.firstOrNull { it.j.str("serial_number").equals(serial, ignoreCase = true) }?.let {
            throw badRequest(if (store.isOwner(it, login)) "Эта камера уже добавлена" else "Камера уже привязана к другому аккаунту")
        }
        val id = store.newId()
        val j = device.copy("ap_name", "id_tariff_start").put("id_camera", id).put("serial_number", serial)
            .put("short_name", body.str("short_name") ?: "Камера ${store.visibleCams(login).size + 1}")
            .put("status", 2).put("timezone", body.int("timezone") ?: 7).put("id_location", 0)
        store.fillStreams(j)
        val start = store.tariff(device.int("id_tariff_start"))
        val c = Cam(j, login)
        c.billing.put("id_camera_vc", id).put("id_tariff", start?.int("id") ?: 0).put("next_service_status", 0)
            .put("real_status", if (start != null) 1 else 2).put("trial_days", start?.int("test_days") ?: 0)
            .put("pos", store.cameras.count { store.isOwner(it, login) } + 1).put("date_start_period", store.dateTime.format(Date()))
        store.cameras += c
        store.camJson(c, login)
    }

    route("GET", "cameras/{id}") { store.camJson(store.cam(this), login) }

    // Connection of a just added camera: 1 (connecting) for the first polls, then 2 and the camera is on.
    route("GET", "cameras/{id}/acs_status") {
        val c = store.ownCam(this)
        c.acsPolls++
        if (c.acsPolls <= store.acsPollsUntilConnected) jo("status" to 1) else {
            if (c.j.int("status") == 2) c.j.put("status", 1)
            jo("status" to 2)
        }
    }

    route("PUT", "cameras/{id}/short_name") {
        val c = store.cam(this)
        if (store.access(c, login)!!.flag("is_access_rename") != true) throw forbidden("Нет прав на переименование")
        val name = body.str("short_name")?.trim()
        if (name.isNullOrEmpty()) throw badRequest("Название не может быть пустым")
        c.j.put("short_name", name)
        store.camJson(c, login)
    }

    route("PUT", "cameras/{id}/address") {
        val c = store.ownCam(this)
        c.j.put("address", body.str("address")?.trim() ?: throw badRequest("Не указан адрес"))
        store.camJson(c, login)
    }

    route("PUT", "cameras/{id}/id_location") {
        val c = store.ownCam(this)
        val locations = store.seed.arr("installation_locations").objs()
        val all = locations + locations.flatMap { it.arr("location_types").objs() }
        val id = body.int("id_location")
        if (all.none { it.int("id_location") == id }) throw badRequest("Неизвестное место установки")
        c.j.put("id_location", id)
        store.camJson(c, login)
    }

    route("PUT", "cameras/{id}/timezone") {
        val c = store.ownCam(this)
        val tz = body.int("timezone")
        if (tz == null || tz !in -12..14) throw badRequest("Неверный часовой пояс")
        c.j.put("timezone", tz)
        store.camJson(c, login)
    }

    route("PUT", "cameras/{id}/pay-type") {
        val c = store.ownCam(this)
        c.payType = body.str("pay_type")?.takeIf { it == "card" || it == "bill" } ?: throw badRequest("Неверный способ оплаты")
        store.camJson(c, login)
    }

    route("PUT", "cameras/{id}/acs/reset") {
        val c = store.ownCam(this)
        if (c.j.flag("is_wifi") != true || c.j.flag("is_onvif") == true) throw badRequest("Перезагрузка этой камеры недоступна")
        c.reboots++
        ok()
    }

    route("GET", "cameras/{id}/defaults/wifi") {
        val c = store.ownCam(this)
        val device = store.devices.firstOrNull { it.str("serial_number") == c.j.str("serial_number") }
        jo("ap_name" to (device?.str("ap_name") ?: "CAM-${c.j.str("serial_number")?.takeLast(4)}"))
    }

    // PTZ: by camera id (ONVIF) or, on the PTZ host path, by serial number.
    fun move(call: Call, c: Cam): Any {
        if (c.j.flag("is_ptz_camera") != true) throw badRequest("Камера не поворотная")
        if (store.access(c, call.login)!!.flag("is_access_ptz") != true) throw forbidden("Нет прав на управление камерой")
        val direction = call.body.str("direction")
        if (direction !in listOf("left", "right", "up", "down", "center")) throw badRequest("Неизвестное направление")
        c.lastMove = direction
        return JsonObject()
    }
    route("PUT", "cameras/{id}/move") { move(this, store.cam(this)) }
    route("PUT", "control/move") {
        val serial = body.str("serial_number")
        move(this, store.visibleCams(login).firstOrNull { it.j.str("serial_number") == serial } ?: throw notFound("Камера не найдена"))
    }

    // ---- time lines (seconds) ----

    route("GET", "cameras/{id}/timelines/archive") {
        val c = store.cam(this)
        val days = if (store.access(c, login)!!.flag("is_access_archive") == true) store.archiveDays(c) else 0
        val now = System.currentTimeMillis() / 1000
        val items = if (days > 0) listOf(jo("start" to now - days * 86_400L, "duration" to days * 86_400L, "stream" to dvrPlaylist(c))) else emptyList()
        jo("timelines" to items)
    }

    // Motion segments are the camera's motion events between the "from" and "to" headers.
    route("GET", "cameras/{id}/timelines/motion") {
        val c = store.cam(this)
        val from = header("from")?.toLongOrNull() ?: 0
        val to = header("to")?.toLongOrNull() ?: Long.MAX_VALUE
        jo("motions" to store.events.filter { it.str("id_camera") == c.id && it.int("id_event_type") == 1 }.mapNotNull { e ->
            val start = store.dateTime.parse(e.str("start_date")).time / 1000
            if (start in from..to) jo("start" to start, "duration" to (e.int("duration") ?: 0), "stream" to dvrPlaylist(c), "type" to -1) else null
        })
    }

    // ---- notifications (each user has own settings per camera) ----

    val notifyDefaults = store.seed.getAsJsonObject("notify_defaults")
    route("GET", "notifications/{id}/settings") { store.notify.getOrPut(key(store.cam(this), this)) { notifyDefaults.deepCopy() } }

    route("PUT", "notifications/{id}/settings") {
        val s = store.notify.getOrPut(key(store.cam(this), this)) { notifyDefaults.deepCopy() }
        notifyDefaults.keySet().forEach { k -> body.flag(k)?.let { s.put(k, it) } }
        JsonObject()
    }

    route("GET", "notifications/{id}/schedule") {
        jo("data" to store.schedules.getOrPut(key(store.cam(this), this)) { defaultSchedule() })
    }

    route("PUT", "notifications/{id}/schedule") {
        val c = store.cam(this)
        val days = body.arr("data")
        val weekdays = listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")
        days.objs().forEach { d ->
            if (d.str("weekday") !in weekdays) throw badRequest("Неизвестный день недели")
            d.arr("intervals").objs().forEach {
                val start = it.str("start_time") ?: ""
                val end = it.str("end_time") ?: ""
                if (!start.matches(Regex("\\d\\d:\\d\\d")) || !end.matches(Regex("\\d\\d:\\d\\d")) || end < start)
                    throw badRequest("Неверный интервал расписания")
            }
        }
        store.schedules[key(c, this)] = days
        JsonObject()
    }

    // The bell: {"enabled": "1"|"0"}; it cannot be turned on while the owner has notifications off.
    route("GET", "notifications/{id}/silenced") { jo("enabled" to (store.silenced[key(store.cam(this), this)] ?: "1")) }

    route("PUT", "notifications/{id}/silenced") {
        val c = store.cam(this)
        val on = body.flag("enabled") ?: throw badRequest("Не указано значение")
        val ownerSettings = store.notify["${c.id}|${store.norm(c.owner)}"]
        if (on && !store.isOwner(c, login) && ownerSettings?.flag("enabled") == false) throw badRequest("Владелец камеры отключил уведомления")
        store.silenced[key(c, this)] = if (on) "1" else "0"
        JsonObject()
    }

    // ---- configuration (parameter groups per camera model; the camera keeps changed values) ----

    fun template(call: Call, c: Cam): JsonArray {
        val group = store.seed.arr("parameter_groups").objs().firstOrNull { it.int("id") == call.id("group") }
            ?: throw notFound("Группа параметров не найдена")
        if (group.arr("model_ids").none { it.asString == c.j.str("id_model") }) throw notFound("Группа параметров недоступна для этой камеры")
        return store.seed.getAsJsonObject("configuration").get(call.params["group"])?.asJsonArray?.deepCopy() ?: JsonArray()
    }
    fun params(subgroups: JsonArray) = subgroups.objs().flatMap { it.arr("parameters").objs() }
    fun current(c: Cam, subgroups: JsonArray) = subgroups.also {
        params(it).forEach { p -> c.config[p.int("parameter_id")]?.let { v -> p.put("current_value", v) } }
    }

    route("GET", "cameras/{id}/configuration/{group}") { val c = store.ownCam(this); current(c, template(this, c)) }

    route("PUT", "cameras/{id}/configuration/{group}") {
        val c = store.ownCam(this)
        val known = params(template(this, c)).associateBy { it.int("parameter_id") }
        val values = (json as? JsonArray ?: throw badRequest("Неверный формат запроса")).objs()
        values.forEach { v ->
            val p = known[v.int("id_parameter")] ?: throw badRequest("Неизвестный параметр ${v.str("id_parameter")}")
            val value = v.str("value") ?: ""
            val valid = when {
                p.has("enum") -> p.arr("enum").objs().any { it.str("value") == value }
                p.has("range") -> value.toFloatOrNull()?.let { it >= p.getAsJsonObject("range").num("min_value")!! && it <= p.getAsJsonObject("range").num("max_value")!! } == true
                p.has("switch") -> value == p.getAsJsonObject("switch").str("active_value") || value == p.getAsJsonObject("switch").str("disabled_value")
                else -> true
            }
            if (!valid) throw badRequest("Недопустимое значение параметра «${p.str("parameter_name")}»")
        }
        values.forEach { c.config[it.int("id_parameter")!!] = it.str("value")!! }
        JsonObject()
    }

    route("DELETE", "cameras/{id}/configuration/{group}") {
        val c = store.ownCam(this)
        val t = template(this, c)
        params(t).forEach { c.config.remove(it.int("parameter_id")) }
        t
    }

    // ---- ordered archive records ----

    // Orders a record of the archive stream between dt_start and dt_end ("dd.MM.yyyy HH:mm").
    route("POST", "download/stream/{stream}") {
        val c = store.visibleCams(login).firstOrNull { it.j.str("stream_arc_hls_hd_id") == params["stream"] } ?: throw notFound("Поток не найден")
        val a = store.access(c, login)!!
        if (store.archiveDays(c) == 0 || a.flag("is_access_archive") != true || a.flag("is_access_sound") != true) throw forbidden("Скачивание архива недоступно")
        val start = body.str("dt_start")?.let { runCatching { webDate.parse(it) }.getOrNull() } ?: throw badRequest("Неверное начало периода")
        val end = body.str("dt_end")?.let { runCatching { webDate.parse(it) }.getOrNull() } ?: throw badRequest("Неверный конец периода")
        if (!end.after(start)) throw badRequest("Конец периода должен быть позже начала")
        if (start.time < System.currentTimeMillis() - store.archiveDays(c) * 86_400_000L) throw badRequest("Начало периода вне архива")
        newRecord(c, login, start, ((end.time - start.time) / 1000).toInt())
    }

    // Each listing moves the account's records a step on: 0 (queued) -> 1 (preparing) -> 2 (ready, with its URL).
    route("GET", "downloads") {
        store.downloads.filter { store.norm(it.str("login")) == store.norm(login) }.map { r ->
            advance(r)
            r.copy("login")
        }
    }
}

/** A segment's stream is the DVR playlist URL of the camera's main stream (the player builds its range from it). */
private fun StandInBackend.dvrPlaylist(c: Cam) = "${baseUrl}hls/${c.j.str("main_stream_name")}/playlist.m3u8"

private fun defaultSchedule() = JsonArray().apply {
    listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")
        .forEach { add(jo("weekday" to it, "intervals" to JsonArray(), "disabled" to 0)) }
}

internal fun StandInBackend.newRecord(c: Cam, login: String, start: Date, seconds: Int): JsonObject {
    val r = jo(
        "id_download" to store.newId(), "id_camera" to c.id.toLong(), "camera_name" to c.j.str("short_name"),
        "dt_start_mobile" to store.dateTime.format(start), "duration_mobile" to seconds, "filesize" to 0, "status" to 0,
        "preview_path" to c.j.str("path_preview"), "login" to login,
    )
    store.downloads += r
    return r.copy("login")
}

internal fun StandInBackend.advance(r: JsonObject) {
    when (r.int("status")) {
        0 -> r.put("status", 1)
        1 -> r.put("status", 2).put("url", "${baseUrl}files/record_${r.str("id_download")}.mp4")
            .put("filesize", ((r.int("duration_mobile") ?: 0) + 19) / 20) // in MB, as the app shows it
    }
}
