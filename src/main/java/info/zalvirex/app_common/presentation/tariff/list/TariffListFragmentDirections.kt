/*
 * Builds the navigation action from the tariff list to the tariff detail screen. The outer class
 * has a private constructor and the action class is private, so the companion factory is the only
 * way to get one. It returns a NavDirections that holds the chosen tariffs list and camera.
 */
package info.zalvirex.app_common.presentation.tariff.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import info.zalvirex.app_common.R
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.TariffsList
import java.io.Serializable

class TariffListFragmentDirections private constructor() {
    private data class ActionTariffListFragmentToTariffDetailFragment(
        val tariffs: TariffsList,
        val cameraBilling: CameraBilling
    ) : NavDirections {
        /**
         * Navigation looks this id up in the graph to find the detail destination.
         */
        override val actionId: Int = R.id.action_tariffListFragment_to_tariffDetailFragment

        /**
         * A new Bundle is built on every read. Each value goes in as Parcelable when its type
         * allows, otherwise as Serializable, and a type that is neither throws
         * UnsupportedOperationException when arguments is read.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TariffsList::class.java)) {
                result.putParcelable("tariffs", this.tariffs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TariffsList::class.java)) {
                result.putSerializable("tariffs", this.tariffs as Serializable)
            } else {
                throw UnsupportedOperationException(TariffsList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(CameraBilling::class.java)) {
                result.putParcelable("cameraBilling", this.cameraBilling as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CameraBilling::class.java)) {
                result.putSerializable("cameraBilling", this.cameraBilling as Serializable)
            } else {
                throw UnsupportedOperationException(CameraBilling::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionTariffListFragmentToTariffDetailFragment(tariffs: TariffsList,
                cameraBilling: CameraBilling): NavDirections =
                ActionTariffListFragmentToTariffDetailFragment(tariffs, cameraBilling)
    }
}
