/*
 * Holds the display fields of a push notification and flattens them into an Android Parcel and
 * back. writeToParcel writes each field in constructor order, and Creator.createFromParcel reads
 * them back in exactly that order. Android finds the reader through the static CREATOR field.
 * Adding, removing or reordering a field on only one side shifts every value read after it.
 */
package soft.eac.pushes.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Notification(
    val title:                  String?,
    val body:                   String?,
    val icon:                   String?,
    val imageUrl:               Uri?,
    val sound:                  String?,
    val tag:                    String?,
    val color:                  String?,
    val clickAction:            String?,
    val channelId:              String?,
    val link:                   Uri?,
    val ticker:                 String?,
    val notificationPriority:   Int,
    val visibility:             Int,
    val notificationCount:      Int,
    val eventTime:              Long,
    val sticky:                 Boolean,
    val localOnly:              Boolean,
    val defaultSound:           Boolean,
    val defaultVibrateSettings: Boolean,
    val defaultLightSettings:   Boolean
) : Parcelable {
    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(title)
            writeString(body)
            writeString(icon)
            // writeParcelable records the Uri's class name, or a null marker, so readParcelable
            // can rebuild it or return null.
            writeParcelable(imageUrl, flags)
            writeString(sound)
            writeString(tag)
            writeString(color)
            writeString(clickAction)
            writeString(channelId)
            writeParcelable(link, flags)
            writeString(ticker)
            writeInt(notificationPriority)
            writeInt(visibility)
            writeInt(notificationCount)
            writeLong(eventTime)
            // Booleans are stored as ints: true is written as 1 and false as 0. The reader treats
            // any nonzero value as true.
            writeInt(if (sticky) 1 else 0)
            writeInt(if (localOnly) 1 else 0)
            writeInt(if (defaultSound) 1 else 0)
            writeInt(if (defaultVibrateSettings) 1 else 0)
            writeInt(if (defaultLightSettings) 1 else 0)
        }
    }

    /**
     * The reads below must follow writeToParcel field for field. For example, the fourth read is
     * the imageUrl Uri and the fifteenth is the eventTime long.
     */
    class Creator : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel) = Notification(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(Notification::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(Notification::class.java.classLoader),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Notification?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = Creator()
    }
}
