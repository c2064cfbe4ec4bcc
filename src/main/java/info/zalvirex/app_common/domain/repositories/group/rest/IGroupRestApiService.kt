/*
 * Maps the group REST endpoints to suspend calls: listing and creating groups, renaming and
 * deleting them, the group's camera list and its shares. Every call after the first two addresses
 * one group through the {id_group} path segment, and share calls add {id_group_share}. Deletes,
 * the rename and the camera update answer with a StatusResponse that the caller checks.
 */
package info.zalvirex.app_common.domain.repositories.group.rest

import com.google.gson.JsonObject
import info.zalvirex.app_data.repositories.StatusResponse
import info.zalvirex.app_data.repositories.rest.models.cameras.ShareResponse
import info.zalvirex.app_data.repositories.rest.models.groups.Groups
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.Share
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface IGroupRestApiService {
    @GET("groups")
    suspend fun getGroups(): Groups

    @POST("groups")
    suspend fun createGroup(@Body params: @JvmSuppressWildcards Map<String, Any?>): JsonObject

    @DELETE("groups/{id_group}")
    suspend fun removeGroup(@Path("id_group") groupId: Int): StatusResponse

    @PUT("groups/{id_group}/name")
    suspend fun renameGroup(
        @Path("id_group") groupId: Int, @Body params: Map<String, String?>?,
    ): StatusResponse

    @GET("groups/{id_group}/cameras")
    suspend fun getCamerasByGroup(@Path("id_group") groupId: Int): List<Camera>

    @PUT("groups/{id_group}/cameras")
    suspend fun updateCamerasByGroup(
        @Path("id_group") groupId: Int,
        @Body params: @JvmSuppressWildcards Map<String, List<String>>,
    ): StatusResponse

    @GET("groups/{id_group}/shares")
    suspend fun getAccountsByGroup(@Path("id_group") groupId: Int): ShareResponse

    @POST("groups/{id_group}/shares")
    suspend fun createShare(
        @Path("id_group") groupId: Int,
        @Body params: @JvmSuppressWildcards Map<String, Any?>,
    ): Share

    @PUT("groups/{id_group}/shares/{id_group_share}")
    suspend fun updateShare(
        @Path("id_group") groupId: Int,
        @Path("id_group_share") shareId: Int,
        @Body share: Share
    ): Share

    @DELETE("groups/{id_group}/shares/{id_group_share}")
    suspend fun removeShare(
        @Path("id_group") groupId: Int,
        @Path("id_group_share") shareId: Int
    ): StatusResponse
}
