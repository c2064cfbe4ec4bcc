/*
 * Carries a camera id and a ParametersGroup between screens and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "camId" and "group". The writers and the readers must use
 * the same key strings, or a read finds the key missing. When writing, the group is stored as
 * Parcelable or Serializable depending on which interface ParametersGroup implements, checked at
 * runtime. When reading, either form is accepted and cast back. A missing key or a null group
 * makes the read throw IllegalArgumentException.
 */
package info.zalvirex.app_common.presentation.settings.config

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import info.zalvirex.app_domain.cameras.configuration.ParametersGroup
import java.io.Serializable

data class ConfigParameterFragmentArgs(
    val camId: Long,
    val group: ParametersGroup
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("camId", this.camId)
        // Parcelable is tested first, so a ParametersGroup that implements both interfaces is
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ParametersGroup::class.java)) {
            result.putParcelable("group", this.group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParametersGroup::class.java)) {
            result.putSerializable("group", this.group as Serializable)
        } else {
            // An enum never reaches this branch, because every Java enum implements Serializable
            // through java.lang.Enum.
            throw UnsupportedOperationException("${ParametersGroup::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The Long is boxed when stored, and fromSavedStateHandle reads it back as a nullable
        // Long.
        result.set("camId", this.camId)
        if (Parcelable::class.java.isAssignableFrom(ParametersGroup::class.java)) {
            result.set("group", this.group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParametersGroup::class.java)) {
            result.set("group", this.group as Serializable)
        } else {
            throw UnsupportedOperationException("${ParametersGroup::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfigParameterFragmentArgs {
            // The bundle is given this class's loader so that app classes stored as Parcelable or
            // Serializable can be unmarshalled.
            bundle.classLoader = ConfigParameterFragmentArgs::class.java.classLoader
            val __camId : Long
            if (bundle.containsKey("camId")) {
                // The containsKey check comes first because getLong returns 0 for an absent key,
                // which would look the same as a real camera id of 0.
                __camId = bundle.getLong("camId")
            } else {
                throw IllegalArgumentException("Required argument \"camId\" is missing and does not have an android:defaultValue")
            }
            val __group : ParametersGroup?
            if (bundle.containsKey("group")) {
                if (Parcelable::class.java.isAssignableFrom(ParametersGroup::class.java) ||
                                Serializable::class.java.isAssignableFrom(ParametersGroup::class.java)) {
                    // The cast is to the nullable type, so a stored null gets past the cast and is
                    // rejected by the null check below instead.
                    __group = bundle.get("group") as ParametersGroup?
                } else {
                    throw UnsupportedOperationException(ParametersGroup::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__group == null) {
                    throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            return ConfigParameterFragmentArgs(__camId, __group)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConfigParameterFragmentArgs {
            val __camId : Long?
            if (savedStateHandle.contains("camId")) {
                // A SavedStateHandle can hold an explicit null under a key, so the value is read
                // as a nullable Long and checked.
                __camId = savedStateHandle["camId"]
                if (__camId == null) {
                    throw IllegalArgumentException("Argument \"camId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"camId\" is missing and does not have an android:defaultValue")
            }
            val __group : ParametersGroup?
            if (savedStateHandle.contains("group")) {
                if (Parcelable::class.java.isAssignableFrom(ParametersGroup::class.java) ||
                                Serializable::class.java.isAssignableFrom(ParametersGroup::class.java)) {
                    __group = savedStateHandle["group"]
                } else {
                    throw UnsupportedOperationException(ParametersGroup::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__group == null) {
                    throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to non-null here, because every path that leaves them
            // null has already thrown.
            return ConfigParameterFragmentArgs(__camId, __group)
        }
    }
}
