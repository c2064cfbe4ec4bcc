/*
 * Declares the Retrofit contract for the camera backend, where each method maps one HTTP verb and
 * relative path onto a result parsed from the response body. Path placeholders such as {id_camera}
 * are filled from @Path arguments, which may be Int, Long or String depending on the method.
 * Suspend methods that return a parsed body throw when the status is not successful. Methods that
 * return Response<Void> leave the status check to the caller. The Observable and Maybe methods
 * need an RxJava call adapter on the client.
 */
package info.zalvirex.app_common.domain.repositories.cameras.rest

import com.google.gson.JsonObject

import info.zalvirex.app_data.repositories.StatusResponse
import info.zalvirex.app_data.repositories.rest.models.cameras.AddCameraRequest
import info.zalvirex.app_data.repositories.rest.models.cameras.CameraRequest
import info.zalvirex.app_data.repositories.rest.models.cameras.ShareResponse
import info.zalvirex.app_domain.cameras.AcsCameraStatus
import info.zalvirex.app_domain.cameras.CamNotify
import info.zalvirex.app_domain.cameras.CamNotifySchedule
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.Location
import info.zalvirex.app_domain.cameras.MotionsModel
import info.zalvirex.app_domain.cameras.NimbleTimeline
import info.zalvirex.app_domain.cameras.RecordFile
import info.zalvirex.app_domain.cameras.RefreshSignResponse
import info.zalvirex.app_domain.cameras.Share
import info.zalvirex.app_domain.cameras.configuration.ParametersGroup
import info.zalvirex.app_domain.cameras.configuration.SavingParameter
import info.zalvirex.app_domain.cameras.configuration.Subgroup
import info.zalvirex.app_domain.payment.PayType

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Camera rest api
 */
interface ICameraRestApiService {
    /**
     * Loads every camera in one response; no paging parameters are sent.
     */
    @GET("cameras")
    suspend fun getCameras(): List<Camera>

    /**
     * Get camera by ID.
     */
    @GET("cameras/{id_camera}")
    suspend fun getCameraById(@Path(value = "id_camera") camId: String): Camera

    /**
     * Reboot camera by ID.
     */
    @PUT("cameras/{id_camera}/acs/reset")
    fun rebootCamera(@Path(value = "id_camera") camId:Int): Observable<StatusResponse>

    @PUT ("cameras/{id_camera}/move")
    suspend fun ptzMove(@Path(value = "id_camera") camId: Int,
                        @Body body: @JvmSuppressWildcards Map<String, Any>): Response<Void>
    /**
     * The absolute URL (the PTZ host setting + "control/move") overrides the client's base URL, so
     * this overload goes to the PTZ host rather than the camera API; the keys in the body are not
     * fixed by this interface.
     */
    @PUT
    suspend fun ptzMove(@Url url: String, @Body body: @JvmSuppressWildcards Map<String, Any>): Response<Void>

    /**
     * Get list of share users.
     */
    @GET("cameras/{id_camera}/shares")
    suspend fun loadSharesSettings (@Path(value = "id_camera") camId:Int): ShareResponse

    /**
     * Creates a share from free-form body keys and returns the Share parsed from the reply.
     */
    @POST("cameras/{id_camera}/shares")
    suspend fun createShare(@Path (value = "id_camera") camId:Int,
                    @Body body: @JvmSuppressWildcards Map<String, Any>): Share

    /**
     * Updates one share addressed by both ids, sending the whole Share object as the body.
     */
    @PUT("cameras/{id_camera}/shares/{id_camera_share}")
    suspend fun saveShareSettings(@Path (value = "id_camera") camId:Int,
                          @Path (value = "id_camera_share") shareId:Int,
                          @Body body: Share): Share

    /**
     * Delete camera share.
     */
    @DELETE ("cameras/{id_camera}/shares/{id_camera_share}")
    suspend fun deleteShare(@Path (value = "id_camera") camId:Int,
                           @Path (value = "id_camera_share") shareId:Int): StatusResponse

    /**
     * Requests a refreshed stream signature.
     * @param streamName stream name - to identify camera
     */
    @GET("cameras/refreshsignature")
    fun refreshCameraSignature(@Query(value = "stream_name") streamName: String): Observable<RefreshSignResponse>

    /**
     * Reads parameter groups without a camera id, unlike the per-camera configuration calls below.
     */
    @GET("cameras/configuration/parameter-groups")
    suspend fun getGroups(): List<ParametersGroup>

    /**
     * getSubgroups reads this path, saveParameters writes it with PUT, and setDefaultConfiguration
     * calls DELETE on it.
     */
    @GET("cameras/{id_camera}/configuration/{id_parameter_group}")
    suspend fun getSubgroups(@Path(value = "id_camera") camId: Long,
                           @Path(value = "id_parameter_group") groupId: Int): List<Subgroup>

    /**
     * Sends the changed values as a JSON array; errors come back in the Response and are not
     * thrown.
     */
    @PUT("cameras/{id_camera}/configuration/{id_parameter_group}")
    suspend fun saveParameters(@Path(value = "id_camera") camId: Long,
                                @Path(value = "id_parameter_group") groupId: Int,
                                @Body body: List<SavingParameter>): Response<Void>

    /**
     * Retrofit refuses a null path value, so a null camId fails the call before any request is
     * sent.
     */
    @GET("cameras/{id_camera}/acs_status")
    fun getAcsCameraStatus(@Path(value = "id_camera") camId:String?): Observable<AcsCameraStatus>

    @GET("cameras/{id_camera}/timelines/archive")
    suspend fun getArchiveSegments(@Path(value = "id_camera") camId:String): NimbleTimeline

    @PUT("cameras/{id_camera}/timezone")
    suspend fun changeCameraTimezone(@Path(value = "id_camera") camId:String,
                                     @Body body: CameraRequest): Camera

    @PUT("cameras/{id_camera}/short_name")
    suspend fun changeCameraName(@Path("id_camera")camId: String,
                         @Body body:CameraRequest): Camera

    /**
     * Notification settings sit under notifications/ rather than cameras/; the get and set calls
     * exchange the same CamNotify shape.
     */
    @GET("notifications/{id_camera}/settings")
    suspend fun getNotifySettings(@Path(value = "id_camera") camId:Long): CamNotify

    @PUT("notifications/{id_camera}/settings")
    suspend fun setNotifySettings(@Path(value = "id_camera") camId:Long,
                          @Body data: CamNotify): Response<Void>

    @GET("notifications/{id_camera}/schedule")
    suspend fun loadNotifySchedule(@Path(value = "id_camera") camId:Long): CamNotifySchedule

    @PUT("notifications/{id_camera}/schedule")
    suspend fun setNotifySchedule(@Path(value = "id_camera") camId:Long,
                          @Body data: CamNotifySchedule): Response<Void>

    /**
     * The silenced state is exchanged as raw JSON, so this interface does not check its keys.
     */
    @GET("notifications/{id_camera}/silenced")
    suspend fun loadSelfNotify(@Path(value = "id_camera") camId:Long): JsonObject

    @PUT("notifications/{id_camera}/silenced")
    suspend fun setSelfNotify(@Path(value = "id_camera") camId:Int,
                         @Body data: JsonObject): Response<Void>

    /**
     * The from and to bounds go in request headers, not the query string, and the Maybe emits at
     * most one MotionsModel.
     */
    @GET("cameras/{id_camera}/timelines/motion")
    fun getMoveDetectionSegments( @Path(value = "id_camera") camId:String?,
                                  @Header("from") from: Long,
                                  @Header("to") to: Long): Maybe<MotionsModel>

    @PUT("cameras/{id_camera}/id_location")
    suspend fun setCameraLocationId(@Path(value = "id_camera") camId:Long,
                            @Body data: JsonObject): Camera

    @GET("cameras/{id_camera}/defaults/wifi")
    suspend fun getCameraWifiName(@Path(value = "id_camera") camId:Long): JsonObject

    /**
     * DELETE resets the group, and the reply is parsed into the same List<Subgroup> shape that
     * getSubgroups returns.
     */
    @DELETE("cameras/{id_camera}/configuration/{id_parameter_group}")
    suspend fun setDefaultConfiguration(@Path(value = "id_camera") camId:Long,
                                @Path(value = "id_parameter_group") groupId:Int): List<Subgroup>

    @GET("cameras/installation-locations")
    suspend fun getInstallationLocations(): List<Location>

    /**
     * String is a final type, so this map needs no wildcard suppression.
     */
    @PUT("cameras/{id_camera}/address")
    suspend fun setAddress(@Path(value = "id_camera") camId:String,
                   @Body params: Map<String,String>): Camera

    @GET("downloads")
    fun loadDownloads():Observable<List<RecordFile>>

    @POST("cameras")
    suspend fun addCamera(@Body requestParams: AddCameraRequest): Camera

    @PUT("cameras/{id_camera}/pay-type")
    suspend fun setPayType(@Path(value = "id_camera") camId:String,
                       @Body payType: PayType): Camera

    /**
     * The Int named camId fills the {id_stream} placeholder, and the free-form map is sent as the
     * body.
     */
    @POST("download/stream/{id_stream}")
    suspend fun orderArchive(@Path(value = "id_stream") camId:Int,
                      @Body params: @JvmSuppressWildcards Map<String,Any>): RecordFile
}
