/*
 * Checks how the repository error helpers turn any Throwable into a RepositoryException and into a
 * message for the screen. For an HTTP error, the code and text are read from its JSON error body.
 * Network and JSON parsing errors keep no text, so the shown message falls back to the fixed
 * "Ошибка сети" string. Other throwables keep their own message and become the wrapper's cause,
 * while a RepositoryException comes back as the same object.
 */
package info.zalvirex.app_data.extensions

import com.google.gson.JsonSyntaxException
import info.zalvirex.app_data.exceptions.RepositoryException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.UnknownHostException

class RepositoryErrorsTest {

    /**
     * Builds a retrofit HttpException whose error body is exactly the given string, typed as
     * application/json, so each test decides what the helpers can parse.
     */
    private fun httpError(status: Int, body: String) = HttpException(
        Response.error<Any>(status, body.toResponseBody("application/json".toMediaType()))
    )

    @Test
    fun httpErrorTakesCodeAndTextFromErrorBody() {
        // The status is 401, but the asserted code 4 comes from the body's code field, not from
        // the HTTP status.
        val exception = httpError(401, """{"code":4,"error":"Токен устарел"}""").repositoryException()

        assertEquals(4, exception.code)
        assertEquals("Токен устарел", exception.errorMessageOrNull)
        assertEquals("Токен устарел", exception.getErrorMessage())
    }

    @Test
    fun httpErrorWithUnreadableBodyHasNoCodeNorText() {
        // "<html>" is not JSON, so nothing can be read: the code stays 0, the text is null and the
        // shown message falls back.
        val exception = httpError(500, "<html>").repositoryException()

        assertEquals(0, exception.code)
        assertNull(exception.errorMessageOrNull)
        assertEquals("Ошибка сети", exception.getErrorMessage())
    }

    @Test
    fun networkAndParsingErrorsLoseTheirText() {
        assertNull(UnknownHostException("api.example").getErrorMessageOrNull())
        assertNull(JsonSyntaxException("bad json").errorMessageOrNull)
        assertEquals("Ошибка сети", UnknownHostException("api.example").getErrorMessage())
    }

    @Test
    fun otherErrorsKeepTheirTextAndRepositoryErrorsPassThrough() {
        val cause = IOException("timeout")
        val wrapped = cause.repositoryException()
        assertEquals("timeout", wrapped.errorMessageOrNull)
        // The wrapper holds the very same IOException as its cause, not a copy.
        assertSame(cause, wrapped.cause)

        val own = RepositoryException("as is")
        // The plain-call form gives a RepositoryException back as the same instance instead of
        // wrapping it again.
        assertSame(own, repositoryException(own))
        assertEquals("as is", getErrorMessageOrNull(own))
        // Even a null Throwable yields the fallback message rather than failing.
        assertEquals("Ошибка сети", (null as Throwable?).getErrorMessage())
    }
}
