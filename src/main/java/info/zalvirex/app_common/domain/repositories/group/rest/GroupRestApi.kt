/*
 * Adapts the group service to the IGroupRestApi interface and turns raw replies into plain
 * results. List wrappers are unwrapped, the new group's id is read from a JSON object, and status
 * replies become true only for the exact string "ok". Request bodies are built here as maps from
 * the passed values, while share creation hands its mapping to Mappings.toGroupMap.
 */
package info.zalvirex.app_common.domain.repositories.group.rest

import info.zalvirex.app_data.repositories.rest.api.IGroupRestApi
import info.zalvirex.app_data.utils.Mappings
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.CreateShareRequest
import info.zalvirex.app_domain.cameras.Share
import info.zalvirex.app_domain.group.Group
import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class GroupRestApi(restClient: IRestClient) :
    ABaseRestApi<IGroupRestApiService>(restClient), IGroupRestApi {

    override suspend fun getGroups(): List<Group> {
        return api.getGroups().data
    }

    override suspend fun createGroup(name: String?, cameras: List<Camera>?): Int {
        val params: MutableMap<String, Any?> = mutableMapOf("name" to name)
        // A null list leaves the key out. Otherwise the value is the list of the cameras' ids.
        if (cameras != null) params["cameras_ids"] = cameras.map { camera -> camera.id }
        // Reads "id_group" from the reply: if the key is missing, the !! throws
        // NullPointerException, and asInt throws if the value is not a number. Example: name
        // "Home" with cameras whose ids are "a" and "b" sends
        // {"name":"Home","cameras_ids":["a","b"]}.
        return api.createGroup(params).get("id_group")!!.asInt
    }

    override suspend fun removeGroup(groupId: Int): Boolean {
        val statusResponse = api.removeGroup(groupId)
        // Any status other than exactly "ok", including a different letter case, yields false
        // rather than an exception.
        return statusResponse.status == "ok"
    }

    override suspend fun renameGroup(groupId: Int, name: String?): Boolean {
        val params: MutableMap<String, String?> = HashMap()
        params["name"] = name
        return api.renameGroup(groupId, params).status == "ok"
    }

    override suspend fun getCamerasByGroup(groupId: Int): List<Camera> {
        return api.getCamerasByGroup(groupId)
    }

    override suspend fun updateCamerasByGroup(groupId: Int, cameras: List<Camera>): Boolean {
        val updateRequest: MutableMap<String, List<String>> = HashMap()
        // Every camera must have an id here, because a null id makes the !! throw before the
        // request is sent. An empty list sends an empty id list.
        updateRequest["cameras_ids"] = cameras.map { camera ->  camera.id!!}
        return api.updateCamerasByGroup(groupId, updateRequest).status == "ok"
    }

    override suspend fun getAccountsByGroup(groupId: Int): List<Share> {
        return api.getAccountsByGroup(groupId).getData()
    }

    override suspend fun createShare(groupId: Int, createShareRequest: CreateShareRequest): Share {
        return api.createShare(groupId, Mappings.toGroupMap(createShareRequest))
    }

    override suspend fun updateShare(groupId: Int, shareId: Int, share: Share): Share {
        return api.updateShare(groupId, shareId, share)
    }

    override suspend fun removeShare(groupId: Int, shareId: Int): Boolean {
        return api.removeShare(groupId, shareId).status == "ok"
    }
}
