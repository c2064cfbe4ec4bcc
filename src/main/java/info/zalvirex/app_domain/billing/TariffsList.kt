/*
 * Holds the optional current tariff, an availability flag and the full tariff list, and is
 * Serializable.
 */
package info.zalvirex.app_domain.billing

import java.io.Serializable

data class TariffsList(
    val currentTariff: TariffBilling?,
    val isTariffAvailable: Boolean,
    val tariffsList: List<TariffBilling>
) : Serializable
