/*
 * Holds an activity entry that Gson reads from JSON and that is passed between Android components
 * as a Parcelable, written field by field in declaration order.
 */
package app.live.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActivityInfo(
    val id: Int,
    var title: String,
    @SerializedName(value = "imageUrl", alternate = ["imgUrl"])
    val imageUrl: String,
    val link: String?,
    val status: Int,
    @SerializedName("tispType")
    val type: Int
) : Parcelable {
    // Written out by hand: the build has no parcelize compiler plugin.
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This write order must match the read order in createFromParcel.
        out.writeInt(id); out.writeString(title); out.writeString(imageUrl); out.writeString(link)
        out.writeInt(status); out.writeInt(type)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ActivityInfo> {
            // A null title or imageUrl comes back as an empty string, while link stays nullable.
            override fun createFromParcel(p: Parcel) = ActivityInfo(p.readInt(), p.readString() ?: "",
                p.readString() ?: "", p.readString(), p.readInt(), p.readInt())
            override fun newArray(size: Int) = arrayOfNulls<ActivityInfo>(size)
        }
    }
}
