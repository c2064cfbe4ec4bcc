/*
 * Wraps REST clients in typed API classes for Dagger. Most APIs share the unqualified IRestClient
 * from CommonNetModule. The bug report and Bitrix APIs each get their own client, built from the
 * same OkHttpClient and Gson but pointed at a URL from AppUrls. When that URL is null or blank the
 * client is null, and the API provider passes the null on, so that feature gets no API.
 */
package info.zalvirex.app_common.di.modules

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import info.zalvirex.app_common.app.AppUrls
import info.zalvirex.app_common.domain.common.rest.retrofit.RestClient
import info.zalvirex.app_common.domain.repositories.banners.rest.BannersRestApi
import info.zalvirex.app_common.domain.repositories.billing.rest.BillingRestApi
import info.zalvirex.app_common.domain.repositories.bugshaker.rest.BugReportApi
import info.zalvirex.app_common.domain.repositories.feedback.rest.BitrixRestApi
import info.zalvirex.app_common.domain.repositories.feedback.rest.FeedBackRestApi
import info.zalvirex.app_common.domain.repositories.group.rest.GroupRestApi
import info.zalvirex.app_data.repositories.rest.api.IBannersRestApi
import info.zalvirex.app_data.repositories.rest.api.IBillingRestApi
import info.zalvirex.app_data.repositories.rest.api.IBitrixRestApi
import info.zalvirex.app_data.repositories.rest.api.IBugReportApi
import info.zalvirex.app_data.repositories.rest.api.IFeedBackRestApi
import info.zalvirex.app_data.repositories.rest.api.IGroupRestApi

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import soft.eac.appmvptemplate.common.net.IRestClient

@Module
class CommonRestModule {

    @Provides
    @Singleton
    fun bugReportApi(
        @Named(INJECT_NAMED_BUGREPORT) restClient: IRestClient?
    ): IBugReportApi? = restClient?.let { BugReportApi(restClient) }

    @Provides
    @Singleton
    fun feedbackRestApi(
        restClient: IRestClient
    ): IFeedBackRestApi = FeedBackRestApi(
        restClient
    )

    @Provides
    @Singleton
    fun billingRestApi(
        restClient: IRestClient
    ): IBillingRestApi = BillingRestApi(
        restClient
    )

    @Provides
    @Singleton
    fun groupRestApi(
        restClient: IRestClient
    ): IGroupRestApi = GroupRestApi(
        restClient
    )

    @Provides
    @Singleton
    fun bannersRestApi(
        restClient: IRestClient
    ): IBannersRestApi =
        BannersRestApi(
            restClient
        )

    @Provides
    @Singleton
    fun bitrixRestApi(
        @Named(INJECT_NAMED_BITRIX) restClient: IRestClient?
    ): IBitrixRestApi? =
        restClient?.let { BitrixRestApi(restClient) }

    /**
     * For example, a bugReportUrl of "" or "  " fails isNotBlank, so this returns null.
     * bugReportApi then returns null, and CommonRepoModule provides no bug report repository.
     */
    @Provides
    @Named(INJECT_NAMED_BUGREPORT)
    @Singleton
    fun provideRestBugreportClient(
        okHttpClient: OkHttpClient,
        gson: Gson,
        appUrls: AppUrls
    ): IRestClient? = appUrls.bugReportUrl?.takeIf { it.isNotBlank() }?.let {
        RestClient(okHttpClient, gson, it)
    }

    /**
     * Follows the same rule as the bug report client but checks bitrixUrl; a non-blank value
     * becomes the base URL.
     */
    @Provides
    @Named(INJECT_NAMED_BITRIX)
    @Singleton
    fun provideRestBitrixClient(
        okHttpClient: OkHttpClient,
        gson: Gson,
        appUrls: AppUrls
    ): IRestClient? = appUrls.bitrixUrl?.takeIf { it.isNotBlank() }?.let {
        RestClient(okHttpClient, gson, appUrls.bitrixUrl)
    }

    companion object {

        /**
         * These are private, so only this module's providers refer to these qualifiers through the
         * constants.
         */
        private const val INJECT_NAMED_BUGREPORT = "INJECT_NAMED_BUGREPORT"
        private const val INJECT_NAMED_BITRIX = "INJECT_NAMED_BITRIX"
    }
}
