package app.live.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityInfo(
    val id: Int,
    var title: String,
    @SerializedName(value = "imageUrl", alternate = ["imgUrl"])
    val imageUrl: String,
    val link: String?,
    val status: Int,
    @SerializedName("tispType")
    val type: Int
) : Parcelable
