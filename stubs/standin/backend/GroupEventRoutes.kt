// Stand-in for the app's backend REST server: camera groups, camera and group shares, and events. Not the real service.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal fun StandInBackend.groupAndEventRoutes() {
    val ok = { jo("status" to "ok") }
    fun Call.shareOf(g: JsonObject) = g.arr("shares").objs().firstOrNull { store.norm(it.str("login")) == store.norm(login) }
    fun Call.group(): JsonObject = store.groups.firstOrNull { it.str("id_group") == params["id"] && (store.norm(it.str("owner")) == store.norm(login) || shareOf(it) != null) }
        ?: throw notFound("Группа не найдена")
    fun Call.ownGroup() = group().also { if (store.norm(it.str("owner")) != store.norm(login)) throw forbidden() }

    // Group "0" holds all the user's cameras; then the user's own groups and the groups shared with the user.
    route("GET", "groups") {
        val all = jo("id_group" to "0", "name" to "Все камеры", "is_master" to false, "cameras_count" to store.visibleCams(login).size)
        val list = store.groups.mapNotNull { g ->
            val own = store.norm(g.str("owner")) == store.norm(login)
            val share = shareOf(g)
            if (!own && share == null) null else jo(
                "id_group" to g.str("id_group"), "name" to g.str("name"), "is_master" to own,
                "cameras_count" to g.arr("cameras_ids").size(), "is_access_rename_group" to (own || share?.flag("is_access_rename_group") == true),
            )
        }
        jo("data" to listOf(all) + list)
    }

    route("POST", "groups") {
        val name = body.str("name")?.trim()
        if (name.isNullOrEmpty()) throw badRequest("Введите название группы")
        // cameras_ids is used only when it is a list of ids of the user's cameras.
        val ids = (body.get("cameras_ids") as? JsonArray)?.map { it.asString }?.filter { id -> store.visibleCams(login).any { it.id == id } }.orEmpty()
        val id = store.newId()
        store.groups += jo("id_group" to id.toString(), "name" to name, "owner" to login, "cameras_ids" to ids, "shares" to JsonArray())
        jo("id_group" to id)
    }

    route("PUT", "groups/{id}/name") {
        val g = group()
        if (store.norm(g.str("owner")) != store.norm(login) && shareOf(g)?.flag("is_access_rename_group") != true) throw forbidden("Нет прав на переименование")
        val name = body.str("name")?.trim()
        if (name.isNullOrEmpty()) throw badRequest("Введите название группы")
        g.put("name", name)
        ok()
    }

    route("DELETE", "groups/{id}") {
        store.groups.remove(ownGroup())
        ok()
    }

    route("GET", "groups/{id}/cameras") {
        val cams = if (params["id"] == "0") store.visibleCams(login)
        else group().arr("cameras_ids").mapNotNull { id -> store.cameras.firstOrNull { it.id == id.asString && store.access(it, login) != null } }
        cams.map { store.camJson(it, login) }
    }

    route("PUT", "groups/{id}/cameras") {
        val g = ownGroup()
        val ids = body.arr("cameras_ids").map { it.asString }
        ids.forEach { id -> if (store.visibleCams(login).none { it.id == id }) throw badRequest("Камера $id не найдена") }
        g.add("cameras_ids", toJson(ids.distinct()))
        ok()
    }

    // ---- shares: the same rules for a camera's and a group's shares ----

    fun shares(prefix: String, idKey: String, renameKey: String, owned: Call.() -> MutableList<JsonObject>, save: Call.(MutableList<JsonObject>) -> Unit) {
        val flags = listOf("is_access_archive", "is_access_sound", "is_access_ptz", renameKey, "notify_by_push", "notify_by_email", "notify_by_telegram")
        fun Call.share(list: List<JsonObject>) = list.firstOrNull { it.int(idKey) == id("share") } ?: throw notFound("Доступ не найден")

        route("GET", "$prefix/{id}/shares") { jo("data" to owned()) }
        route("POST", "$prefix/{id}/shares") {
            val list = owned()
            val who = store.account(body.str("login")) ?: throw badRequest("Пользователь ${body.str("login") ?: ""} не найден")
            if (store.norm(who.str("login")) == store.norm(login)) throw badRequest("Нельзя дать доступ самому себе")
            if (list.any { store.norm(it.str("login")) == store.norm(who.str("login")) }) throw badRequest("Доступ этому пользователю уже дан")
            val s = jo(idKey to store.newId(), "id_account" to who.int("id_account"), "login" to who.str("login"), "contact_name" to body.str("contact_name"))
            flags.forEach { s.put(it, body.flag(it) ?: false) }
            list += s
            save(list)
            s
        }
        route("PUT", "$prefix/{id}/shares/{share}") {
            val s = share(owned())
            flags.forEach { f -> body.flag(f)?.let { s.put(f, it) } }
            body.str("contact_name")?.let { s.put("contact_name", it) }
            s
        }
        route("DELETE", "$prefix/{id}/shares/{share}") {
            val list = owned()
            list.remove(share(list))
            save(list)
            ok()
        }
    }
    shares("cameras", "id_camera_share", "is_access_rename", { store.ownCam(this).shares }, { })
    shares("groups", "id_group_share", "is_access_rename_group", { ownGroup().arr("shares").objs() }, { ownGroup().add("shares", toJson(it)) })

    // ---- events ----

    fun Call.event(): JsonObject = store.events.firstOrNull { it.int("id_event") == id("id") && store.cameras.any { c -> c.id == it.str("id_camera") && store.access(c, login) != null } }
        ?: throw notFound("Событие не найдено")
    fun Call.hidden(e: JsonObject) = "${e.str("id_event")}|${store.norm(login)}" in store.hiddenEvents

    // Headers: id_camera (left out = all cameras), page (from 1), count, end_date (yyyy-MM-dd, the last day shown).
    route("GET", "events") {
        val camId = header("id_camera")?.takeIf { it != "0" }
        val page = header("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val count = header("count")?.toIntOrNull()?.coerceAtLeast(1) ?: 20
        val until = header("end_date")?.let { runCatching { store.day.parse(it).time + 86_400_000L }.getOrNull() } ?: Long.MAX_VALUE
        val cams = store.visibleCams(login).map { it.id }.toSet()
        val all = store.events.filter { e ->
            e.str("id_camera") in cams && (camId == null || e.str("id_camera") == camId) && !hidden(e) &&
                store.dateTime.parse(e.str("start_date")).time < until
        }.sortedByDescending { it.str("start_date") }
        val data = all.drop((page - 1) * count).take(count).map { it.deepCopy().put("is_hidden", 0) }
        jo("count" to count, "page" to page, "total" to all.size, "data" to data)
    }

    route("GET", "events/{id}/share") { jo("download_url" to "${baseUrl}share/event/${event().str("id_event")}") }

    // The first request orders a clip of the event (status 0, a record appears in downloads); later ones report its progress.
    route("GET", "events/{id}/download") {
        val e = event()
        val k = "${e.str("id_event")}|${store.norm(login)}"
        val r = store.eventDownloads[k]
        if (r == null) {
            val c = store.cameras.first { it.id == e.str("id_camera") }
            val id = newRecord(c, login, store.dateTime.parse(e.str("start_date")), e.int("duration") ?: 0).int("id_download")
            store.eventDownloads[k] = store.downloads.first { it.int("id_download") == id }
            jo("status" to 0)
        } else {
            advance(r)
            jo("status" to r.int("status"), "download_url" to r.str("url"))
        }
    }

    route("PUT", "events/{id}/hide") {
        store.hiddenEvents += "${event().str("id_event")}|${store.norm(login)}"
        jo("is_hidden" to 1)
    }
}
