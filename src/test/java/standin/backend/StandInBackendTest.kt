/*
 * Runs StandInBackend from a seed JSON file and calls it through Retrofit with Gson and the app's
 * request and response models. Each test gets a fresh backend in setUp that is stopped in
 * tearDown, so state such as an added camera does not carry over. A failed call surfaces as
 * retrofit2.HttpException and is turned into a RepositoryException, whose code and error message
 * the tests compare. Tests that need authorization sign in first and store the token that the
 * interceptor then sends.
 */
package standin.backend

import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import info.zalvirex.app_data.exceptions.RepositoryException
import info.zalvirex.app_data.extensions.repositoryException
import info.zalvirex.app_data.repositories.rest.models.cameras.AddCameraRequest
import info.zalvirex.app_domain.auth.SignInRequestParams
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.user.User
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The stand-in backend seen through Retrofit + Gson with the app's request/response models and error reading
 * (RepositoryException). The three calls carry the same annotations as IAuthRestApiService and ICameraRestApiService
 * in app_common, which is not in the build yet.
 */
class StandInBackendTest {

    /**
     * With suspend functions, Retrofit returns the decoded body directly and throws HttpException
     * for a non-2xx response.
     */
    private interface Api {
        @POST("auth/login/operator")
        suspend fun signInWithOperator(@Body requestParams: SignInRequestParams): User

        @GET("cameras")
        suspend fun getCameras(): List<Camera>

        @POST("cameras")
        suspend fun addCamera(@Body requestParams: AddCameraRequest): Camera
    }

    private lateinit var backend: StandInBackend
    private lateinit var api: Api
    private var token: String? = null

    @Before
    fun setUp() {
        // The backend is started here, so it serves requests for the whole test.
        backend = StandInBackend("stubs/standin/backend/seed.json", 0).apply { start() }
        // The app's Gson (CommonNetModule): lenient, its date format, Booleans as 1/0.
        val gson = GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd HH:mm:ss")
            .registerTypeAdapter(Boolean::class.java, object : TypeAdapter<Boolean>() {
                override fun write(out: JsonWriter, value: Boolean?) { out.value(if (value == true) 1L else 0L) }
                override fun read(reader: JsonReader): Boolean =
                    if (reader.peek() == JsonToken.NULL) { reader.nextNull(); false } else reader.nextInt() == 1
            }).create()
        // As HeaderInterceptor does: the token header only once signed in.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { token?.let { header("token", it) } }.build())
        }.build()
        api = Retrofit.Builder().baseUrl(backend.baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(Api::class.java)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Turns an expected failure into its RepositoryException; a call that succeeds throws
     * AssertionError, and any exception other than HttpException propagates unchanged.
     */
    private fun failure(block: suspend () -> Unit): RepositoryException = runBlocking {
        try {
            block()
            throw AssertionError("the call should fail")
        } catch (e: retrofit2.HttpException) {
            e.repositoryException()
        }
    }

    private suspend fun signIn(password: String) =
        api.signInWithOperator(SignInRequestParams(login = "+7 900 123-45-67", password = password, operatorShortName = "vcflkuzbass"))

    @Test
    fun signInChecksThePasswordOfTheStoredAccount() {
        // A wrong password fails with code 1001 and the message compared below.
        val wrong = failure { signIn("wrong") }
        assertEquals(1001, wrong.code)
        assertEquals("Неверный логин или пароль", wrong.errorMessageOrNull)

        // The right password returns the stored account with a non-blank token.
        val user = runBlocking { signIn("qwerty1") }
        assertEquals("79001234567", user.login)
        assertTrue(user.isTestAccount)
        assertTrue(!user.token.isNullOrBlank())
    }

    @Test
    fun authorizedCallNeedsTheToken() {
        // With no token the call fails with code 3 and with a token never issued with code 4; only
        // the token from a successful sign-in lists the seeded cameras.
        assertEquals(3, failure { api.getCameras() }.code)

        token = "not-issued"
        assertEquals(4, failure { api.getCameras() }.code)

        token = runBlocking { signIn("qwerty1") }.token
        val cameras = runBlocking { api.getCameras() }
        assertEquals(listOf("Подъезд", "Двор"), cameras.map { it.name })
        assertTrue(cameras.all { it.isMaster })
    }

    @Test
    fun addedCameraIsListedAndItsSerialCannotBeAddedTwice() {
        token = runBlocking { signIn("qwerty1") }.token
        val added = runBlocking { api.addCamera(AddCameraRequest(serialNumber = "VC2024000101", shortName = "Кухня")) }
        // A new camera's status equals PENDING's ordinal, and the camera then shows up in the list
        // under the short name it was added with.
        assertEquals(Camera.Status.PENDING.ordinal, added.status)

        val listed = runBlocking { api.getCameras() }.first { it.id == added.id }
        assertEquals("Кухня", listed.name)
        assertTrue(listed.isMaster && listed.isWifiCamera)

        // Adding the same serial again fails, as does an unknown serial, each with the message the
        // test compares.
        assertEquals("Эта камера уже добавлена", failure { api.addCamera(AddCameraRequest(serialNumber = "VC2024000101")) }.errorMessageOrNull)
        assertTrue(failure { api.addCamera(AddCameraRequest(serialNumber = "VC0000000000")) }.errorMessageOrNull!!.contains("не найдена"))
    }
}
