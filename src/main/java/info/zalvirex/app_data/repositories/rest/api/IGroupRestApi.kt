/*
 * Declares the camera group calls: listing, creating, renaming and removing groups, updating their
 * cameras, and managing shares for each group.
 */
package info.zalvirex.app_data.repositories.rest.api

import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.CreateShareRequest
import info.zalvirex.app_domain.cameras.Share
import info.zalvirex.app_domain.group.Group
import soft.eac.appmvptemplate.common.net.IRestApi

interface IGroupRestApi : IRestApi {

    suspend fun getGroups(): List<Group>

    suspend fun getCamerasByGroup(groupId: Int): List<Camera>

    suspend fun updateCamerasByGroup(groupId: Int, cameras: List<Camera>): Boolean

    suspend fun removeGroup(groupId: Int): Boolean

    suspend fun renameGroup(groupId: Int, name: String?): Boolean

    /**
     * The camera list defaults to null, so a group can be created from a name alone, and the name
     * itself is nullable. The call returns an Int.
     */
    suspend fun createGroup(name: String?, cameras: List<Camera>? = null): Int

    suspend fun getAccountsByGroup(groupId: Int): List<Share>

    suspend fun createShare(groupId: Int, createShareRequest: CreateShareRequest): Share

    suspend fun removeShare(groupId: Int, shareId: Int): Boolean

    suspend fun updateShare(groupId: Int, shareId: Int, share: Share): Share
}
