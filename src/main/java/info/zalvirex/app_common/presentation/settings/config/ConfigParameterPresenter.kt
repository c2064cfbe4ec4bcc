/*
 * Shows one camera configuration group's parameters for editing and saves only the values the user
 * actually changed. Loading or resetting to defaults takes subgroups from the repository, flattens
 * them into items for the view and copies their parameters into currentParameters as the
 * comparison baseline, clearing pending edits. onItemChanged keeps savingParameters as the edits
 * that differ from that baseline and toggles the confirm button. onSavingClicked sends those
 * edits, reports them to statistics, folds them into the baseline and empties the pending list.
 */
package info.zalvirex.app_common.presentation.settings.config

import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.cameras.configuration.IConfigurationRepository
import info.zalvirex.app_domain.cameras.configuration.Parameter
import info.zalvirex.app_domain.cameras.configuration.Subgroup

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class ConfigParameterPresenter @Inject constructor(private val configurationRepository: IConfigurationRepository) :
        ABasePresenter<IConfigParameterView>() {

    /**
     * Baseline of values as last loaded or saved, held as copies rather than the item instances.
     */
    private val currentParameters = mutableListOf<Parameter>()
    /**
     * Pending edits, at most one per id, each differing from the baseline.
     */
    private val savingParameters = mutableListOf<Parameter>()

    fun onInit(camId: Long, groupId: Int) = doWithLoader {
        try {
            val subgroups = configurationRepository.getSubgroups(camId, groupId)
            loadSubgroups(subgroups)
        } catch (e: Exception) {
            e.printStackTrace()
            viewState.toast(R.string.data_not_received)
        }
    }

    fun onItemChanged(parameter: Parameter) {
        // Earlier edits for this id go first, so editing back to the original drops it: loaded 5,
        // set 7 (queued), back to 5 (removed, and the next check finds a match).
        savingParameters.removeAll { it.id == parameter.id }
        try {
            // Queued only when no baseline entry has this id and value, so an id missing from the
            // baseline is always queued; if value() throws, nothing is queued.
            if (currentParameters.none { it.id == parameter.id && it.value() == parameter.value() }) {
                savingParameters.add(parameter)
            }
        } catch (e: Exception) {
            logE("Error when item changed", e)
        }
        viewState.enableConfirmButton(savingParameters.isNotEmpty())
    }

    /**
     * Only logs and toasts; pending edits stay as they were.
     */
    fun onValueFailed(e: Exception, parameter: Parameter, value: String?) {
        logE("Error while processing cam config value", e)
        logI("Error while processing cam config \"id - ${parameter.id}, name - ${parameter.name}\" " +
                "with type ${parameter.type}; value = $value")
        viewState.toast(R.string.unknown_error)
    }

    fun onDefaultClicked(camId: Long, groupId: Int) = doWithLoader {
        try {
            val subgroups = configurationRepository.setDefaultConfiguration(camId, groupId)
            loadSubgroups(subgroups)
            viewState.showConfirmDialog()
        } catch (e: Exception) {
            viewState.toast(R.string.data_not_received)
        }
    }

    fun onSavingClicked(camId: Long, groupId: Int) = presenterScope.launch {
        // With nothing pending, neither the loader nor the button is touched.
        if (savingParameters.isEmpty()) {
            return@launch
        }

        viewState.enableConfirmButton(false)
        viewState.showLoadingProgress(true)
        try {
            // A false result becomes an exception so it takes the toast path; pending edits are
            // then kept for a retry.
            if (!configurationRepository.saveParameters(camId, groupId, savingParameters.toList())) {
                throw Exception("Saving parameters request failed")
            }

            StatHelper.send("Настройки камеры. Конфигурация. Сохранить",
                    StatAttr.create()
                            .put("ID камеры", camId)
                            .put("Параметры", savingParameters
                                    .map {
                                        StatAttr.create()
                                                .put("Идентификатор параметра", it.id)
                                                .put("Название параметра", it.name)
                                                .put("Значение параметра", it.textByValue())
                                                .build()
                                    }.toString()
                            ))

            // Baseline entries are replaced by copies of the saved values, so later edits compare
            // against them.
            for (parameter in savingParameters) {
                currentParameters.removeAll { it.id == parameter.id }
                currentParameters.add(parameter.copy())
            }
            savingParameters.clear()

            viewState.showConfirmDialog()
        } catch (e: Exception) {
            logE("Error when parameters saving", e)
            viewState.toast(R.string.unknown_error)
        } finally {
            viewState.showLoadingProgress(false)
            // Stays off after success because the list was cleared; turns back on after a failure
            // while edits remain.
            viewState.enableConfirmButton(savingParameters.isNotEmpty())
        }
    }

    private fun loadSubgroups(subgroups: List<Subgroup>) {
        val items = with(ConfigParameterItem) { subgroups.loadParameters() }

        currentParameters.clear()
        savingParameters.clear()
        // Items whose parameter is null add nothing to the baseline.
        currentParameters.addAll(items.mapNotNull { it.parameter?.copy() })

        viewState.setData(items)
    }
}
