/*
 * Declares the camera operations the domain layer calls. Remote actions are either suspend
 * functions or RxJava Observer, Observable and Maybe streams. Per-camera local preferences are
 * plain blocking getters and savers keyed by a string camera id. Camera identifiers come as
 * String, Int or Long depending on the method, so callers must pass the matching form.
 * Notification settings and notification schedules are loaded and saved through separate calls.
 */
package info.zalvirex.app_domain.cameras

import info.zalvirex.app_domain.payment.PayType

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

import java.util.Date

interface ICameraRepository {
    suspend fun getCameras(): List<Camera>

    /**
     * The result is nullable, unlike addCamera and the rename calls, so callers must handle null.
     */
    suspend fun getCameraFromServer(cameraId: String): Camera?

    suspend fun addCamera(serialNumber: String): Camera

    suspend fun changeCameraName(cameraId: String, shortName: String): Camera

    suspend fun changeCameraAddress(cameraId: String, address: String): Camera

    suspend fun setCameraPayType(cameraId: String, payType: PayType): Camera?

    suspend fun changeCameraTimezone(cameraId: String, timeZoneDif: Int): Camera

    suspend fun getInstallationLocations(): List<Location>

    suspend fun setCameraLocationId(cameraId: Long, locationId: Int): Camera

    suspend fun getCameraWifiName(cameraId: Long): String

    /**
     * Returns nothing; the outcome is delivered to the given observer instead.
     */
    fun rebootCamera(observer: Observer<Boolean>, cameraId: Int)

    suspend fun ptzMove(cameraId: Int, direction: String, duration: Long): Boolean

    /**
     * This overload addresses the camera by serial instead of numeric id.
     */
    suspend fun ptzMove(serial: String, direction: String, duration: Long): Boolean

    fun refreshCameraSignature(streamName: String): Observable<RefreshSignResponse>

    suspend fun loadSharesSettings(cameraId: Int): List<Share>

    suspend fun saveShareSettings(cameraId: Int, share: Share): Share

    suspend fun loadNotifySettings(camId: Long): CamNotify

    suspend fun setNotifySettings(camId: Long, params: CamNotify): Boolean

    suspend fun loadNotifySchedule(camId: Long): CamNotifySchedule

    suspend fun getArchiveSegments(camId: String): NimbleTimeline?

    suspend fun orderArchive(streamId: Int, start: Date, end: Date): RecordFile?

    fun loadDownloads(observer: Observer<List<RecordFile>>)

    suspend fun setNotifySchedule(camId: Long, schedule: CamNotifySchedule): Boolean

    suspend fun loadSelfNotify(cameraId: Long): Boolean

    suspend fun setSelfNotify(cameraId: Int, state: Boolean): Boolean

    suspend fun deleteShare(cameraId: Int, shareId: Int): Boolean

    suspend fun createShare(cameraId: Int, shareRequest: CreateShareRequest): Share

    fun getMoveDetectionSegments(camId: String?, fromTime: Long, toTime: Long): Maybe<MotionsModel>

    fun getAcsCameraStatus(cameraId: String?): Observable<AcsCameraStatus>


    fun saveLocalStateMute(camId: String, mute: Boolean)
    fun getLocalStateMute(camId: String): Boolean

    fun getIsFavorite(camId: String): Boolean
    fun saveIsFavorite(camId: String, isFavorite: Boolean)

    fun saveTimeWhenAdded(camId: String, time: Long)
    fun getTimeWhenAdded(camId: String, defValue: Long): Long

    /**
     * The ids are strings, matching the String camId of the local preference methods.
     */
    fun getCamerasOrder(): List<String>
    fun saveCamerasOrder(ids: List<String>)

    /**
     * Play mode is stored separately for the HD and non-HD streams of one camera, and defValue is
     * the caller's fallback.
     */
    fun getPlayMode(camId: String, isHD: Boolean, defValue: Int): Int
    fun savePlayMode(camId: String, isHD: Boolean, mode: Int)
    fun removePlayMode(camId: String, isHD: Boolean)

    fun getIsRealSize(camId: String): Boolean
    fun saveIsRealSize(camId: String, isRealSize: Boolean)

    fun saveIsHdTypeStream(camId: String, isHD: Boolean)
    fun getIsHdTypeStream(camId: String): Boolean

    fun isOptimizationMode(camId: String): Boolean
    fun saveOptimizationMode(camId: String, mode: Boolean)

    fun getIsConfiguredStream(camId: String): Boolean
    /**
     * Takes no flag, so it can only mark a stream as configured.
     */
    fun saveIsConfiguredStream(camId: String)
}
