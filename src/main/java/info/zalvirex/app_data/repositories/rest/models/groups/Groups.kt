package info.zalvirex.app_data.repositories.rest.models.groups

import android.os.Parcelable
import info.zalvirex.app_domain.group.Group
import kotlinx.parcelize.Parcelize

// Each Group is written to the parcel as a Serializable
@Parcelize
data class Groups(val data: List<Group>): Parcelable
