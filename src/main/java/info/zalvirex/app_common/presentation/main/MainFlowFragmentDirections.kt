/*
 * Builds the navigation actions that lead out of the main flow screen, each as a NavDirections
 * value that pairs a navigation action id with a Bundle of arguments. Callers use only the
 * companion object's factory functions. Each factory returns either a private data class, whose
 * arguments getter builds a fresh Bundle on every read, or an ActionOnlyNavDirections when the
 * target takes no arguments. Argument keys are fixed string literals that the receiving
 * destination must read back under the same names and types.
 */
package info.zalvirex.app_common.presentation.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import info.zalvirex.app_common.presentation.groups.edit.EditGroupFlowFragment
import info.zalvirex.app_common.presentation.settings.CamSettingsFlowFragment
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.TariffBilling
import info.zalvirex.app_domain.feedback.Requisites
import info.zalvirex.app_domain.group.Group
import java.io.Serializable

/**
 * The private constructor stops instances of this holder, so the companion functions are the only
 * entry point.
 */
class MainFlowFragmentDirections private constructor() {
  /**
   * Being a data class, two of these with the same cameraId compare equal and share a hash code,
   * as do the other argument-carrying actions below.
   */
  private data class ActionMainFlowFragmentToLivePlayerFragment(
    public val cameraId: String
  ) : NavDirections {
    public override val actionId: Int =
        info.zalvirex.app_common.R.id.action_mainFlowFragment_to_livePlayerFragment

    /**
     * Builds a new Bundle on each access rather than caching one, so later changes made to a
     * returned Bundle do not carry into the next read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cameraId", this.cameraId)
        return result
      }
  }

  /**
   * Here the camera id is a String, while the record-list action below carries a Long under the
   * same key name.
   */
  private data class ActionMainFlowFragmentToArchivePlayerFragment(
    public val cameraId: String,
    public val selectedDate: Long = 0L
  ) : NavDirections {
    public override val actionId: Int =
        info.zalvirex.app_common.R.id.action_mainFlowFragment_to_archivePlayerFragment

    /**
     * With the default, a call with cameraId "7" yields cameraId "7" and selectedDate 0L, so the
     * receiver always finds a selectedDate entry.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cameraId", this.cameraId)
        result.putLong("selectedDate", this.selectedDate)
        return result
      }
  }

  /**
   * Carries a display mode plus a camera id that falls back to 0L when the caller gives none.
   */
  private data class ActionMainFlowFragmentToCamSettingsFlowFragment(
    public val showMode: CamSettingsFlowFragment.ShowMode,
    public val camId: Long = 0L
  ) : NavDirections {
    public override val actionId: Int =
        info.zalvirex.app_common.R.id.action_mainFlowFragment_to_camSettingsFlowFragment

    /**
     * The type checks run on the declared classes, not on the runtime value, so the same branch is
     * taken on every call for a given ShowMode class.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type implementing both is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CamSettingsFlowFragment.ShowMode::class.java)) {
          result.putParcelable("showMode", this.showMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CamSettingsFlowFragment.ShowMode::class.java)) {
          result.putSerializable("showMode", this.showMode as Serializable)
        } else {
          // Reading arguments fails with this exception when ShowMode is neither Parcelable nor
          // Serializable, rather than building a Bundle without the entry.
          throw UnsupportedOperationException(CamSettingsFlowFragment.ShowMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // camId is written after showMode, so a failure above means no Bundle is returned at all.
        result.putLong("camId", this.camId)
        return result
      }
  }

  /**
   * Calling the factory with no argument puts cameraId 0L into the Bundle.
   */
  private data class ActionMainFlowFragmentToRecordListFragment(
    public val cameraId: Long = 0L
  ) : NavDirections {
    public override val actionId: Int =
        info.zalvirex.app_common.R.id.action_mainFlowFragment_to_recordListFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("cameraId", this.cameraId)
        return result
      }
  }

  /**
   * All three values are optional, so calling the factory with no arguments yields a Bundle whose
   * three keys are each stored with a null value.
   */
  private data class ActionMainFlowFragmentToRequestBillFragment(
    public val requisites: Requisites? = null,
    public val cameraBilling: CameraBilling? = null,
    public val tariff: TariffBilling? = null
  ) : NavDirections {
    public override val actionId: Int =
        info.zalvirex.app_common.R.id.action_mainFlowFragment_to_requestBillFragment

    public override val arguments: Bundle
      /**
       * Silences the compiler warning on the nullable interface casts in this getter; the casts
       * themselves are left unchanged.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // A null requisites value casts to null and is stored under its key as null. Unlike the
        // required arguments elsewhere, a type that is neither Parcelable nor Serializable is
        // skipped without any exception, leaving its key out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(Requisites::class.java)) {
          result.putParcelable("requisites", this.requisites as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Requisites::class.java)) {
          result.putSerializable("requisites", this.requisites as Serializable?)
        }
        // The same rules apply to cameraBilling and, below, to tariff, each one checked
        // independently of the others.
        if (Parcelable::class.java.isAssignableFrom(CameraBilling::class.java)) {
          result.putParcelable("cameraBilling", this.cameraBilling as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CameraBilling::class.java)) {
          result.putSerializable("cameraBilling", this.cameraBilling as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(TariffBilling::class.java)) {
          result.putParcelable("tariff", this.tariff as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TariffBilling::class.java)) {
          result.putSerializable("tariff", this.tariff as Serializable?)
        }
        return result
      }
  }

  /**
   * The group is required and non-null, so the exception branch is the only way this Bundle can
   * lack the "group" key.
   */
  private data class ActionMainFlowFragmentToGroupCameraListFragment(
    public val group: Group
  ) : NavDirections {
    public override val actionId: Int =
        info.zalvirex.app_common.R.id.action_mainFlowFragment_to_groupCameraListFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uses the same Parcelable-then-Serializable order as the other required arguments.
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
          result.putParcelable("group", this.group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
          result.putSerializable("group", this.group as Serializable)
        } else {
          throw UnsupportedOperationException(Group::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Both the group and the mode are required, and each is checked on its own, so either type can
   * cause the exception.
   */
  private data class ActionMainFlowFragmentToEditGroupFlowFragment(
    public val group: Group,
    public val mode: EditGroupFlowFragment.Mode
  ) : NavDirections {
    public override val actionId: Int =
        info.zalvirex.app_common.R.id.action_mainFlowFragment_to_editGroupFlowFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
          result.putParcelable("group", this.group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
          result.putSerializable("group", this.group as Serializable)
        } else {
          throw UnsupportedOperationException(Group::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Evaluated only after the group entry has been written, though a throw here still
        // discards the whole Bundle.
        if (Parcelable::class.java.isAssignableFrom(EditGroupFlowFragment.Mode::class.java)) {
          result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditGroupFlowFragment.Mode::class.java)) {
          result.putSerializable("mode", this.mode as Serializable)
        } else {
          throw UnsupportedOperationException(EditGroupFlowFragment.Mode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * logsPath is nullable and has no default, so the caller must pass it explicitly, even when it
   * is null.
   */
  private data class ActionMainFlowFragmentToBugReportFragment(
    public val logsPath: String?
  ) : NavDirections {
    public override val actionId: Int =
        info.zalvirex.app_common.R.id.action_mainFlowFragment_to_bugReportFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null path is stored as a null String under "logsPath", so the key is always present.
        result.putString("logsPath", this.logsPath)
        return result
      }
  }

  /**
   * Each function maps directly onto one action id. Default values here mirror the defaults on the
   * matching data class.
   */
  public companion object {
    public fun actionMainFlowFragmentToLivePlayerFragment(cameraId: String): NavDirections =
        ActionMainFlowFragmentToLivePlayerFragment(cameraId)

    public
        /**
         * Omitting selectedDate passes 0L, which then reaches the Bundle unchanged.
         */
        fun actionMainFlowFragmentToArchivePlayerFragment(cameraId: String,
        selectedDate: Long = 0L): NavDirections = ActionMainFlowFragmentToArchivePlayerFragment(
        cameraId, selectedDate)

    /**
     * Actions without arguments reuse ActionOnlyNavDirections, whose arguments Bundle carries no
     * entries.
     */
    public
        fun actionMainFlowFragmentToAuthFlowFragment(): NavDirections =
        ActionOnlyNavDirections(info.zalvirex.app_common.R.id.action_mainFlowFragment_to_authFlowFragment)

    /**
     * camId defaults to 0L, while showMode has no default and must always be supplied.
     */
    public fun actionMainFlowFragmentToCamSettingsFlowFragment(showMode: CamSettingsFlowFragment.ShowMode, camId: Long =
        0L): NavDirections = ActionMainFlowFragmentToCamSettingsFlowFragment(showMode, camId)

    public
        fun actionMainFlowFragmentToBillingCameraListFragment(): NavDirections =
        ActionOnlyNavDirections(info.zalvirex.app_common.R.id.action_mainFlowFragment_to_billingCameraListFragment)

    public
        fun actionMainFlowFragmentToRecordListFragment(cameraId: Long = 0L): NavDirections =
        ActionMainFlowFragmentToRecordListFragment(cameraId)

    /**
     * This action id targets a nested navigation graph for payment rather than a single fragment.
     */
    public
        fun actionMainFlowFragmentToNavGraphPayment(): NavDirections =
        ActionOnlyNavDirections(info.zalvirex.app_common.R.id.action_mainFlowFragment_to_nav_graph_payment)

    public
        fun actionMainFlowFragmentToAddCameraFlowFragment(): NavDirections =
        ActionOnlyNavDirections(info.zalvirex.app_common.R.id.action_mainFlowFragment_to_addCameraFlowFragment)

    public
        fun actionMainFlowFragmentToPaymentCardListFragment(): NavDirections =
        ActionOnlyNavDirections(info.zalvirex.app_common.R.id.action_mainFlowFragment_to_paymentCardListFragment)

    /**
     * Any argument the caller leaves out arrives as null, matching the data class defaults.
     */
    public fun actionMainFlowFragmentToRequestBillFragment(
      requisites: Requisites? = null,
      cameraBilling: CameraBilling? = null,
      tariff: TariffBilling? = null
    ): NavDirections = ActionMainFlowFragmentToRequestBillFragment(requisites, cameraBilling, tariff)

    public
        fun actionMainFlowFragmentToGroupCameraListFragment(group: Group): NavDirections =
        ActionMainFlowFragmentToGroupCameraListFragment(group)

    /**
     * Takes two required arguments, both of which are written into the Bundle when its arguments
     * are read.
     */
    public fun actionMainFlowFragmentToEditGroupFlowFragment(group: Group, mode: EditGroupFlowFragment.Mode): NavDirections
        = ActionMainFlowFragmentToEditGroupFlowFragment(group, mode)

    public
        /**
         * Passes logsPath through unchanged, including null.
         */
        fun actionMainFlowFragmentToBugReportFragment(logsPath: String?): NavDirections =
        ActionMainFlowFragmentToBugReportFragment(logsPath)

    public
        fun actionMainFlowFragmentToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(info.zalvirex.app_common.R.id.action_mainFlowFragment_to_profileFragment)
  }
}
