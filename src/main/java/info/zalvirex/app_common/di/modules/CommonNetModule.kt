/*
 * Builds the app's shared networking objects for Dagger. It provides one Gson that maps booleans
 * to the numbers 1 and 0 and reads dates as "yyyy-MM-dd HH:mm:ss", and two OkHttp clients with
 * 40-second timeouts. The unqualified client sends every request through HeaderInterceptor and
 * then a logger. provideRestClient pairs that client with the Gson and the base URL from AppUrls
 * to build the shared IRestClient. Every provider is a singleton, so each object is built once per
 * component and shared.
 */
package info.zalvirex.app_common.di.modules

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import dagger.Module
import dagger.Provides

import info.zalvirex.app_common.app.AppUrls
import info.zalvirex.app_common.domain.common.rest.IRefreshTokenAPI
import info.zalvirex.app_common.domain.common.rest.retrofit.RestClient
import info.zalvirex.app_common.domain.repositories.HeaderInterceptor
import info.zalvirex.app_common.domain.repositories.common.LoggerInterceptor
import info.zalvirex.app_common.presentation.routing.ILogoutRouter
import info.zalvirex.app_data.logging.Log
import info.zalvirex.app_domain.user.IUserLocalStorage

import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import soft.eac.appmvptemplate.common.net.IRestClient

@Module
class CommonNetModule {

    /**
     * Writes true as 1, and false or null as 0. When reading, 1 gives true and any other number
     * gives false, so 2 reads as false.
     */
    internal class BooleanSerializer : JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

        override fun serialize(bool: Boolean?, type: Type?, jsonSerializationContext: JsonSerializationContext?): JsonElement {
            return if (bool == true) JsonPrimitive(1) else JsonPrimitive(0)
        }

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Boolean {
            return (json as JsonPrimitive).asInt == 1
        }

    }

    @Provides
    @Singleton
    fun provideRestClient(okHttpClient: OkHttpClient,
                          gson: Gson,
                          appUrls: AppUrls): IRestClient = RestClient(okHttpClient, gson, appUrls.url)

    @Provides
    @Singleton
    fun provideOkHttpClient(headerInterceptor: HeaderInterceptor): OkHttpClient {
        // Each log line goes to Log.d under the tag "HTTP", which keeps this client's traffic
        // apart from the other client's "REFRESH ORDS" lines.
        val interceptor = LoggerInterceptor {
            Log.d("HTTP", it)
        }

        val builder = OkHttpClient.Builder()
        builder.connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(40, TimeUnit.SECONDS)
                .addInterceptor(headerInterceptor)
                .addInterceptor(interceptor)
        return builder.build()
    }

    @Provides
    @Named(CLIENT_WITHOUT_INTERCEPTOR)
    @Singleton
    fun provideOkHttpClientWithOutInterceptor(): OkHttpClient {
        val interceptor = LoggerInterceptor {
            Log.d("REFRESH ORDS", it)
        }

        val builder = OkHttpClient.Builder()
        builder.connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(40, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
        return builder.build()
    }

    @Provides
    @Singleton
    fun headerInterceptor(refreshTokenAPI: IRefreshTokenAPI, localStorage: IUserLocalStorage, router: ILogoutRouter, gson: Gson) =
            HeaderInterceptor(refreshTokenAPI, localStorage, router, gson)

    @Provides
    @Singleton
    internal fun loggingInterceptor(): Interceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        return GsonBuilder()
                .setLenient()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                // booleans are sent and received as the numbers 1 and 0
                .registerTypeAdapter(Boolean::class.java, object : TypeAdapter<Boolean>() {
                    override fun write(out: JsonWriter?, value: Boolean?) {
                        out?.value(if (value == true) 1L else 0L)
                    }

                    override fun read(reader: JsonReader?): Boolean {
                        // A JSON null reads as false. It must be consumed with nextNull, because
                        // nextInt cannot read a null token.
                        if (reader == null) return false
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull()
                            return false
                        }
                        // Only 1 means true; 0, 2 or -1 all read as false.
                        return reader.nextInt() == 1
                    }
                })
                .create()
    }

    companion object {

        const val CLIENT_WITHOUT_INTERCEPTOR = "client_without_interceptor"
    }
}
