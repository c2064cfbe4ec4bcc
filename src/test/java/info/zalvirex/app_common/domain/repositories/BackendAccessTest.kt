package info.zalvirex.app_common.domain.repositories

import info.zalvirex.app_common.KitApp
import info.zalvirex.app_common.KitStack
import info.zalvirex.app_common.app.AppUrls
import info.zalvirex.app_data.storages.PreferencesStorage
import info.zalvirex.app_domain.user.User
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.backend.str

/**
 * HeaderInterceptor between OkHttp and the stand-in backend (tokens live 1 s there), and AppUrls keeping the chosen
 * backend in preferences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KitApp::class)
class BackendAccessTest {

    /**
     * Tokens last 1 s, so a 1.1 s sleep is enough to expire one.
     */
    private val kit = KitStack(tokenLifetimeSec = 1)

    @After
    fun stop() = kit.stop()

    /**
     * Builds a bodyless request on the backend base URL and closes the response after reading its
     * code. OkHttp accepts a null body for GET and DELETE.
     */
    private fun call(path: String, method: String = "GET", client: OkHttpClient = kit.client): Int =
        client.newCall(Request.Builder().url(kit.backend.baseUrl + path).method(method, null).build()).execute().use { it.code }

    @Test
    fun requestsCarryTheAppHeadersAndLogoutDropsTheUser() {
        val sent = mutableListOf<Request>()
        // A network interceptor runs after the application interceptors, so it captures the
        // headers that actually go out.
        val client = kit.client.newBuilder().addNetworkInterceptor { sent += it.request(); it.proceed(it.request()) }.build()
        val user = kit.signIn()

        assertEquals(200, call("account", client = client))
        assertEquals(user.token, sent.last().header("token"))
        assertEquals("info.zalvirex.test", sent.last().header("X-package"))
        assertEquals("application/json", sent.last().header("Accept"))

        // Logging out through the backend also clears the stored user, and the following request
        // goes out without a token header.
        assertEquals(200, call("auth/logout", "DELETE", client))
        assertNull(kit.users.getCurrentUser())
        call("account", client = client)
        assertNull(sent.last().header("token"))
    }

    @Test
    fun expiredTokenIsRefreshedStoredAndTheRequestRepeated() {
        val old = kit.signIn().token
        // Sleeps past the 1 s token lifetime.
        Thread.sleep(1100)

        // The call still answers 200, because the interceptor refreshes the token, stores it and
        // repeats the request without routing a logout.
        assertEquals(200, call("account"))
        val fresh = kit.users.getCurrentUser()!!.token
        assertNotEquals(old, fresh)
        assertTrue(kit.logouts.isEmpty())
        // the next request goes out with the refreshed token at once
        assertEquals(200, call("account"))
        assertEquals(fresh, kit.users.getCurrentUser()!!.token)
    }

    @Test
    fun refusedSessionOrRefusedRefreshEndsTheSession() {
        // The backend never issued this token, so the call ends in 401, the user is deleted and
        // the router gets "Token expired!".
        kit.users.updateUser(User(login = KitStack.LOGIN, token = "not-issued"))
        assertEquals(401, call("account"))
        assertNull(kit.users.getCurrentUser())
        assertEquals(listOf<String?>("Token expired!"), kit.logouts)

        // an expired token whose account is gone: the refresh is refused with code 2
        kit.signIn()
        Thread.sleep(1100)
        kit.backend.store.accounts.removeIf { it.str("login") == KitStack.LOGIN }
        assertEquals(401, call("account"))
        assertNull(kit.users.getCurrentUser())
        assertEquals(2, kit.logouts.size)
    }

    @Test
    fun chosenBackendIsSavedAndReadBackOnTheNextStart() {
        val storage = PreferencesStorage(RuntimeEnvironment.getApplication(), "urls")
        // Each start() is a fresh AppUrls loading from the same "urls" preferences, as after a
        // restart. With nothing saved, url is the first default passed in.
        fun start() = AppUrls(false, "https://billing.example/", "https://media.example/").apply { loadUrls(storage) }

        assertEquals("https://billing.example/", start().url)
        start().apply { baseUrl = "http://10.0.2.2:8080/"; nameUrl = "Стенд"; saveUrls(storage) }
        val next = start()
        assertEquals("http://10.0.2.2:8080/", next.url)
        assertEquals("Стенд", next.nameUrl)

        // Saving a null name clears the name but keeps the saved base URL.
        next.apply { nameUrl = null; saveUrls(storage) }
        assertNull(start().nameUrl)
        assertEquals("http://10.0.2.2:8080/", start().url)
    }
}
