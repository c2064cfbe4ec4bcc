/*
 * Implements the camera repository by splitting work between two backends. Network calls go to the
 * camera REST API, while per-camera viewing preferences are read from and written to key-value
 * storage. Suspend methods return the API result directly or reduce it to a success flag. Methods
 * that return or take Rx types hand the API stream to standardIO. Storage keys are built by
 * appending the camera id to a fixed prefix, so each camera keeps its own values and each getter
 * pairs with the saver that uses the same key.
 */
package info.zalvirex.app_data.repositories

import info.zalvirex.app_data.extensions.standardIO
import info.zalvirex.app_data.repositories.rest.api.ICameraRestApi
import info.zalvirex.app_data.repositories.rest.models.cameras.AddCameraRequest
import info.zalvirex.app_data.repositories.rest.models.cameras.CameraRequest
import info.zalvirex.app_domain.cameras.AcsCameraStatus
import info.zalvirex.app_domain.cameras.CamNotify
import info.zalvirex.app_domain.cameras.CamNotifySchedule
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.CreateShareRequest
import info.zalvirex.app_domain.cameras.ICameraRepository
import info.zalvirex.app_domain.cameras.Location
import info.zalvirex.app_domain.cameras.MotionsModel
import info.zalvirex.app_domain.cameras.NimbleTimeline
import info.zalvirex.app_domain.cameras.RecordFile
import info.zalvirex.app_domain.cameras.RefreshSignResponse
import info.zalvirex.app_domain.cameras.Share
import info.zalvirex.app_domain.common.IStorage
import info.zalvirex.app_domain.payment.PayType
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import java.util.Date

class CameraRepository(
    private val api: ICameraRestApi,
    private val storage: IStorage
) : BaseRepository(), ICameraRepository {

    /**
     * These helpers are shared by the play-mode and stream-type methods, which must build the same
     * key and the same code when reading and when writing.
     */
    companion object {
        /**
         * Builds one key per camera and quality, so HD and SD modes are stored apart; for example,
         * id 42 with isHD true gives CAMERA_PLAY_MODE_42_HD, and with false gives
         * CAMERA_PLAY_MODE_42_SD.
         */
        internal fun getPlayModeKey(camId: String, isHD: Boolean): String {
            return "CAMERA_PLAY_MODE_${camId}_${if (isHD) "HD" else "SD"}"
        }

        /**
         * Only the HD code counts as HD; the SD code or any other stored integer reads as false.
         */
        private fun isHd(typeStream: Int): Boolean {
            return typeStream == TYPE_STREAM_HD
        }

        private const val TYPE_STREAM_HD = 1
        private const val TYPE_STREAM_SD = 2

        /**
         * This is the inverse of isHd for the two known codes and is used when saving the stream
         * type.
         */
        internal fun getTypeStream(isHD: Boolean): Int {
            return if (isHD) TYPE_STREAM_HD else TYPE_STREAM_SD
        }
    }

    override suspend fun getCameras(): List<Camera> {
        // toMutableList returns a new list, so callers get their own copy rather than the API's
        // list.
        return api.getCameras().toMutableList()
    }

    override suspend fun getCameraFromServer(cameraId: String): Camera? {
        return api.getCameraById(cameraId)
    }

    override suspend fun getArchiveSegments(camId: String): NimbleTimeline {
        return api.getArchiveSegments(camId)
    }

    override fun getMoveDetectionSegments(camId: String?, fromTime: Long, toTime: Long): Maybe<MotionsModel> {
        return standardIO(api.getMoveDetectionSegments(camId, fromTime, toTime))
    }

    override fun refreshCameraSignature(streamName: String): Observable<RefreshSignResponse> {
        return standardIO(api.refreshCameraSignature(streamName))
    }

    override suspend fun orderArchive(streamId: Int, start: Date, end: Date): RecordFile {
        return api.orderArchive(streamId, start, end)
    }

    override fun isOptimizationMode(camId: String): Boolean {
        // Defaults to false when nothing has been saved for this camera.
        return storage.getBoolean("CAM_OPTIMIZATION_MODE_$camId", false)
    }

    override fun saveOptimizationMode(camId: String, mode: Boolean) {
        storage.putBoolean("CAM_OPTIMIZATION_MODE_$camId", mode)
    }

    override fun getTimeWhenAdded(camId: String, defValue: Long): Long {
        // Reads the value written by saveTimeWhenAdded under the same key; defValue is returned
        // when none exists.
        return storage.getLong("TIME_WHEN_ADDED_CAMERA$camId", defValue)
    }

    override fun saveTimeWhenAdded(camId: String, time: Long) {
        storage.putLong("TIME_WHEN_ADDED_CAMERA$camId", time)
    }

    override fun getIsFavorite(camId: String): Boolean {
        return storage.getBoolean("KEY_CAM_IS_FAVORITE_$camId", false)
    }

    override fun saveIsFavorite(camId: String, isFavorite: Boolean) {
        storage.putBoolean("KEY_CAM_IS_FAVORITE_$camId", isFavorite)
    }

    /**
     * Reads the ids saved by saveCamerasOrder as one comma-joined string, so ids a, b and c are
     * saved as a,b,c and read back as [a, b, c]. With nothing saved, the default empty string
     * splits into a list holding one empty string, not an empty list. The round trip is exact only
     * for ids without commas.
     */
    override fun getCamerasOrder(): List<String> {
        val sequenceCameras = storage.getString("sequence cameras", "")
        return sequenceCameras.split(",")
    }

    override fun saveCamerasOrder(ids: List<String>) {
        storage.putString("sequence cameras", ids.joinToString(","))
    }

    override fun getPlayMode(camId: String, isHD: Boolean, defValue: Int): Int {
        // defValue applies per camera and quality until savePlayMode writes that key;
        // removePlayMode deletes the key so the default applies again.
        return storage.getInt(getPlayModeKey(camId, isHD), defValue)
    }

    override fun savePlayMode(camId: String, isHD: Boolean, mode: Int) {
        storage.putInt(getPlayModeKey(camId, isHD), mode)
    }

    override fun removePlayMode(camId: String, isHD: Boolean) {
        storage.remove(getPlayModeKey(camId, isHD))
    }

    /**
     * Starts as true, and saveIsConfiguredStream can only set it to false, so this reports true
     * until that save has run once for the camera.
     */
    override fun getIsConfiguredStream(camId: String): Boolean {
        return storage.getBoolean("CAMERA_IS_CONFIGURATION_LIVE_STREAM_KEY$camId", true)
    }

    override fun saveIsConfiguredStream(camId: String) {
        storage.putBoolean("CAMERA_IS_CONFIGURATION_LIVE_STREAM_KEY$camId", false)
    }

    /**
     * The stream type is stored as an integer code, and the HD code is the default, so a camera
     * with nothing saved reads as HD.
     */
    override fun getIsHdTypeStream(camId: String): Boolean {
        return isHd(storage.getInt("keyStreemType$camId", TYPE_STREAM_HD))
    }

    override fun saveIsHdTypeStream(camId: String, isHD: Boolean) {
        storage.putInt("keyStreemType$camId", getTypeStream(isHD))
    }

    override fun getIsRealSize(camId: String): Boolean {
        return storage.getBoolean("keyStateScale$camId", true)
    }

    override fun saveIsRealSize(camId: String, isRealSize: Boolean) {
        storage.putBoolean("keyStateScale$camId", isRealSize)
    }

    /**
     * The stored flag is the opposite of mute: saveLocalStateMute(id, true) writes false, and this
     * getter negates it back. With nothing saved, the flag defaults to false, so the camera reads
     * as muted.
     */
    override fun getLocalStateMute(camId: String): Boolean {
        return !storage.getBoolean("keyStateVolume$camId", false)
    }

    override fun saveLocalStateMute(camId: String, mute: Boolean) {
        storage.putBoolean("keyStateVolume$camId", !mute)
    }

    override fun getAcsCameraStatus(cameraId: String?): Observable<AcsCameraStatus> {
        return standardIO(api.getAcsCameraStatus(cameraId))
    }

    override suspend fun getInstallationLocations(): List<Location> {
        return api.getInstallationLocations()
    }

    override suspend fun addCamera(serialNumber: String): Camera {
        return api.addCamera(AddCameraRequest(serialNumber))
    }

    override suspend fun changeCameraName(cameraId: String, shortName: String): Camera {
        return api.changeCameraName(cameraId, CameraRequest(shortName = shortName))
    }

    override suspend fun changeCameraTimezone(cameraId: String, timeZoneDif: Int): Camera {
        return api.changeCameraTimezone(cameraId, CameraRequest(timezone = timeZoneDif))
    }

    override suspend fun changeCameraAddress(cameraId: String, address: String): Camera {
        return api.setCameraAddress(cameraId, address)
    }

    override suspend fun setCameraPayType(cameraId: String, payType: PayType): Camera {
        return api.setCameraPayType(cameraId, payType)
    }

    override suspend fun loadNotifySettings(camId: Long): CamNotify {
        return api.loadNotifySettings(camId)
    }

    override suspend fun setNotifySettings(camId: Long, params: CamNotify): Boolean {
        // Only the response's isSuccessful flag is returned; any body is dropped.
        return api.setNotifySettings(camId, params).isSuccessful
    }

    override suspend fun loadNotifySchedule(camId: Long): CamNotifySchedule {
        return api.loadNotifySchedule(camId)
    }

    override suspend fun setNotifySchedule(camId: Long, schedule: CamNotifySchedule): Boolean {
        return api.setNotifySchedule(camId, schedule)
    }

    override suspend fun loadSelfNotify(cameraId: Long): Boolean {
        return api.loadSelfNotify(cameraId)
    }

    override suspend fun setSelfNotify(cameraId: Int, state: Boolean): Boolean {
        return api.setSelfNotify(cameraId, state)
    }

    override suspend fun loadSharesSettings(cameraId: Int): List<Share> {
        return api.loadSharesSettings(cameraId)
    }

    override suspend fun createShare(cameraId: Int, shareRequest: CreateShareRequest): Share {
        return api.createShare(cameraId, shareRequest)
    }

    override suspend fun saveShareSettings(cameraId: Int, share: Share): Share {
        // The share's own id selects which share to update, and the whole share is sent as its new
        // settings.
        return api.saveShareSettings(cameraId, share.id, share)
    }

    override suspend fun deleteShare(cameraId: Int, shareId: Int): Boolean {
        return api.deleteShare(cameraId, shareId)
    }

    override fun loadDownloads(observer: Observer<List<RecordFile>>) {
        // The map returns each response unchanged, so the observer receives the API's list of
        // record files.
        val observable = api.loadDownloads().map { response ->
            response
        }
        standardIO(observable, observer)
    }

    /**
     * The two overloads address the camera either by serial string or by numeric id, and both
     * return only the response's success flag.
     */
    override suspend fun ptzMove(serial: String, direction: String, duration: Long): Boolean {
        return api.ptzMove(serial, direction, duration).isSuccessful
    }

    override suspend fun ptzMove(cameraId: Int, direction: String, duration: Long): Boolean {
        return api.ptzMove(cameraId, direction, duration).isSuccessful
    }

    override fun rebootCamera(observer: Observer<Boolean>, cameraId: Int) {
        // The reboot counts as done only when the status string equals ok exactly; any other
        // status gives false to the observer.
        val observable = api.rebootCamera(cameraId).map { response ->
            response.status == "ok"
        }
        standardIO(observable, observer)
    }

    override suspend fun getCameraWifiName(cameraId: Long): String {
        return api.getCameraWifiName(cameraId)
    }

    override suspend fun setCameraLocationId(cameraId: Long, locationId: Int): Camera {
        return api.setCameraLocationId(cameraId, locationId)
    }
}
