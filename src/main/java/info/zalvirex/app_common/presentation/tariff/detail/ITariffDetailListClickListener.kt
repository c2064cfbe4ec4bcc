/*
 * Receives the tariff of the list row whose radio button becomes checked.
 */
package info.zalvirex.app_common.presentation.tariff.detail

import info.zalvirex.app_domain.billing.TariffBilling

interface ITariffDetailListClickListener {

    fun onClick(tariff: TariffBilling)
}
