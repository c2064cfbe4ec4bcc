package info.zalvirex.app_common.presentation

import android.content.Context
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import info.zalvirex.app_common.app.CommonApp
import info.zalvirex.app_common.domain.common.rest.retrofit.RestClient
import info.zalvirex.app_common.domain.repositories.auth.AuthRepository
import info.zalvirex.app_common.domain.repositories.auth.rest.AuthRestApi
import info.zalvirex.app_common.domain.repositories.billing.rest.BillingRestApi
import info.zalvirex.app_common.domain.repositories.cameras.rest.CameraRestApi
import info.zalvirex.app_common.domain.repositories.events.rest.EventsRestApi
import info.zalvirex.app_common.domain.repositories.group.rest.GroupRestApi
import info.zalvirex.app_common.domain.repositories.user.rest.UserRestApi
import info.zalvirex.app_common.statistics.AttrsGenerator
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_common.statistics.StatService
import info.zalvirex.app_data.AppConfiguration
import info.zalvirex.app_data.repositories.BillingRepository
import info.zalvirex.app_data.repositories.CameraRepository
import info.zalvirex.app_data.repositories.EventsRepository
import info.zalvirex.app_data.repositories.GroupRepository
import info.zalvirex.app_data.repositories.UserRepository
import info.zalvirex.app_data.repositories.realm.storages.UserLocalStorageRealm
import info.zalvirex.app_data.storages.PreferencesStorage
import info.zalvirex.app_domain.auth.SignInRequestParams
import info.zalvirex.app_domain.user.IUserRepository
import java.io.Closeable
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import moxy.MvpView
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import standin.backend.StandInBackend

/**
 * Test application for the presentation tests: it is CommonApp.instance (whose resources the
 * presenters read), statistics go nowhere, and fragments are injected by [inject].
 */
class PresentationTestApp : CommonApp() {
    /**
     * Read each time androidInjector() injects, so a test can swap it at any point before
     * injection; the default does nothing.
     */
    var inject: (Any) -> Unit = {}

    /**
     * super.onCreate is not called, so no Dagger graph is built, and statistics get a service
     * whose user repository only answers with defaults.
     */
    override fun onCreate() {
        instance = this
        StatHelper.initialize(statisticService)
    }

    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { inject(it) }
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = AndroidInjector { }
    override fun getAppId(): String = packageName
    override fun getVersionName(): String = "test"
    override fun contextApp(): DaggerApplication = this
    /**
     * Each call builds a new StatService whose user repository is a proxy that returns null, false
     * or zero for everything.
     */
    override fun getStatisticService(): StatService =
        StatService(AttrsGenerator(packageName, proxyOf(IUserRepository::class.java) { _, _ -> null }))
    override fun isDebug(): Boolean = true
}

/**
 * Implements any interface by passing each call's method name and arguments to handler. A null
 * from handler becomes the zero value of a primitive return type, e.g. false for a boolean method,
 * so a handler may return null throughout. equals, hashCode and toString use identity and the
 * type's simple name, and never reach the handler.
 */
@Suppress("UNCHECKED_CAST")
fun <T> proxyOf(type: Class<T>, handler: (String, List<Any?>) -> Any?): T =
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, m, args ->
        when (m.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            "toString" -> type.simpleName
            else -> handler(m.name, args?.toList() ?: emptyList()) ?: defaultOf(m.returnType)
        }
    } as T

/**
 * Only int, long, boolean, float and double get zero values; every other type, including short,
 * byte and char, maps to null.
 */
private fun defaultOf(type: Class<*>): Any? = when (type) {
    java.lang.Boolean.TYPE -> false
    Integer.TYPE -> 0
    java.lang.Long.TYPE -> 0L
    java.lang.Float.TYPE -> 0f
    java.lang.Double.TYPE -> 0.0
    else -> null
}

/** A Moxy view that records every command it receives. */
class ViewRecorder<V : MvpView>(type: Class<V>) {
    /**
     * A copy-on-write list, so commands recorded from other threads can arrive while a test
     * iterates it.
     */
    val calls = CopyOnWriteArrayList<Pair<String, List<Any?>>>()
    /**
     * Every command is recorded and answered with null, which proxyOf turns into a default.
     */
    val view: V = proxyOf(type) { name, args -> calls += name to args; null }

    fun args(name: String): List<List<Any?>> = calls.filter { it.first == name }.map { it.second }
    fun last(name: String): List<Any?>? = args(name).lastOrNull()
    fun count(name: String): Int = args(name).size
    /**
     * The first argument of each toast command, in the order received.
     */
    fun toasts(): List<Any?> = args("toast").map { it[0] }
    fun clear() = calls.clear()
}

/**
 * Reified so the view's class can be taken from the type argument alone.
 */
inline fun <reified V : MvpView> recorder() = ViewRecorder(V::class.java)

/** Runs the main looper until [done] holds (network replies arrive on other threads). */
fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
    // Wall-clock deadline. Each round runs due main-looper tasks, checks done, then sleeps 10 ms
    // so other threads can deliver.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // Checked after done, so a condition met in the last round still passes.
        if (System.currentTimeMillis() > end) throw AssertionError("not reached within $timeoutMs ms")
        Thread.sleep(10)
    }
}

/** Like [waitUntil], but also moves the main looper's clock on, for delays and retries. */
fun pumpUntil(timeoutMs: Long = 10000, stepMs: Long = 100, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Looper time advances stepMs per round while the deadline uses real time, so delayed
        // tasks come due much faster than in real time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(stepMs))
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("not reached within $timeoutMs ms")
        Thread.sleep(10)
    }
}

/** Runs what is queued on the main looper now. */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/**
 * The app_data repositories over the real app_common REST classes, talking to the stand-in
 * backend with the app's Gson; the token header is added once signed in, as HeaderInterceptor does.
 */
class StandIn(context: Context) : Closeable {
    // Started on the shared seed as soon as StandIn is built; close() stops it.
    val backend = StandInBackend("stubs/standin/backend/seed.json", 0).apply { start() }
    // Null until signIn, so requests carry no token header before then.
    var token: String? = null

    // Same setup as the app's Gson: Booleans are written as 1 or 0, a JSON null reads as false,
    // and any number but 1 reads as false.
    val gson: Gson = GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd HH:mm:ss")
        .registerTypeAdapter(Boolean::class.java, object : TypeAdapter<Boolean>() {
            override fun write(out: JsonWriter, value: Boolean?) { out.value(if (value == true) 1L else 0L) }
            override fun read(reader: JsonReader): Boolean =
                if (reader.peek() == JsonToken.NULL) { reader.nextNull(); false } else reader.nextInt() == 1
        }).create()

    // The interceptor reads token on every request, so setting it after the client is built still
    // takes effect.
    val restClient = RestClient(
        OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { token?.let { header("token", it) } }.build())
        }.build(), gson, backend.baseUrl
    )
    val storage = PreferencesStorage(context, "standin-test")
    val userLocalStorage = UserLocalStorageRealm()
    val cameras = CameraRepository(CameraRestApi(restClient), storage)
    val billing = BillingRepository(BillingRestApi(restClient), storage)
    // The operator domain matches the short name that signIn sends.
    val users = UserRepository(userLocalStorage, UserRestApi(restClient), storage, AppConfiguration(true, "vcflkuzbass", false))
    val groups = GroupRepository(GroupRestApi(restClient))
    val events = EventsRepository(EventsRestApi(restClient))
    // Uses the same user storage and preferences instances as the repositories above.
    val auth = AuthRepository(AuthRestApi(restClient), userLocalStorage, storage)

    /** Signs in the seed account (79001234567, master of cameras 1 and 2). */
    fun signIn(login: String = "+7 900 123-45-67", password: String = "qwerty1") = apply {
        // Blocks the test thread until the suspend sign-in returns the user from the backend.
        val user = runBlocking {
            AuthRestApi(restClient).signInWithOperator(SignInRequestParams(login, password, operatorShortName = "vcflkuzbass"))
        }
        // The user is stored locally, and its token is added to every later request.
        userLocalStorage.updateUser(user)
        token = user.token
    }

    override fun close() {
        backend.stop()
        // The stored user is deleted after the backend stops, so the next StandIn starts signed
        // out.
        userLocalStorage.deleteUserAndAllData()
    }
}
