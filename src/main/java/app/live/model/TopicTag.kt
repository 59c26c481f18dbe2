/*
 * Holds a tag id and its text as a Parcelable; TopicTagCreator reads id then tag, matching
 * writeToParcel.
 */
package app.live.model

import android.os.Parcel
import android.os.Parcelable

data class TopicTag(
    val id: Int,
    val tag: String
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TopicTag> = TopicTagCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(tag)
    }

    class TopicTagCreator : Parcelable.Creator<TopicTag> {
        override fun createFromParcel(parcel: Parcel): TopicTag {
            // The !! relies on tag having been written as a non-null string.
            return TopicTag(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TopicTag?> {
            return arrayOfNulls(size)
        }
    }
}
