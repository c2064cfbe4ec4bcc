package info.zalvirex.app_common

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
import info.zalvirex.app_common.domain.common.rest.RefreshTokenAPI
import info.zalvirex.app_common.domain.common.rest.retrofit.RestClient
import info.zalvirex.app_common.domain.repositories.HeaderInterceptor
import info.zalvirex.app_common.domain.repositories.feedback.rest.FeedBackRestApi
import info.zalvirex.app_common.domain.repositories.user.rest.UserRestApi
import info.zalvirex.app_common.presentation.routing.ILogoutRouter
import info.zalvirex.app_common.statistics.AttrsGenerator
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_common.statistics.StatService
import info.zalvirex.app_data.AppConfiguration
import info.zalvirex.app_data.repositories.FeedBackRepository
import info.zalvirex.app_data.repositories.UserRepository
import info.zalvirex.app_data.repositories.realm.storages.UserLocalStorageRealm
import info.zalvirex.app_data.storages.PreferencesStepStorage
import info.zalvirex.app_data.storages.PreferencesStorage
import info.zalvirex.app_domain.auth.AuthState
import info.zalvirex.app_domain.auth.ChangePassword
import info.zalvirex.app_domain.auth.City
import info.zalvirex.app_domain.auth.IAuthRepository
import info.zalvirex.app_domain.auth.SignInRequestParams
import info.zalvirex.app_domain.auth.SignUpRequestParams
import info.zalvirex.app_domain.user.User
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.StandInBackend

/**
 * Test application: publishes itself as CommonApp.instance (the X-package header and the presenters read it) and
 * gives StatHelper a service with no channels, without building the Dagger component.
 */
class KitApp : CommonApp() {
    override fun onCreate() {
        CommonApp.instance = this
        // The statistics attributes read the user through offlineUserRepository built on this
        // application. StatHelper is set up here directly because getStatisticService throws.
        StatHelper.initialize(StatService(AttrsGenerator(packageName, KitStack.offlineUserRepository(this))))
    }

    /**
     * An injector that injects nothing into whatever it is given.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = AndroidInjector<DaggerApplication> { }
    override fun getAppId() = "info.zalvirex.test"
    override fun getVersionName() = "1.0"
    override fun contextApp(): DaggerApplication = this
    /**
     * Any code reaching getStatisticService fails with UnsupportedOperationException; StatHelper
     * is fed from onCreate instead.
     */
    override fun getStatisticService(): StatService = throw UnsupportedOperationException()
    override fun isDebug() = true
}

/**
 * The app's network stack over the stand-in backend: HeaderInterceptor + RefreshTokenAPI + RestClient, the in-memory
 * user storage and preferences, as CommonNetModule wires them.
 */
class KitStack(tokenLifetimeSec: Int = 0) {
    /**
     * The backend starts as soon as the stack is built and must be stopped through stop().
     */
    val backend = StandInBackend(seed(tokenLifetimeSec), 0).apply { start() }
    /**
     * Clears any user left by an earlier test. It is declared above init, so it runs before the
     * interceptor is created over the same storage.
     */
    val users = UserLocalStorageRealm().apply { deleteUserAndAllData() }
    /**
     * Each logout message the interceptor routes is appended here, null included, so tests can
     * count how many sessions ended.
     */
    val logouts = mutableListOf<String?>()
    val interceptor: HeaderInterceptor
    val client: OkHttpClient
    val rest: RestClient
    val storage = PreferencesStorage(RuntimeEnvironment.getApplication(), "kit")

    init {
        // The interceptor caches the token in a static field: start every stack from the stored user.
        HeaderInterceptor::class.java.getDeclaredField("currentToken").apply { isAccessible = true }.set(null, null)
        // The refresh client is a plain OkHttpClient without the interceptor, so a token refresh
        // does not pass back through the interceptor that asked for it.
        interceptor = HeaderInterceptor(RefreshTokenAPI(OkHttpClient(), backend.baseUrl, gson), users,
            object : ILogoutRouter { override fun logout(logoutMessage: String?) { logouts += logoutMessage } }, gson)
        // Calls that Retrofit enqueues (Rx and suspend) run at once on the calling thread, so a test sees their result
        // after idling the main looper.
        client = OkHttpClient.Builder().dispatcher(Dispatcher(inline)).addInterceptor(interceptor).build()
        rest = RestClient(client, gson, backend.baseUrl)
    }

    /**
     * Only the domain varies between configurations, and it defaults to the seed operator.
     */
    fun config(domain: String = OPERATOR) = AppConfiguration(true, domain, false)

    /**
     * Each call builds a fresh UserRepository over the same user storage, REST client and
     * preferences, so repositories from one stack share their state.
     */
    fun userRepository(domain: String = OPERATOR) = UserRepository(users, UserRestApi(rest), storage, config(domain))

    /**
     * Step storage lives in its own preference name, apart from the "kit" preferences.
     */
    fun feedBackRepository() = FeedBackRepository(PreferencesStepStorage(RuntimeEnvironment.getApplication(), "kit-steps"), FeedBackRestApi(rest))

    /** Stores the seed account with a token the backend has just issued, as a sign-in does. */
    fun signIn(): User {
        // The seed account must exist in the backend store, and the !! fails the test at once if
        // it does not.
        val account = backend.store.account(LOGIN)!!
        // The token is issued by the backend itself, so the backend accepts it until its seeded
        // lifetime runs out. Storing the user makes it the current one for the interceptor.
        return User(login = LOGIN, token = backend.store.issueToken(account)).also { users.updateUser(it) }
    }

    fun stop() = backend.stop()

    companion object {
        const val LOGIN = "79001234567"
        const val OPERATOR = "linkvideo"
        private const val SEED = "stubs/standin/backend/seed.json"

        // Runs each task on the calling thread and never shuts down; the Dispatcher above hands it
        // every enqueued call.
        private val inline = object : AbstractExecutorService() {
            override fun execute(command: Runnable) = command.run()
            override fun shutdown() {}
            override fun shutdownNow(): MutableList<Runnable> = mutableListOf()
            override fun isShutdown() = false
            override fun isTerminated() = false
            // Reports termination at once, since no work is ever queued.
            override fun awaitTermination(timeout: Long, unit: TimeUnit) = true
        }

        /** The app's Gson (CommonNetModule): lenient, its date format, Booleans as 1/0. */
        val gson: Gson = GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd HH:mm:ss")
            .registerTypeAdapter(Boolean::class.java, object : TypeAdapter<Boolean>() {
                // true is written as 1, and false or null as 0.
                override fun write(out: JsonWriter, value: Boolean?) { out.value(if (value == true) 1L else 0L) }
                // A JSON null reads as false, and any number other than 1 also reads as false,
                // e.g. 2 gives false.
                override fun read(reader: JsonReader): Boolean =
                    if (reader.peek() == JsonToken.NULL) { reader.nextNull(); false } else reader.nextInt() == 1
            }).create()

        // With no lifetime asked, the seed file is used as it is. Otherwise a temp copy is written
        // with the lifetime replaced, e.g. 1 for the expiry tests. The replace matches only the
        // exact "token_lifetime_sec": 0 spelling in the seed.
        private fun seed(tokenLifetimeSec: Int): String {
            if (tokenLifetimeSec == 0) return SEED
            // The copy is deleted when the JVM exits.
            val file = File.createTempFile("seed", ".json").apply { deleteOnExit() }
            file.writeText(File(SEED).readText().replace("\"token_lifetime_sec\": 0", "\"token_lifetime_sec\": $tokenLifetimeSec"))
            return file.path
        }

        /** A user repository whose REST calls go nowhere; for code that only reads the stored user. */
        fun offlineUserRepository(app: android.app.Application) = UserRepository(UserLocalStorageRealm(),
            UserRestApi(RestClient(OkHttpClient(), gson, "http://127.0.0.1:9/")), PreferencesStorage(app, "kit"),
            AppConfiguration(true, OPERATOR, false))
    }
}

/** IAuthRepository answering from its fields: [error] fails every call, otherwise [state] / [user] / [cities]. */
class FakeAuthRepository : IAuthRepository {
    /**
     * Every request-params object passed to a call that takes one is kept in call order;
     * changePassword's params are not recorded.
     */
    val sent = mutableListOf<Any>()
    var state = AuthState(lifetime = 120)
    var user = User(login = KitStack.LOGIN, token = "t")
    var cities: List<City> = emptyList()
    var error: Throwable? = null
    var deviceRefreshes = 0

    override fun getKuzbassCities(): Observable<MutableList<City>> = Observable.just(cities.toMutableList())

    override fun signUpByPhone(observer: Observer<AuthState>, requestParams: SignUpRequestParams): Disposable {
        sent += requestParams
        // A set error goes to onError. Otherwise the observer gets exactly one onNext with state,
        // and never onComplete.
        error?.let(observer::onError) ?: observer.onNext(state)
        // The returned disposable is already disposed, since delivery has finished before the
        // method returns.
        return Disposable.disposed()
    }

    override fun confirmSignUpByPhone(observer: MaybeObserver<User>, requestParams: SignUpRequestParams): MaybeObserver<User> {
        sent += requestParams
        error?.let(observer::onError) ?: observer.onSuccess(user)
        // Returns the same observer it was given, after delivering to it synchronously.
        return observer
    }

    override fun rememberPassword(observer: Observer<AuthState>, requestParams: SignInRequestParams): Disposable {
        sent += requestParams
        error?.let(observer::onError) ?: observer.onNext(state)
        return Disposable.disposed()
    }

    override fun confirmRestorePassword(observer: MaybeObserver<User>, requestParams: SignInRequestParams): MaybeObserver<User> {
        sent += requestParams
        error?.let(observer::onError) ?: observer.onSuccess(user)
        return observer
    }

    /**
     * Throws the stored error if one is set; otherwise returns true.
     */
    override suspend fun changePassword(requestParams: ChangePassword): Boolean = error?.let { throw it } ?: true

    override suspend fun refreshIdDevice(): Boolean {
        // Counted before the error check, so failed refreshes are counted too.
        deviceRefreshes++
        error?.let { throw it }
        return true
    }

    override suspend fun signInWithOperator(requestParams: SignInRequestParams) {
        sent += requestParams
        error?.let { throw it }
    }
}

/** Records every call made on a view built by [view]: method name and arguments. */
class ViewCalls {
    /**
     * Each entry is a method name with its arguments. equals, hashCode and toString are answered
     * by the proxy and never recorded.
     */
    val all = mutableListOf<Pair<String, List<Any?>>>()
    /** Moxy holds attached views weakly: the views are kept here so a collection can't detach them mid-test. */
    val views = mutableListOf<Any>()

    fun names() = all.map { it.first }
    fun args(name: String) = all.filter { it.first == name }.map { it.second }
    fun last(name: String) = args(name).lastOrNull()
    fun count(name: String) = args(name).size

    /**
     * Creates a JDK proxy for interface V, which is why V must be reified. Every recorded method
     * returns null, so it suits views whose methods return Unit or nullable types. The proxy is
     * also kept in views.
     */
    inline fun <reified V> view(): V = (Proxy.newProxyInstance(V::class.java.classLoader, arrayOf(V::class.java)) { proxy, m, a ->
        when (m.name) {
            "equals" -> proxy === a?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "RecordingView"
            else -> { all += m.name to (a?.toList() ?: emptyList()); null }
        }
    } as V).also { views += it!! }
}

/**
 * Runs the main looper's tasks that are due now, without moving its clock.
 */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Advances the main looper's clock by millis, running tasks that come due along the way.
 */
fun idleMainFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
