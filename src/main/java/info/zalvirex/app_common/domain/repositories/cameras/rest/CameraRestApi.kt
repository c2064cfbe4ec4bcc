/*
 * Adapts the camera REST interface onto the service returned by getApi(), with each method making
 * one call on that service. Most methods pass their arguments and results straight through. Others
 * build the request body as a map or JsonObject, or reduce the response to a Boolean or a single
 * string. The only state is the rest client given to the base class and the optional appUrls,
 * which only the serial-number PTZ move reads.
 */
package info.zalvirex.app_common.domain.repositories.cameras.rest

import info.zalvirex.app_common.app.AppUrls
import com.google.gson.JsonObject

import info.zalvirex.app_data.repositories.RestConst
import info.zalvirex.app_data.repositories.rest.api.ICameraRestApi
import info.zalvirex.app_data.repositories.rest.models.cameras.AddCameraRequest
import info.zalvirex.app_data.repositories.rest.models.cameras.CameraRequest
import info.zalvirex.app_data.utils.Mappings
import info.zalvirex.app_domain.cameras.CamNotify
import info.zalvirex.app_domain.cameras.CamNotifySchedule
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.CreateShareRequest
import info.zalvirex.app_domain.cameras.Share
import info.zalvirex.app_domain.cameras.configuration.SavingParameter
import info.zalvirex.app_domain.payment.PayType

import java.util.Date
import java.util.Locale

import retrofit2.Response

import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

/**
 * appUrls may be null; the serial-number ptzMove then falls back to AppUrls.DEFAULT_PTZ_URL for
 * its base address.
 */
class CameraRestApi(restClient: IRestClient, private val appUrls: AppUrls? = null)
  : ABaseRestApi<ICameraRestApiService>(restClient), ICameraRestApi {


  override suspend fun getCameras() =
    getApi().getCameras()


  override suspend fun getCameraById(camId: String) =
    getApi().getCameraById(camId)

  override suspend fun getArchiveSegments(camId: String) =
    getApi().getArchiveSegments(camId)

  override fun getMoveDetectionSegments(camId: String?, fromTime: Long, toTime: Long) =
    getApi().getMoveDetectionSegments(camId, fromTime, toTime)


  override fun refreshCameraSignature(streamName: String) =
    getApi().refreshCameraSignature(streamName)


  override fun getAcsCameraStatus(cameraId: String?) =
    getApi().getAcsCameraStatus(cameraId)

  override suspend fun addCamera(requestParams: AddCameraRequest) =
    getApi().addCamera(requestParams)


  override suspend fun changeCameraName(cameraId: String, requestParams: CameraRequest) =
    getApi().changeCameraName(cameraId, requestParams)

  override suspend fun changeCameraTimezone(cameraId: String, requestParams: CameraRequest) =
    getApi().changeCameraTimezone(cameraId, requestParams)

  /**
   * The bare address string is wrapped as the one-key body {"address": address}.
   */
  override suspend fun setCameraAddress(cameraId: String, address: String) =
    getApi().setAddress(cameraId, mapOf("address" to address))

  override suspend fun setCameraPayType(cameraId: String, payType: PayType) =
    getApi().setPayType(cameraId, payType)


  override suspend fun loadNotifySettings(cameraId: Long) =
    getApi().getNotifySettings(cameraId)


  override suspend fun setNotifySettings(cameraId: Long, params: CamNotify) =
    getApi().setNotifySettings(cameraId, params)


  override suspend fun loadNotifySchedule(cameraId: Long) =
    getApi().loadNotifySchedule(cameraId)


  /**
   * Only the HTTP success flag is returned, and the response body is ignored.
   */
  override suspend fun setNotifySchedule(cameraId: Long, schedule: CamNotifySchedule) =
    getApi().setNotifySchedule(cameraId, schedule).isSuccessful


  /**
   * Reads the "enabled" field as a string and returns true only for exactly "1", so "0", "true" or
   * any other text gives false.
   */
  override suspend fun loadSelfNotify(cameraId: Long) =
    getApi().loadSelfNotify(cameraId).getAsJsonPrimitive("enabled").asString == "1"

  /**
   * Writes the Boolean in the same "1"/"0" string form that loadSelfNotify reads back.
   */
  override suspend fun setSelfNotify(cameraId: Int, state: Boolean) =
    getApi().setSelfNotify(cameraId, JsonObject().apply { addProperty("enabled", if (state) "1" else "0") }).isSuccessful

  /**
   * Returns only the payload from getData(), not the wrapper object around it.
   */
  override suspend fun loadSharesSettings(cameraId: Int) =
    getApi().loadSharesSettings(cameraId).getData()

  /**
   * The share request goes through Mappings.toCameraMap and is sent as a map rather than as the
   * object itself.
   */
  override suspend fun createShare(cameraId: Int, shareRequest: CreateShareRequest) =
    getApi().createShare(cameraId, Mappings.toCameraMap(shareRequest))

  override suspend fun saveShareSettings(cameraId: Int, shareId: Int, share: Share) =
    getApi().saveShareSettings(cameraId, shareId, share)

  /**
   * True only when the response status is exactly "ok"; any other status gives false.
   */
  override suspend fun deleteShare(cameraId: Int, shareId: Int) =
    getApi().deleteShare(cameraId, shareId).status == "ok"


  override fun loadDownloads() =
    getApi().loadDownloads()


  /**
   * Both dates are formatted with the shared RestConst.webDateFormat into the dt_start and dt_end
   * fields.
   */
  override suspend fun orderArchive(streamId: Int, start: Date, end: Date) =
    getApi().orderArchive(streamId, mapOf(
      "dt_start" to RestConst.webDateFormat.format(start),
      "dt_end" to RestConst.webDateFormat.format(end))
    )


  /**
   * The URL is the base plus "control/move", so the base must end in a slash: "…/ptz/" gives
   * "…/ptz/control/move". Direction is lowercased with Locale.US, so "LEFT" always becomes "left"
   * whatever the device locale.
   */
  override suspend fun ptzMove(serial: String, direction: String, duration: Long): Response<Void> =
    getApi().ptzMove("${appUrls?.ptzUrl ?: AppUrls.DEFAULT_PTZ_URL}control/move", mutableMapOf<String, Any>(
      "serial_number" to serial,
      "direction" to direction.lowercase(Locale.US)).apply {
      // The duration key is sent only when it is positive; passing 0 or a negative value leaves it
      // out of the body.
      if (duration > 0L) put("duration", duration)
    })


  /**
   * This overload addresses the camera by id through the service's own endpoint, so it takes no
   * serial number and builds no URL.
   */
  override suspend fun ptzMove(cameraId: Int, direction: String, duration: Long): Response<Void> =
    getApi().ptzMove(cameraId, mutableMapOf<String, Any>(
      "direction" to direction.lowercase(Locale.US)).apply {
      if (duration > 0L) put("duration", duration)
    })



  override fun rebootCamera(cameraId: Int) =
    getApi().rebootCamera(cameraId)


  override suspend fun getGroups() =
    getApi().getGroups()


  override suspend fun getSubgroups(cameraId: Long, groupId: Int) =
    getApi().getSubgroups(cameraId, groupId)


  /**
   * Returns only whether the save call succeeded, not the saved values.
   */
  override suspend fun saveParameters(cameraId: Long, groupId: Int, parameters: List<SavingParameter>) =
    getApi().saveParameters(cameraId, groupId, parameters).isSuccessful


  override suspend fun setDefaultConfiguration(cameraId: Long, groupId: Int) =
    getApi().setDefaultConfiguration(cameraId, groupId)


  override suspend fun getInstallationLocations() =
    getApi().getInstallationLocations()


  /**
   * Pulls just the "ap_name" string out of the returned JSON object.
   */
  override suspend fun getCameraWifiName(cameraId: Long) =
    getApi().getCameraWifiName(cameraId).get("ap_name").asString


  override suspend fun setCameraLocationId(cameraId: Long, locationId: Int): Camera {
    // The location id is sent as {"id_location": locationId}, and the Camera that the service
    // returns is passed back as is.
    return getApi().setCameraLocationId(cameraId,JsonObject().apply { addProperty("id_location", locationId) })

  }

}
