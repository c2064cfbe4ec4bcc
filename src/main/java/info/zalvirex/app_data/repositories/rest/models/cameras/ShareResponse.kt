package info.zalvirex.app_data.repositories.rest.models.cameras

import com.google.gson.annotations.SerializedName

import info.zalvirex.app_domain.cameras.Share

data class ShareResponse(
    @SerializedName("data")
    private var data: List<Share>?
) {
    // Gson may leave the field null; replace it with an empty list on first access
    fun getData(): List<Share> =
        if (data == null) emptyList<Share>().also { data = it }
        else data!!
}
