/*
 * Order details that travel two ways: as a JSON body through the SerializedName keys, and between
 * Android components as a Parcelable. A Parcel holds values without names, so writeToParcel and
 * createFromParcel must handle the same fields in the same order.
 */
package info.zalvirex.app_data.repositories.rest.models.feedback

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderParams(
    @SerializedName("operator_short_name")
    val operator: String,
    @SerializedName("id_device")
    val deviceId: String?,
    @SerializedName("id_platform")
    val platformId: Int,
    @SerializedName("number_of_cameras")
    val camerasCount: Int?,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("phone")
    val phoneNumber: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(operator)
        writeString(deviceId)
        writeInt(platformId)
        // presence flag, followed by the value only when it is set
        if (camerasCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // For camerasCount = 3 the parcel gets 1 and then 3. For null it gets only 0, and
            // createFromParcel checks that flag before it reads a second int.
            writeInt(camerasCount)
        }
        writeString(comment)
        writeString(phoneNumber)
    }

    companion object CREATOR : Parcelable.Creator<OrderParams> {
        /**
         * Reads follow the write order exactly. Only operator is non-null, so only its read is
         * asserted with !!. The other strings may come back null, as their properties allow.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            OrderParams(
                readString()!!,
                readString(),
                readInt(),
                if (readInt() == 0) null else readInt(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OrderParams?>(size)
    }
}
