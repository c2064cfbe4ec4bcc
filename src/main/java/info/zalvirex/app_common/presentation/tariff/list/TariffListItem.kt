/*
 * Models one row of the tariff list, either a header or a tariff cell, grouping tariffs together
 * with the camera and a start-tariff flag.
 */
package info.zalvirex.app_common.presentation.tariff.list

import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.TariffBilling

class TariffListItem(
    var itemType: Type = Type.AVAILABLE_TARIFF,
    var showedTariff: TariffBilling? = null,
    var camera: CameraBilling? = null,
    val isStartTariff: Boolean = false
) {
    enum class Type {
        HEADER_CURRENT_TARIFF,
        TARIFF_CURRENT,
        HEADER_AVAILABLE_TARIFFS,
        AVAILABLE_TARIFF
    }

    /**
     * Starts with showedTariff when one is passed in, so a tariff given to the constructor is
     * counted without a call to addTariff.
     */
    var tariffs: MutableList<TariffBilling> = arrayListOf<TariffBilling>().apply {
        showedTariff?.let { add(it) }

    }

    fun addTariff(item: TariffBilling) {
        tariffs.add(item)
        // When showedTariff is null the new tariff is shown; after that, any tariff with a lower
        // payment replaces it. For example, payments 300, 200, 250 leave the 200 one shown. Other
        // row types only collect tariffs.
        if (itemType == Type.AVAILABLE_TARIFF) {
            if (showedTariff == null) {
                showedTariff = item
            }
            showedTariff?.let {
                if (it.payment > item.payment) {
                    showedTariff = item
                }
            }
        }


    }
}
