/*
 * Wraps one Retrofit instance for a base URL and hands out service implementations through
 * createApi. All services from one RestClient share its OkHttpClient, Gson converter and RxJava 3
 * call adapter.
 */
package info.zalvirex.app_common.domain.common.rest.retrofit

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import soft.eac.appmvptemplate.common.net.IRestClient

/**
 * Retrofit client for one base URL. Services may return Observable or Maybe (run on the
 * subscribing thread), be suspend functions, or return Response; bodies are read and written with
 * the given Gson.
 */
class RestClient(okHttpClient: OkHttpClient, gson: Gson, baseUrl: String) : IRestClient {

    /**
     * Built once; Retrofit caches each parsed service method, so repeated createApi calls stay
     * cheap.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    /**
     * Each call returns a new proxy; apiClass must be an interface, or Retrofit throws
     * IllegalArgumentException.
     */
    override fun <T> createApi(apiClass: Class<T>): T = retrofit.create(apiClass)
}
