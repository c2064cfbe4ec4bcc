/*
 * Offers a NavDirections for the action from the notify settings screen to the schedule screen. It
 * carries no arguments, and the class cannot be instantiated.
 */
package info.zalvirex.app_common.presentation.settings.notify

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import info.zalvirex.app_common.R

class NotifySettingsFragmentDirections private constructor() {
    companion object {
        fun actionNotifySettingsFragmentToScheduleSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_notifySettingsFragment_to_scheduleSettingsFragment)
    }
}
