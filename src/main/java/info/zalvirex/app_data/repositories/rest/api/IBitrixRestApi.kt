/*
 * Declares one suspend call that submits an order, in which the camera and router models may be
 * null.
 */
package info.zalvirex.app_data.repositories.rest.api

import retrofit2.Response

interface IBitrixRestApi {
    suspend fun sendOrder(
        title: String,
        source: String,
        phone: String,
        camerasCount: Int,
        camModel: String?,
        routerModel: String?,
    ): Response<Void>
}
