/*
 * Carries the group and mode navigation arguments for the edit-group flow and converts them to and
 * from a Bundle or SavedStateHandle under the keys "group" and "mode". Writing checks at runtime
 * whether each type is Parcelable or Serializable, and reading casts the stored value back. Both
 * keys are required and non-null: a missing key or a null value raises IllegalArgumentException,
 * and a type implementing neither interface raises UnsupportedOperationException. Mode is a Kotlin
 * enum, and Java enums implement Serializable but not Parcelable, so mode always takes the
 * Serializable branch.
 */
package info.zalvirex.app_common.presentation.groups.edit

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import info.zalvirex.app_common.presentation.groups.edit.EditGroupFlowFragment.Mode
import info.zalvirex.app_domain.group.Group

import java.io.Serializable

data class EditGroupFlowFragmentArgs(
  val group: Group,
  val mode: EditGroupFlowFragment.Mode
) : NavArgs {
  /**
   * Parcelable is tested first, so if Group implemented both interfaces it would be stored as
   * Parcelable.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
      result.putParcelable("group", this.group as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
      result.putSerializable("group", this.group as Serializable)
    } else {
      throw UnsupportedOperationException(Group::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // For the enum Mode this test fails and the next one succeeds, so a value such as Mode.SHARING
    // is written with putSerializable.
    if (Parcelable::class.java.isAssignableFrom(Mode::class.java)) {
      result.putParcelable("mode", this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Mode::class.java)) {
      result.putSerializable("mode", this.mode as Serializable)
    } else {
      throw UnsupportedOperationException(Mode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same keys and the same Parcelable-before-Serializable choice as toBundle, but writes
   * into a new SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
      result.set("group", this.group as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
      result.set("group", this.group as Serializable)
    } else {
      throw UnsupportedOperationException(Group::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Mode::class.java)) {
      result.set("mode", this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Mode::class.java)) {
      result.set("mode", this.mode as Serializable)
    } else {
      throw UnsupportedOperationException(Mode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditGroupFlowFragmentArgs {
      // Setting the class loader lets Parcelable values of app classes be unmarshalled from the
      // bundle.
      bundle.setClassLoader(EditGroupFlowFragmentArgs::class.java.classLoader)
      val __group : Group?
      if (bundle.containsKey("group")) {
        // This is only a type guard; the read below uses the untyped get plus a cast, which works
        // whichever form was stored.
        if (Parcelable::class.java.isAssignableFrom(Group::class.java) ||
            Serializable::class.java.isAssignableFrom(Group::class.java)) {
          // A value of some other type under "group" fails this cast with ClassCastException
          // rather than the IllegalArgumentException below.
          __group = bundle.get("group") as Group?
        } else {
          throw UnsupportedOperationException(Group::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // An explicitly stored null passes containsKey but is rejected here.
        if (__group == null) {
          throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
      }
      val __mode : Mode?
      if (bundle.containsKey("mode")) {
        if (Parcelable::class.java.isAssignableFrom(Mode::class.java) ||
            Serializable::class.java.isAssignableFrom(Mode::class.java)) {
          // Reads back the Serializable enum written by toBundle; here too, a wrong type fails the
          // cast.
          __mode = bundle.get("mode") as Mode?
        } else {
          throw UnsupportedOperationException(Mode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to non-null, since every null or missing case above has thrown.
      return EditGroupFlowFragmentArgs(__group, __mode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditGroupFlowFragmentArgs {
      val __group : Group?
      if (savedStateHandle.contains("group")) {
        if (Parcelable::class.java.isAssignableFrom(Group::class.java) ||
            Serializable::class.java.isAssignableFrom(Group::class.java)) {
          // A value of another type under "group" fails inside this typed get instead of returning
          // null.
          __group = savedStateHandle.get<Group?>("group")
        } else {
          throw UnsupportedOperationException(Group::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__group == null) {
          throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
      }
      val __mode : Mode?
      if (savedStateHandle.contains("mode")) {
        if (Parcelable::class.java.isAssignableFrom(Mode::class.java) ||
            Serializable::class.java.isAssignableFrom(Mode::class.java)) {
          __mode = savedStateHandle.get<Mode?>("mode")
        } else {
          throw UnsupportedOperationException(Mode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with a null value is rejected just as a missing key is below.
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      return EditGroupFlowFragmentArgs(__group, __mode)
    }
  }
}
