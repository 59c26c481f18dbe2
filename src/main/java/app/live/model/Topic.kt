/*
 * Holds a topic with a counter that can be changed and makes it Parcelable. writeToParcel and
 * TopicCreator.createFromParcel must keep the same field order, because the parcel carries no
 * field names.
 */
package app.live.model

import android.os.Parcel
import android.os.Parcelable

data class Topic @JvmOverloads constructor(
    val id: Int,
    val topic: String,
    val intro: String? = null,
    var num: Int = 0,
    var baseUrl: String? = null,
    val headpic: String? = null
) : Parcelable {
    /**
     * Declared outside the constructor, so time is left out of equals, hashCode, copy and the
     * parcel; an unparcelled copy comes back with 0.
     */
    var time: Long = 0

    fun addNum(value: Int) {
        num += value
    }

    val head: String
        get() = baseUrl + headpic

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Topic> = TopicCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(topic)
        out.writeString(intro)
        out.writeInt(num)
        out.writeString(baseUrl)
        out.writeString(headpic)
    }

    class TopicCreator : Parcelable.Creator<Topic> {
        override fun createFromParcel(parcel: Parcel): Topic {
            return Topic(
                id = parcel.readInt(),
                topic = parcel.readString()!!,
                intro = parcel.readString(),
                num = parcel.readInt(),
                baseUrl = parcel.readString(),
                headpic = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Topic?> {
            return arrayOfNulls(size)
        }
    }
}
