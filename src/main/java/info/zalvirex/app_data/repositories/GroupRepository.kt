/*
 * Covers group management: listing, creating, renaming and removing groups, reading and replacing
 * a group's cameras, and managing the shares (accounts) attached to a group. Every method hands
 * its arguments to the matching IGroupRestApi call and returns that call's result unchanged. The
 * one exception is updateShare, which also takes the share id from the Share object.
 */
package info.zalvirex.app_data.repositories

import info.zalvirex.app_data.repositories.rest.api.IGroupRestApi
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.CreateShareRequest
import info.zalvirex.app_domain.cameras.Share
import info.zalvirex.app_domain.group.Group
import info.zalvirex.app_domain.group.IGroupRepository

class GroupRepository(private val api: IGroupRestApi) : IGroupRepository {

    override suspend fun getGroups(): List<Group> {
        return api.getGroups()
    }

    /**
     * cameras may be null and is passed on as is. The Int result comes straight from the API.
     */
    override suspend fun createGroup(name: String, cameras: List<Camera>?): Int {
        return api.createGroup(name, cameras)
    }

    override suspend fun removeGroup(groupId: Int): Boolean {
        return api.removeGroup(groupId)
    }

    override suspend fun renameGroup(groupId: Int, name: String): Boolean {
        return api.renameGroup(groupId, name)
    }

    override suspend fun getCamerasByGroup(groupId: Int): List<Camera> {
        return api.getCamerasByGroup(groupId)
    }

    override suspend fun updateCamerasByGroup(groupId: Int, cameras: List<Camera>): Boolean {
        return api.updateCamerasByGroup(groupId, cameras)
    }

    override suspend fun getAccountsByGroup(groupId: Int): List<Share> {
        return api.getAccountsByGroup(groupId)
    }

    override suspend fun createShare(groupId: Int, createShareRequest: CreateShareRequest): Share {
        return api.createShare(groupId, createShareRequest)
    }

    override suspend fun updateShare(groupId: Int, share: Share): Share {
        // The share's own id is sent as the target id, so the caller does not supply it
        // separately.
        return api.updateShare(groupId, share.id, share)
    }

    override suspend fun removeShare(groupId: Int, shareId: Int): Boolean {
        return api.removeShare(groupId, shareId)
    }
}
