/*
 * Serves camera configuration by forwarding each call to the camera REST API. Groups are listed
 * globally, while subgroups, saving and resetting to defaults work per camera and group. Before
 * saving, parameters are converted to their saving form.
 */
package info.zalvirex.app_data.repositories

import info.zalvirex.app_data.repositories.rest.api.ICameraRestApi
import info.zalvirex.app_domain.cameras.configuration.IConfigurationRepository
import info.zalvirex.app_domain.cameras.configuration.Parameter
import info.zalvirex.app_domain.cameras.configuration.ParametersGroup
import info.zalvirex.app_domain.cameras.configuration.SavingParameter
import info.zalvirex.app_domain.cameras.configuration.Subgroup

class ConfigurationRepository(
    private val api: ICameraRestApi
) : IConfigurationRepository {

    override suspend fun getGroups(): List<ParametersGroup> {
        return api.getGroups()
    }

    override suspend fun getSubgroups(camId: Long, groupId: Int): List<Subgroup> {
        return api.getSubgroups(camId, groupId)
    }

    override suspend fun saveParameters(camId: Long, groupId: Int, parameters: List<Parameter>): Boolean {
        return api.saveParameters(camId, groupId, savingParameters(parameters))
    }

    override suspend fun setDefaultConfiguration(camId: Long, groupId: Int): List<Subgroup> {
        return api.setDefaultConfiguration(camId, groupId)
    }

    /**
     * Keeps only the parameters whose savingParameter() gives a value, in input order. For
     * example, three parameters where one returns null send two, and an empty list sends an empty
     * list.
     */
    private fun savingParameters(parameters: List<Parameter>): List<SavingParameter> {
        val result: MutableList<SavingParameter> = mutableListOf()

        parameters.forEach { parameter->
            parameter.savingParameter()?.let {
                result.add(it)
            }
        }

        return result
    }
}
