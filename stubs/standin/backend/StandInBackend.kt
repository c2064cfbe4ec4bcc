// Stand-in for the app's backend REST server: a plain local server (JDK HttpServer on loopback + Gson)
// that keeps accounts, cameras, groups, events, billing etc. in memory, seeded from seed.json.
// Not the real service; it answers the app's endpoints from its own state, for running and testing the app here.
package standin.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** An error answer: HTTP [status] and the body {"code", "error"} that the app reads as BaseResponse. */
class ApiError(val status: Int, val code: Int, message: String) : RuntimeException(message)

fun badRequest(message: String, code: Int = 400) = ApiError(400, code, message)
fun notFound(message: String = "Не найдено") = ApiError(404, 404, message)
fun forbidden(message: String = "Недостаточно прав") = ApiError(403, 403, message)

/** A plain HTML page or a redirect (the payment page), instead of JSON. */
class Html(val text: String)
class Redirect(val location: String)

/** One request: path parameters, query, headers, JSON body and, on authorized routes, the caller's account. */
class Call(val ex: HttpExchange, val params: Map<String, String>, val store: Store) {
    val query: Map<String, String> = form(ex.requestURI.rawQuery)
    val text: String by lazy { ex.requestBody.readBytes().toString(Charsets.UTF_8) }
    val json: JsonElement by lazy {
        if (text.isBlank()) JsonObject() else try { JsonParser.parseString(text) } catch (e: Exception) {
            throw badRequest("Неверный формат запроса")
        }
    }
    val body: JsonObject get() = json as? JsonObject ?: throw badRequest("Неверный формат запроса")
    lateinit var account: JsonObject
    val login: String get() = account.str("login")!!

    fun header(name: String): String? = ex.requestHeaders.getFirst(name)
    fun id(name: String): Int = params[name]?.toIntOrNull() ?: throw notFound()
}

class StandInBackend(seedPath: String, port: Int = 0) {
    private class Route(val method: String, val parts: List<String>, val open: Boolean, val handler: Call.() -> Any?)

    // No executor is set, so requests are handled one at a time on the server thread and the state needs no locks.
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes = ArrayList<Route>()
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    /** "METHOD path" of every request received, in order, with the error's code and message if it failed. */
    val requests = java.util.concurrent.CopyOnWriteArrayList<String>()

    /** Base URL of the bound server, ending with "/", to hand to Retrofit. */
    val baseUrl: String = "http://127.0.0.1:${server.address.port}/"
    val store = Store(File(seedPath), baseUrl)

    init {
        server.createContext("/") { handle(it) }
        authRoutes()
        cameraRoutes()
        groupAndEventRoutes()
        billingRoutes()
        menuRoutes()
    }

    fun start() = server.start()

    fun stop() = server.stop(0)

    /** Adds a route; "{name}" matches one path segment. Routes need the "token" header unless [open]. */
    internal fun route(method: String, pattern: String, open: Boolean = false, handler: Call.() -> Any?) {
        routes += Route(method, pattern.split('/'), open, handler)
    }

    private fun handle(ex: HttpExchange) {
        var status = 200
        val out: Any? = try {
            val path = ex.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
            val byPath = routes.filter { r -> r.parts.size == path.size && r.parts.indices.all { r.parts[it].startsWith("{") || r.parts[it] == path[it] } }
            val route = byPath.firstOrNull { it.method == ex.requestMethod }
                ?: throw if (byPath.isEmpty()) notFound("Нет такого метода: ${path.joinToString("/")}") else ApiError(405, 405, "Метод не поддерживается")
            val params = route.parts.indices.filter { route.parts[it].startsWith("{") }.associate { route.parts[it].trim('{', '}') to path[it] }
            val call = Call(ex, params, store)
            if (!route.open) call.account = store.authorize(call.header("token"))
            route.handler(call)
        } catch (e: ApiError) {
            status = e.status
            jo("code" to e.code, "error" to e.message)
        } catch (e: Exception) {
            status = 500
            jo("code" to 500, "error" to (e.message ?: e.toString()))
        }
        requests += "${ex.requestMethod} ${ex.requestURI.rawPath.trim('/')}" + if (status == 200) "" else " -> $out"
        if (out is Redirect) {
            ex.responseHeaders.add("Location", out.location)
            ex.sendResponseHeaders(302, -1)
            ex.close()
            return
        }
        val bytes = if (out is ByteArray) out else (if (out is Html) out.text else gson.toJson(out ?: JsonObject())).toByteArray()
        ex.responseHeaders.add("Content-Type", if (out is ByteArray) "image/png" else if (out is Html) "text/html; charset=utf-8" else "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}

/** Runs the stand-in alone: args = seed path (default stubs/standin/backend/seed.json), port (default 8080). */
fun main(args: Array<String>) {
    val backend = StandInBackend(args.getOrElse(0) { "stubs/standin/backend/seed.json" }, args.getOrNull(1)?.toInt() ?: 8080)
    backend.start()
    println("Stand-in backend at ${backend.baseUrl}")
}

// ---- small JSON helpers ----

/** Builds a JSON object; Booleans become 1/0 as the app's Gson reads them, nulls are left out. */
fun jo(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply { pairs.forEach { (k, v) -> put(k, v) } }

fun JsonObject.put(key: String, value: Any?): JsonObject {
    if (value != null) add(key, toJson(value))
    return this
}

fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is Boolean -> JsonPrimitive(if (v) 1 else 0)
    is Number -> JsonPrimitive(v)
    is Iterable<*> -> JsonArray().apply { v.forEach { add(toJson(it)) } }
    else -> JsonPrimitive(v.toString())
}

fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

fun JsonObject.int(key: String): Int? = str(key)?.toDoubleOrNull()?.toInt()

fun JsonObject.num(key: String): Double? = str(key)?.toDoubleOrNull()

/** A flag sent either way the app sends them: 1/0, true/false or "1"/"0". */
fun JsonObject.flag(key: String): Boolean? = get(key)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive?.let {
    if (it.isBoolean) it.asBoolean else if (it.isNumber) it.asDouble == 1.0 else it.asString == "1" || it.asString == "true"
}

fun JsonObject.arr(key: String): JsonArray = get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray().also { add(key, it) }

fun JsonArray.objs(): MutableList<JsonObject> = mapTo(ArrayList()) { it.asJsonObject }

fun JsonObject.copy(vararg drop: String): JsonObject = deepCopy().apply { drop.forEach { remove(it) } }

fun form(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
}
