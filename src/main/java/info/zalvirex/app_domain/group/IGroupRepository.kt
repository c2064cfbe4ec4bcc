/*
 * Declares the suspending operations on camera groups: listing, renaming, creating and removing
 * groups, reading and replacing a group's cameras, and listing, creating, updating and removing
 * the shares that give accounts access to a group.
 */
package info.zalvirex.app_domain.group

import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.CreateShareRequest
import info.zalvirex.app_domain.cameras.Share

interface IGroupRepository {
    suspend fun getGroups(): List<Group>
    suspend fun renameGroup(groupId: Int, name: String): Boolean
    suspend fun removeGroup(groupId: Int): Boolean
    /**
     * Returns the new group's id, or null when none is produced.
     */
    suspend fun createGroup(name: String, cameras: List<Camera>? = null) : Int?

    suspend fun getCamerasByGroup(groupId: Int): List<Camera>
    suspend fun updateCamerasByGroup(groupId: Int, cameras: List<Camera>): Boolean
    suspend fun getAccountsByGroup(groupId: Int): List<Share>
    suspend fun createShare(groupId: Int, createShareRequest: CreateShareRequest): Share
    suspend fun removeShare(groupId: Int, shareId: Int): Boolean
    suspend fun updateShare(groupId: Int, share: Share): Share
}
