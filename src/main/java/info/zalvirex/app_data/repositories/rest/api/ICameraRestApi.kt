/*
 * Declares the camera calls: listing and lookup, configuration groups and parameters,
 * notifications and their schedule, shares, archive and motion segments, PTZ moves, and changes of
 * address, location, pay type, name and timezone. Most are suspend functions. Reboot, signature
 * refresh, downloads and ACS status return Observables, and motion segments return a Maybe. Camera
 * ids appear as Int, Long or String depending on the method.
 */
package info.zalvirex.app_data.repositories.rest.api

import info.zalvirex.app_data.repositories.StatusResponse
import info.zalvirex.app_data.repositories.rest.models.cameras.AddCameraRequest
import info.zalvirex.app_data.repositories.rest.models.cameras.CameraRequest
import info.zalvirex.app_domain.cameras.AcsCameraStatus
import info.zalvirex.app_domain.cameras.CamNotify
import info.zalvirex.app_domain.cameras.CamNotifySchedule
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.CreateShareRequest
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
import soft.eac.appmvptemplate.common.net.IRestApi
import java.util.Date

interface ICameraRestApi : IRestApi {

    suspend fun getCameras(): List<Camera>

    /**
     * Returns a nullable Camera, so callers must handle null.
     */
    suspend fun getCameraById(camId: String): Camera?

    suspend fun setDefaultConfiguration(cameraId: Long, groupId: Int): List<Subgroup>

    suspend fun deleteShare(cameraId: Int, shareId: Int): Boolean

    suspend fun getCameraWifiName(cameraId: Long): String

    suspend fun getGroups(): List<ParametersGroup>

    suspend fun getSubgroups(cameraId: Long, groupId: Int): List<Subgroup>

    suspend fun setNotifySchedule(cameraId: Long, schedule: CamNotifySchedule): Boolean

    suspend fun getArchiveSegments(camId: String): NimbleTimeline

    /**
     * Takes a stream id, not a camera id, with the interval given as Date bounds.
     */
    suspend fun orderArchive(streamId: Int, start: Date, end: Date): RecordFile

    /**
     * The two ptzMove overloads differ only in the first parameter, an Int camera id here and a
     * String serial below, and that type picks the overload at compile time.
     */
    suspend fun ptzMove(cameraId: Int, direction: String, duration: Long): Response<Void>

    suspend fun ptzMove(serial: String, direction: String, duration: Long): Response<Void>

    fun rebootCamera(cameraId: Int): Observable<StatusResponse>

    fun refreshCameraSignature(streamName: String): Observable<RefreshSignResponse>

    /**
     * The camera id may be null and the range is given as Long values. The Maybe may complete
     * without a MotionsModel.
     */
    fun getMoveDetectionSegments(camId: String?, fromTime: Long, toTime: Long): Maybe<MotionsModel>

    suspend fun getInstallationLocations(): List<Location>

    fun loadDownloads(): Observable<List<RecordFile>>

    suspend fun loadNotifySchedule(cameraId: Long): CamNotifySchedule

    suspend fun loadSelfNotify(cameraId: Long): Boolean

    suspend fun setSelfNotify(cameraId: Int, state: Boolean): Boolean

    /**
     * Returns the Camera, as do the address, location, pay type, name and timezone changes.
     */
    suspend fun addCamera(requestParams: AddCameraRequest): Camera

    suspend fun setCameraAddress(cameraId: String, address: String): Camera

    suspend fun setCameraLocationId(cameraId: Long, locationId: Int): Camera

    suspend fun setCameraPayType(cameraId: String, payType: PayType): Camera

    /**
     * Unlike loadNotifySettings, which returns CamNotify, saving returns only a Response with no
     * body.
     */
    suspend fun setNotifySettings(cameraId: Long, params: CamNotify): Response<Void>

    suspend fun loadNotifySettings(cameraId: Long): CamNotify

    suspend fun loadSharesSettings(cameraId: Int): List<Share>

    suspend fun createShare(cameraId: Int, shareRequest: CreateShareRequest): Share

    suspend fun saveShareSettings(cameraId: Int, shareId: Int, share: Share): Share

    /**
     * Saves a list of parameters for one camera and group in a single call and reports the result
     * as a Boolean.
     */
    suspend fun saveParameters(
        cameraId: Long,
        groupId: Int,
        parameters: List<SavingParameter>
    ): Boolean

    suspend fun changeCameraName(cameraId: String, requestParams: CameraRequest): Camera

    suspend fun changeCameraTimezone(cameraId: String, requestParams: CameraRequest): Camera

    fun getAcsCameraStatus(cameraId: String?): Observable<AcsCameraStatus>
}
