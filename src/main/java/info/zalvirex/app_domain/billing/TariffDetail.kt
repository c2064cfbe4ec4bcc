/*
 * Pairs a tariff to display with flags for whether it is accessible and current.
 */
package info.zalvirex.app_domain.billing

data class TariffDetail(
    val showedTariff: TariffBilling,
    val isAccessTariff: Boolean,
    val isCurrentTariff: Boolean
)
