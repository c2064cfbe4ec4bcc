/*
 * Callback invoked when a tariff change is requested for one camera.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management

import info.zalvirex.app_domain.billing.CameraBilling

interface IBillingCameraClickListener {
    fun onChangeTariffClicked(item: CameraBilling)
}
