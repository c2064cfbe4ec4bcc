/*
 * Adds JSON-accept, app-id and session-token headers to every outgoing request and reacts to the
 * server's 401 replies. intercept sends the request through addHeaders, buffers the reply body
 * and, on a 401, reads a server code from it: codes 2–4 wipe the stored user and route to logout,
 * and code 6 calls refreshToken and then retries. The token is cached in currentToken, loaded
 * lazily by getToken and replaced by each successful refresh. The lock lets only one thread
 * refresh at a time while the others wait for it to finish.
 */
package info.zalvirex.app_common.domain.repositories;

import com.google.gson.Gson;

import info.zalvirex.app_common.app.CommonApp;
import info.zalvirex.app_common.domain.common.exceptions.RefreshTokenException;
import info.zalvirex.app_common.domain.common.rest.IRefreshTokenAPI;
import info.zalvirex.app_common.presentation.routing.ILogoutRouter;
import info.zalvirex.app_data.logging.Log;
import info.zalvirex.app_data.repositories.BaseResponse;
import info.zalvirex.app_domain.user.IUserLocalStorage;
import info.zalvirex.app_domain.user.User;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HeaderInterceptor implements Interceptor {

    private final String TAG = HeaderInterceptor.class.getSimpleName();
    private final IRefreshTokenAPI refreshTokenApi;
    private final IUserLocalStorage localStorage;
    private final ILogoutRouter router;
    private final Gson gson;
    /**
     * Static, so every instance shares this cached token; null means getToken reloads it from
     * local storage on its next call.
     */
    private static String currentToken;

    /**
     * Held while a refresh runs; other threads take and release it only to wait until that refresh
     * ends.
     */
    private final Lock lock = new ReentrantLock();

    public HeaderInterceptor(IRefreshTokenAPI refreshTokenApi, IUserLocalStorage localStorage,
                             ILogoutRouter router, Gson gson) {
        this.refreshTokenApi = refreshTokenApi;
        this.localStorage = localStorage;
        this.router = router;
        this.gson = gson;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(addHeaders(request));

        // string() consumes the body, so the response is rebuilt below with the buffered text;
        // otherwise the caller would receive a body that has already been read.
        String rawJson = response.body().string();
        MediaType contentType = response.body().contentType();
        String url = request.url().toString();
        Response newResponse = response.newBuilder()
                .body(ResponseBody.create(contentType, rawJson)).build();
        if (newResponse.code() == 401) {
            // The 401 body is parsed as a BaseResponse, and its code chooses the reaction.
            BaseResponse refreshTokenResponse = BaseResponse.Companion.fromJson(rawJson, gson);

            switch (refreshTokenResponse.getCode()) {
                // Codes 2, 3 and 4 end the session; after the break the 401 response is still
                // returned to the caller.
                case 2:
                case 3:
                case 4:
                    clearProfileData();
                    logoutWithMessage();
                    break;
                case 6:
                    // True only for the thread that actually performed the refresh.
                    if (refreshToken()) {
                        // Removing the old token header means the retry carries only the fresh
                        // token, or no token if getToken now yields null.
                        Request newRequest = request.newBuilder().removeHeader("token").build();
                        return chain.proceed(addHeaders(newRequest));
                    } else {
                        Log.d(TAG, url + " wait for token to be refreshed");
                        // Blocks until the refreshing thread releases the lock. If refreshToken
                        // returned false because the refresh itself failed, the lock is free and
                        // this passes at once, so the retry uses whatever getToken then returns.
                        lock.lock();
                        lock.unlock();
                        Log.d(TAG, url + " token refreshed. retry request");
                        return chain.proceed(addHeaders(request));
                    }
            }
        }
        // Logout and auth handling runs only for 2xx replies, so a 401 that ended the session
        // above skips it.
        if (newResponse.isSuccessful()) {
            //When signing out, delete user from local storage
            if (url.endsWith("logout")) {
                clearProfileData();
                // если это запрос на авторизацию, очищаем токен
            } else if (url.endsWith("auth")) {
                currentToken = null;
            }
        }
        return newResponse;
    }

    /**
     * @return true, if the token has been successfully refreshed
     */
    public boolean refreshToken() {
        // tryLock does not wait: a thread arriving during a refresh gets false at once and waits
        // in intercept instead. The refresh request sends the current token.
        if (lock.tryLock()) {
            HashMap<String, String> body = new HashMap<>();
            body.put("token", getToken());

            String newToken;
            try {
                newToken = refreshTokenApi.getNewToken(body);
            } catch (RefreshTokenException e) {
                e.printStackTrace();
                // Codes 2–4 log the user out; any other server code just returns false and keeps
                // the stored user.
                switch (e.getServerCode()) {
                    case 2:
                    case 3:
                    case 4:
                        clearProfileData();
                        logoutWithMessage();
                        break;
                }
                // The lock is released on this path too, or the threads waiting in intercept would
                // block forever.
                lock.unlock();
                return false;
            }

            // The new token is stored before unlocking, so waiting threads retry with it.
            updateTokeInLocalStorage(newToken);
            lock.unlock();
            return true;
        }
        return false;
    }

    /**
     * Deletes the stored user and resets the cache, so getToken returns null until a user is saved
     * again.
     */
    private synchronized void clearProfileData() {
        localStorage.deleteUserAndAllData();
        currentToken = null;
    }

    private void logoutWithMessage() {
        router.logout("Token expired!");
    }

    private void updateTokeInLocalStorage(String newToken) {
        Log.d(TAG, "updateTokeInLocalStorage new token = " + newToken);
        currentToken = newToken;
        localStorage.updateToken(newToken);
    }

    /**
     * header() replaces any existing value with the same name; the token header is added only when
     * getToken finds a token.
     */
    protected Request addHeaders(Request baseRequest) {
        Request.Builder builder = baseRequest.newBuilder()
                .header("Accept", "application/json")
                .header("X-package", CommonApp.Companion.getInstance().getAppId())
                .method(baseRequest.method(), baseRequest.body());
        String token = getToken();
        if (token != null) builder.header("token", token);
        return builder.build();
    }

    /**
     * Reads storage only while the cache is empty; returns null when no user is stored.
     */
    private String getToken() {
        if (currentToken == null) {
            User u = localStorage.getCurrentUser();
            if (u == null) return null;
            currentToken = u.getToken();
        }
        return currentToken;
    }
}
