/*
 * Declares a single POST whose fields all go in the query string under bracketed FIELDS keys
 * rather than in a body.
 */
package info.zalvirex.app_common.domain.repositories.feedback.rest

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface IBitrixApiService {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null camera or router model
     * drops that field from the URL.
     */
    @POST("crm.lead.add.json")
    suspend fun sendOrder(
        @Query("FIELDS[TITLE]") title: String,
        @Query("FIELDS[UF_CRM_1660575821]") source: String,
        @Query("FIELDS[PHONE][0][VALUE]") phone: String,
        @Query("FIELDS[UF_CRM_1660218070]") camerasCount: Int,
        @Query("FIELDS[UF_CRM_1660218156]") camModel: String?,
        @Query("FIELDS[UF_CRM_1660218166]") routerModel: String?,
    ): Response<Void>
}
