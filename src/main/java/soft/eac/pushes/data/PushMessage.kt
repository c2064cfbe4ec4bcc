/*
 * Represents one received push message: its header fields, an optional Notification and a map of
 * string data, all parcelable. writeToParcel writes the header fields first. It then writes the
 * notification inline after a presence flag, and the map as a count followed by key/value pairs.
 * Creator.createFromParcel reads everything back in the same order. The origin property is never
 * written, so it is null after a parcel round trip.
 */
package soft.eac.pushes.data

import android.os.Parcel
import android.os.Parcelable

data class PushMessage(
    val messageId:        String,
    val messageType:      String,
    val from:             String,
    val to:               String,
    val collapseKey:      String,
    val priority:         Int,
    val originalPriority: Int,
    val senderId:         String,
    val sentTime:         Long,
    val ttl:              Int,
    val notification:     Notification?,
    val data:             Map<String, String?>
) : Parcelable {
    override fun describeContents() = 0

    /**
     * origin is declared outside the constructor, so data-class equals, hashCode and copy ignore
     * it. Only code in the same module can set it.
     */
    var origin: Any? = null
        internal set

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(messageId)
            writeString(messageType)
            writeString(from)
            writeString(to)
            writeString(collapseKey)
            writeInt(priority)
            writeInt(originalPriority)
            writeString(senderId)
            writeLong(sentTime)
            writeInt(ttl)
            // A 1 or 0 flag tells the reader whether notification fields follow.
            if (notification == null) writeInt(0) else {
                writeInt(1)
                // The notification is written inline rather than through writeParcelable, so no
                // class name is stored. The reader calls Notification.CREATOR directly.
                notification.writeToParcel(this, flags)
            }
            // The entry count comes before the pairs so the reader knows how many pairs to read.
            writeInt(data.size)
            for (d in data) {
                writeString(d.key)
                writeString(d.value)
            }
        }
    }

    class Creator : Parcelable.Creator<PushMessage> {
        override fun createFromParcel(parcel: Parcel): PushMessage =
            with (parcel) {
                // Each readString()!! throws if the parcel holds a null where a non-null String
                // field is expected.
                PushMessage(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readInt(),
                        readInt(),
                        readString()!!,
                        readLong(),
                        readInt(),
                        if (readInt() == 0) null else Notification.CREATOR.createFromParcel(this),
                        mutableMapOf<String, String?>().apply {
                            // The range bound is read once, before any pair. For example, {a=1,
                            // b=null} is written as 2, "a", "1", "b", null and read back as two
                            // pairs. Keys must be non-null, but values may be null.
                            for (n in 0 until readInt())
                                put(readString()!!, readString())
                        }
                )
            }

        override fun newArray(n: Int): Array<PushMessage?> = arrayOfNulls(n)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushMessage> = Creator()
    }
}
