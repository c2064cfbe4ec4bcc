/*
 * Builds the tariff list for one camera, publishes it to the Moxy view state, and opens a detail
 * screen for a clicked row. loadTariffs groups repository tariffs by archive days, sorts them,
 * moves the camera's current tariff into its own row with headers, and stores the result in
 * tariffs. onTariffClicked reads that stored list and currentTariff, so it reflects the last
 * completed load. startTariffIds must be set before loading, as it decides whether the current row
 * is a start tariff.
 */
package info.zalvirex.app_common.presentation.tariff.list

import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.IBillingRepository
import info.zalvirex.app_domain.billing.TariffBilling
import info.zalvirex.app_domain.billing.TariffsList
import kotlinx.coroutines.Job
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class TariffListPresenter @Inject constructor(
    private val repository: IBillingRepository
) : ABasePresenter<ITariffListView>() {

    private var tariffs: List<TariffListItem> = mutableListOf()
    private var currentTariff: TariffBilling? = null

    var startTariffIds: List<Int> = emptyList()

    /**
     * Runs inside doWithLoader and returns its Job; a getTariffs failure is not caught in this
     * block, while a current-tariff failure only toasts and the available items are still
     * published.
     */
    fun loadTariffs(cameraBilling: CameraBilling): Job =
        doWithLoader {
            val items = repository.getTariffs()
                .fold(ArrayList<TariffListItem>()) { list, newTariff ->
                    val existedTariff = list
                        .firstOrNull {
                            // Grouping key: a tariff joins the first item with equal archive days
                            // through addTariff, so three 30-day tariffs become one item.
                            it.showedTariff?.countArchiveDays == newTariff.countArchiveDays
                        }
                    if (existedTariff != null) {
                        existedTariff.addTariff(newTariff)
                    } else {
                        list.add(
                            TariffListItem(
                                TariffListItem.Type.AVAILABLE_TARIFF,
                                newTariff
                            )
                        )
                    }
                    list
                }
            // Items holding a users' choice tariff sort first (false before true), then by
            // ascending archive days, with a null count before any number.
            items.sortWith(
                compareBy(
                    { type -> type.tariffs.none { it.usersChoice } },
                    { it.showedTariff?.countArchiveDays }
                )
            )
            // tariffs without archive go last
            items.firstOrNull { it.showedTariff?.countArchiveDays == 0 }
                ?.let {
                    // This runs after the sort, so the zero-day item ends up after even a
                    // users'-choice group.
                    items.remove(it)
                    items.add(it)
                }
            try {
                val currentTariffId = cameraBilling.tariffId
                currentTariff = repository.getTariffById(currentTariffId)

                val currentTariffItem = TariffListItem(
                    itemType = TariffListItem.Type.TARIFF_CURRENT,
                    showedTariff = currentTariff,
                    isStartTariff = currentTariffId in startTariffIds
                )

                // find available tariffs with same countArchiveDays and add them to the current tariff item
                if (!currentTariffItem.isStartTariff) {
                    // The current tariff is removed from the matching group by equality so it is
                    // not listed twice, then the rest join the current row and the group leaves
                    // the list.
                    items.find {
                        it.showedTariff?.countArchiveDays == currentTariff?.countArchiveDays
                    }?.let { availableTariff ->
                        availableTariff.tariffs.remove(currentTariff)
                        currentTariffItem.tariffs.addAll(availableTariff.tariffs)
                        items.remove(availableTariff)
                    }
                }
                // Inserting at index 0 in reverse gives: current header, current row, available
                // header (only with more than one item), available items.
                if (items.size > 1) {
                    items.add(
                        0,
                        TariffListItem(
                            itemType = TariffListItem.Type.HEADER_AVAILABLE_TARIFFS
                        )
                    )
                }
                items.add(0, currentTariffItem)
                items.add(
                    0,
                    TariffListItem(
                        itemType = TariffListItem.Type.HEADER_CURRENT_TARIFF,
                        camera = cameraBilling
                    )
                )
            } catch (e: Exception) {
                // Leaves the list without any current-tariff rows.
                viewState.toast("Ошибка при загрузке текущего тарифа")
            }
            tariffs = items
            viewState.setData(tariffs)
        }

    /**
     * Sends the clicked item's whole tariff group, the possibly null current tariff, and whether
     * the row is an available one.
     */
    fun onTariffClicked(tariffItem: TariffListItem) {
        viewState.launchTariffDetail(
            TariffsList(
                currentTariff = currentTariff,
                isTariffAvailable = isTariffAvailable(tariffItem),
                tariffsList = tariffItem.tariffs
            )
        )
    }

    /**
     * Compares against the stored list from the last load, by TariffListItem equality; only an
     * available tariff row counts, not the current tariff.
     */
    private fun isTariffAvailable(tariffItem: TariffListItem) =
        tariffs.any { it == tariffItem && it.itemType == TariffListItem.Type.AVAILABLE_TARIFF }
}
