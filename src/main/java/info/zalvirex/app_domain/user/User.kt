/*
 * User account mapped by Gson from snake_case JSON keys. Every field has a default; name, regDate,
 * token and operatorId are nullable, while login, offerUrl and email default to empty strings.
 */
package info.zalvirex.app_domain.user

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("login")
    var login: String = "",

    @SerializedName("client_name")
    var name: String? = null,

    @SerializedName("register_dt")
    val regDate: String? = null,

    @SerializedName("token")
    var token: String? = null,

    @SerializedName("id_operator")
    var operatorId: Int? = null,

    @SerializedName("is_test_account")
    val isTestAccount: Boolean = false,

    @SerializedName("offer_url")
    val offerUrl: String = "",

    @SerializedName("email")
    val email: String = ""
)
