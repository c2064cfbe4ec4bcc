/*
 * Builds the navigation action from the tariff screen to the main flow. The companion factory
 * wraps a camera id in a private NavDirections. Its actionId is the matching action resource, and
 * its arguments carry the id under "cameraId".
 */
package info.zalvirex.app_common.presentation.main.payment

import android.os.Bundle
import androidx.navigation.NavDirections
import info.zalvirex.app_common.R

class ChoicePaymentTariffFragmentDirections private constructor() {
  private data class ActionChoicePaymentTariffFragmentToMainFlowFragment(
    val cameraId: String
  ) : NavDirections {
    override
    val actionId: Int = R.id.action_choicePaymentTariffFragment_to_mainFlowFragment

    override
    /**
     * arguments is a getter, so each read builds a new Bundle.
     */
    val arguments: Bundle get() {
      val result = Bundle()
      result.putString("cameraId", this.cameraId)
      return result
    }
  }

  companion object {
    fun actionChoicePaymentTariffFragmentToMainFlowFragment(cameraId: String): NavDirections =
        ActionChoicePaymentTariffFragmentToMainFlowFragment(cameraId)
  }
}
