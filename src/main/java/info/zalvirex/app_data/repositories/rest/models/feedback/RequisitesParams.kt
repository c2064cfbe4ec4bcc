/*
 * Bank requisites and tariff details that travel two ways: as a JSON body under the SerializedName
 * keys, and between Android components as a Parcelable, where eight strings are written and read
 * in one fixed order.
 */
package info.zalvirex.app_data.repositories.rest.models.feedback

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequisitesParams(
    @SerializedName("operator_short_name")
    val operator: String,
    @SerializedName("org_inn")
    val INN: String,
    @SerializedName("rasch_schet")
    val accountNumber: String,
    @SerializedName("bank_bik")
    val BIK: String,
    @SerializedName("name")
    val fullName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("tariff_name")
    val tariffName: String,
    @SerializedName("screen_title")
    val screenTitle: String
) : Parcelable {
    override fun describeContents() = 0
    /**
     * The values are written in constructor order, and createFromParcel reads them back by
     * position alone. Changing or reordering a field here needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(operator)
        writeString(INN)
        writeString(accountNumber)
        writeString(BIK)
        writeString(fullName)
        writeString(email)
        writeString(tariffName)
        writeString(screenTitle)
    }

    companion object CREATOR : Parcelable.Creator<RequisitesParams> {
        /**
         * Each read is asserted with !!, so a null string in the parcel throws a
         * NullPointerException instead of building an object with a missing value.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            RequisitesParams(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<RequisitesParams?>(size)
    }
}
