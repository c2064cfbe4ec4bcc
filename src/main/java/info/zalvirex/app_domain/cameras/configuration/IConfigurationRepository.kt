/*
 * Declares suspending operations for camera settings: list parameter groups, load one camera's
 * subgroups for a group, save edited parameters, and reset a group to defaults.
 */
package info.zalvirex.app_domain.cameras.configuration

interface IConfigurationRepository {
    suspend fun getGroups(

    ): List<ParametersGroup>

    suspend fun getSubgroups(
        camId: Long,
        groupId: Int
    ): List<Subgroup>

    suspend fun saveParameters(
        camId: Long,
        groupId: Int,
        parameters: List<Parameter>
    ): Boolean

    suspend fun setDefaultConfiguration(
        camId: Long,
        groupId: Int
    ): List<Subgroup>
}
