/*
 * Builds the navigation actions that lead from the live player to the main flow, camera settings,
 * tariff list and archive player destinations. Each private data class pairs a fixed action id
 * from R with an arguments getter that builds a new Bundle from the fields each time it is read.
 * The companion factories are the only way to create these actions, and they expose them only as
 * NavDirections. Because they are data classes, two actions with equal fields compare equal.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.live

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.settings.CamSettingsFlowFragment.ShowMode
import info.zalvirex.app_domain.billing.CameraBilling
import java.io.Serializable

class LivePlayerFragmentDirections private constructor() {
    /**
     * cameraId defaults to null, and putString still writes the key, so the destination sees
     * "cameraId" present with a null value.
     */
    private data class ActionLivePlayerFragmentToMainFlowFragment(
        val cameraId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_livePlayerFragment_to_mainFlowFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("cameraId", this.cameraId)
                return result
            }
    }

    private data class ActionLivePlayerFragmentToCamSettingsFlowFragment(
        val showMode: ShowMode,
        val camId: Long = 0L
    ) : NavDirections {
        override val actionId: Int = R.id.action_livePlayerFragment_to_camSettingsFlowFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // ShowMode's class decides which put method is used, and Parcelable is checked
                // first if both apply. A Kotlin enum is Serializable, so an enum would take the
                // second branch. A type that is neither fails only when arguments is read, not
                // when the action is created.
                if (Parcelable::class.java.isAssignableFrom(ShowMode::class.java)) {
                    result.putParcelable("showMode", this.showMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ShowMode::class.java)) {
                    result.putSerializable("showMode", this.showMode as Serializable)
                } else {
                    throw UnsupportedOperationException(ShowMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putLong("camId", this.camId)
                return result
            }
    }

    private data class ActionLivePlayerFragmentToTariffListFragment(
        val cameraBilling: CameraBilling
    ) : NavDirections {
        override val actionId: Int = R.id.action_livePlayerFragment_to_tariffListFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same Parcelable-then-Serializable choice as the settings action, applied to
                // CameraBilling; an unsupported type throws only when the bundle is built.
                if (Parcelable::class.java.isAssignableFrom(CameraBilling::class.java)) {
                    result.putParcelable("cameraBilling", this.cameraBilling as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CameraBilling::class.java)) {
                    result.putSerializable("cameraBilling", this.cameraBilling as Serializable)
                } else {
                    throw UnsupportedOperationException(CameraBilling::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Unlike the main-flow action, cameraId is required here. selectedDate defaults to 0, and that
     * 0 is written under "selectedDate".
     */
    private data class ActionLivePlayerFragmentToArchivePlayerFragment(
        val cameraId: String,
        val selectedDate: Long = 0L
    ) : NavDirections {
        override val actionId: Int = R.id.action_livePlayerFragment_to_archivePlayerFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("cameraId", this.cameraId)
                result.putLong("selectedDate", this.selectedDate)
                return result
            }
    }

    /**
     * Each factory forwards its arguments and defaults unchanged to the matching private class.
     */
    companion object {
        fun actionLivePlayerFragmentToMainFlowFragment(cameraId: String? = null): NavDirections =
                ActionLivePlayerFragmentToMainFlowFragment(cameraId)

        fun actionLivePlayerFragmentToCamSettingsFlowFragment(
            showMode: ShowMode,
            camId: Long = 0L
        ): NavDirections = ActionLivePlayerFragmentToCamSettingsFlowFragment(showMode, camId)

        fun actionLivePlayerFragmentToTariffListFragment(cameraBilling: CameraBilling): NavDirections
                = ActionLivePlayerFragmentToTariffListFragment(cameraBilling)

        fun actionLivePlayerFragmentToArchivePlayerFragment(
            cameraId: String,
            selectedDate: Long = 0L
        ): NavDirections = ActionLivePlayerFragmentToArchivePlayerFragment(cameraId, selectedDate)
    }
}
