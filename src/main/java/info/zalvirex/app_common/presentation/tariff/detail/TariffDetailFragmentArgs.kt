/*
 * Carries two required values, a tariffs list and a camera billing record, between navigation
 * screens by packing them into a Bundle or a SavedStateHandle and unpacking them again. Writers
 * and readers share the keys "tariffs" and "cameraBilling", so toBundle pairs with fromBundle and
 * toSavedStateHandle pairs with fromSavedStateHandle. For each value the code checks at runtime
 * whether its type implements Parcelable or Serializable and picks the matching storage call; a
 * type with neither makes every method throw UnsupportedOperationException. Readers reject a
 * missing key or a stored null with IllegalArgumentException, so both values are non-null in any
 * instance they return.
 */
package info.zalvirex.app_common.presentation.tariff.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.TariffsList
import java.io.Serializable

data class TariffDetailFragmentArgs(
    val tariffs: TariffsList,
    val cameraBilling: CameraBilling
) : NavArgs {
    /**
     * The casts below run only after isAssignableFrom has confirmed the type, which is why the
     * never-succeeds warning is silenced; Parcelable is checked first, so a type implementing both
     * interfaces is stored as Parcelable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TariffsList::class.java)) {
            result.putParcelable("tariffs", this.tariffs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TariffsList::class.java)) {
            result.putSerializable("tariffs", this.tariffs as Serializable)
        } else {
            // Enums implement Serializable and so take the branch above; this throw is reached
            // only when the type implements neither interface.
            throw UnsupportedOperationException(TariffsList::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The second value passes through the same checks, so a failure on either type aborts the
        // whole Bundle rather than returning a partial one.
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

    /**
     * Mirrors toBundle, but writes into a fresh SavedStateHandle through set, with the same keys
     * and the same Parcelable-before-Serializable order.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TariffsList::class.java)) {
            result.set("tariffs", this.tariffs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TariffsList::class.java)) {
            result.set("tariffs", this.tariffs as Serializable)
        } else {
            throw UnsupportedOperationException(TariffsList::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CameraBilling::class.java)) {
            result.set("cameraBilling", this.cameraBilling as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CameraBilling::class.java)) {
            result.set("cameraBilling", this.cameraBilling as Serializable)
        } else {
            throw UnsupportedOperationException(CameraBilling::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TariffDetailFragmentArgs {
            // The class loader is set before any read so that Parcelable values held in the bundle
            // can be rebuilt with a loader that knows this app's classes.
            bundle.classLoader = TariffDetailFragmentArgs::class.java.classLoader
            val __tariffs : TariffsList?
            if (bundle.containsKey("tariffs")) {
                if (Parcelable::class.java.isAssignableFrom(TariffsList::class.java) ||
                        Serializable::class.java.isAssignableFrom(TariffsList::class.java)) {
                    // bundle.get returns the stored object untyped; the nullable cast lets a
                    // stored null through so the check below can report it.
                    __tariffs = bundle.get("tariffs") as TariffsList?
                } else {
                    throw UnsupportedOperationException(TariffsList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null, for example after putParcelable("tariffs",
                // null), fails here with a message that differs from the one for a missing key.
                if (__tariffs == null) {
                    throw IllegalArgumentException("Argument \"tariffs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tariffs\" is missing and does not have an android:defaultValue")
            }
            // The second value has the same three outcomes: missing key, stored null, or a usable
            // value.
            val __cameraBilling : CameraBilling?
            if (bundle.containsKey("cameraBilling")) {
                if (Parcelable::class.java.isAssignableFrom(CameraBilling::class.java) ||
                        Serializable::class.java.isAssignableFrom(CameraBilling::class.java)) {
                    __cameraBilling = bundle.get("cameraBilling") as CameraBilling?
                } else {
                    throw UnsupportedOperationException(CameraBilling::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__cameraBilling == null) {
                    throw IllegalArgumentException("Argument \"cameraBilling\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cameraBilling\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both values have passed every check.
            return TariffDetailFragmentArgs(__tariffs, __cameraBilling)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TariffDetailFragmentArgs {
            // Same checks as fromBundle, but SavedStateHandle hands back stored objects directly
            // through get, so no class loader is set first.
            val __tariffs : TariffsList?
            if (savedStateHandle.contains("tariffs")) {
                if (Parcelable::class.java.isAssignableFrom(TariffsList::class.java) ||
                        Serializable::class.java.isAssignableFrom(TariffsList::class.java)) {
                    __tariffs = savedStateHandle.get<TariffsList?>("tariffs")
                } else {
                    throw UnsupportedOperationException(TariffsList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__tariffs == null) {
                    throw IllegalArgumentException("Argument \"tariffs\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tariffs\" is missing and does not have an android:defaultValue")
            }
            val __cameraBilling : CameraBilling?
            if (savedStateHandle.contains("cameraBilling")) {
                if (Parcelable::class.java.isAssignableFrom(CameraBilling::class.java)
                        || Serializable::class.java.isAssignableFrom(CameraBilling::class.java)) {
                    __cameraBilling = savedStateHandle.get<CameraBilling?>("cameraBilling")
                } else {
                    throw UnsupportedOperationException(CameraBilling::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__cameraBilling == null) {
                    throw IllegalArgumentException("Argument \"cameraBilling\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cameraBilling\" is missing and does not have an android:defaultValue")
            }
            return TariffDetailFragmentArgs(__tariffs, __cameraBilling)
        }
    }
}
