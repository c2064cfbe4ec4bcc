/*
 * Supplies this app's REST API objects and its URL holder as singletons. The user, auth and camera
 * APIs share the injected rest client, while the token refresh API uses the OkHttp client named
 * client_without_interceptor together with Gson and the base URL from AppUrls. AppUrls is built
 * from fixed base URLs and the App instance's debug flag, then given the storage through loadUrls
 * before it is handed out.
 */
package info.zalvirex.vckuz.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import info.zalvirex.app_common.app.AppUrls
import info.zalvirex.app_common.domain.common.rest.IRefreshTokenAPI
import info.zalvirex.app_common.domain.common.rest.RefreshTokenAPI
import info.zalvirex.app_common.domain.repositories.auth.rest.AuthRestApi
import info.zalvirex.app_common.domain.repositories.cameras.rest.CameraRestApi
import info.zalvirex.app_common.domain.repositories.user.rest.UserRestApi
import info.zalvirex.app_data.repositories.rest.api.IAuthRestApi
import info.zalvirex.app_data.repositories.rest.api.ICameraRestApi
import info.zalvirex.app_data.repositories.rest.api.IUserRestApi
import info.zalvirex.app_domain.common.IStorage
import info.zalvirex.vckuz.app.App
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import soft.eac.appmvptemplate.common.net.IRestClient

@Module
class VCKuzbassRestModule {

    @Provides
    @Singleton
    fun userRestApi(restClient: IRestClient): IUserRestApi = UserRestApi(restClient)

    @Provides
    @Singleton
    fun authRestApi(restClient: IRestClient): IAuthRestApi = AuthRestApi(restClient)

    @Provides
    @Singleton
    fun cameraRestApi(restClient: IRestClient, appUrls: AppUrls): ICameraRestApi = CameraRestApi(restClient, appUrls)

    /**
     * Takes the named plain OkHttp client rather than the rest client the other APIs use.
     */
    @Provides
    @Singleton
    fun refreshTokenAPI(
        @Named("client_without_interceptor") client: OkHttpClient,
        gson: Gson, appUrls: AppUrls
    ): IRefreshTokenAPI = RefreshTokenAPI(client, appUrls.url, gson)

    /**
     * Calls App.getInstance(), so it only works after App.applicationInjector() has stored the
     * instance; as a singleton, this object is built once and reused.
     */
    @Provides
    @Singleton
    fun appUrls(storage: IStorage): AppUrls =
        AppUrls(
            isDebug = App.getInstance().isDebug(),
            billingBaseUrl = "https://billing.example/api/v1/vc2/region/",
            mediaAPIBaseUrl = "https://media.example/"
        ).apply {
            loadUrls(storage)
        }
}
