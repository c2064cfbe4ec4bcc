/*
 * Carries the three optional arguments of the request-bill screen between their typed form and
 * either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write each field under
 * the keys "requisites", "cameraBilling" and "tariff", and fromBundle and fromSavedStateHandle
 * read the same keys back, so a key renamed on one side must be renamed on the other. On the way
 * out, each value is stored as Parcelable if its declared class implements Parcelable, and
 * otherwise as Serializable. On the way in, a missing key gives null.
 */
package info.zalvirex.app_common.presentation.main.payment.bill

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.TariffBilling
import info.zalvirex.app_domain.feedback.Requisites
import java.io.Serializable

/**
 * Every field defaults to null, so the screen can be opened with any subset of requisites, camera
 * billing and tariff.
 */
data class RequestBillFragmentArgs(
    val requisites: Requisites? = null,
    val cameraBilling: CameraBilling? = null,
    val tariff: TariffBilling? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check tests the declared class, not the runtime value, so the branch is the same for
        // every instance. If a type were neither Parcelable nor Serializable, its key would simply
        // not be written.
        if (Parcelable::class.java.isAssignableFrom(Requisites::class.java)) {
            // A null field is still written as a key with a null value, so fromBundle later finds
            // the key and reads null.
            result.putParcelable("requisites", this.requisites as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Requisites::class.java)) {
            result.putSerializable("requisites", this.requisites as Serializable?)
        }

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

    /**
     * Uses the same per-type branching as toBundle, so a handle built here can be read by
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Requisites::class.java)) {
            result.set("requisites", this.requisites as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Requisites::class.java)) {
            result.set("requisites", this.requisites as Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(CameraBilling::class.java)) {
            result.set("cameraBilling", this.cameraBilling as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CameraBilling::class.java)) {
            result.set("cameraBilling", this.cameraBilling as Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(TariffBilling::class.java)) {
            result.set("tariff", this.tariff as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TariffBilling::class.java)) {
            result.set("tariff", this.tariff as Serializable?)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestBillFragmentArgs {
            // Points the bundle at this class's class loader before any read, so Parcelable values
            // of the app's own types can be unmarshalled.
            bundle.classLoader = RequestBillFragmentArgs::class.java.classLoader
            val requisites: Requisites?
            if (bundle.containsKey("requisites")) {
                // The type check runs only when the key is present. An absent key yields null
                // without checking, and a present key with an unsupported type throws.
                if (!Parcelable::class.java.isAssignableFrom(Requisites::class.java) && !Serializable::class.java.isAssignableFrom(Requisites::class.java)) {
                    throw UnsupportedOperationException(Requisites::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The nullable cast turns a stored null into a null field. A value of another type
                // under this key would throw ClassCastException.
                requisites = bundle.get("requisites") as Requisites?
            } else {
                requisites = null
            }

            // Repeats the requisites logic for the camera-billing key: null when absent, an
            // exception for an unsupported type, otherwise a cast of the stored value.
            val cameraBilling: CameraBilling?
            if (bundle.containsKey("cameraBilling")) {
                if (!Parcelable::class.java.isAssignableFrom(CameraBilling::class.java) && !Serializable::class.java.isAssignableFrom(
                        CameraBilling::class.java
                    )
                ) {
                    throw UnsupportedOperationException(CameraBilling::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                cameraBilling = bundle.get("cameraBilling") as CameraBilling?
            } else {
                cameraBilling = null
            }

            // Repeats the same logic for the tariff key.
            val tariff: TariffBilling?
            if (bundle.containsKey("tariff")) {
                if (!Parcelable::class.java.isAssignableFrom(TariffBilling::class.java) && !Serializable::class.java.isAssignableFrom(
                        TariffBilling::class.java
                    )
                ) {
                    throw UnsupportedOperationException(TariffBilling::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                tariff = bundle.get("tariff") as TariffBilling?
            } else {
                tariff = null
            }

            // The result may have all three fields null, for example when it is read from an empty
            // bundle.
            return RequestBillFragmentArgs(requisites, cameraBilling, tariff)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RequestBillFragmentArgs {
            val requisites: Requisites?
            if (savedStateHandle.contains("requisites")) {
                if (!Parcelable::class.java.isAssignableFrom(Requisites::class.java) && !Serializable::class.java.isAssignableFrom(Requisites::class.java)) {
                    throw UnsupportedOperationException(Requisites::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The typed get has no explicit cast here, so a value of the wrong type would
                // surface only when the field is used.
                requisites = savedStateHandle.get<Requisites?>("requisites")
            } else {
                requisites = null
            }

            val cameraBilling: CameraBilling?
            if (savedStateHandle.contains("cameraBilling")) {
                if (!Parcelable::class.java.isAssignableFrom(CameraBilling::class.java) && !Serializable::class.java.isAssignableFrom(
                        CameraBilling::class.java
                    )
                ) {
                    throw UnsupportedOperationException(CameraBilling::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                cameraBilling = savedStateHandle.get<CameraBilling?>("cameraBilling")
            } else {
                cameraBilling = null
            }

            val tariff: TariffBilling?
            if (savedStateHandle.contains("tariff")) {
                if (!Parcelable::class.java.isAssignableFrom(TariffBilling::class.java) && !Serializable::class.java.isAssignableFrom(
                        TariffBilling::class.java
                    )
                ) {
                    throw UnsupportedOperationException(TariffBilling::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                tariff = savedStateHandle.get<TariffBilling?>("tariff")
            } else {
                tariff = null
            }

            return RequestBillFragmentArgs(requisites, cameraBilling, tariff)
        }
    }
}
