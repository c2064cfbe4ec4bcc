/*
 * Holds payment requisites plus optional screen and tariff titles, serializable so it can be
 * stored or passed whole.
 */
package info.zalvirex.app_domain.feedback

import java.io.Serializable

data class Requisites(
    var INN: String,
    var accountNumber: String,
    var BIK: String,
    var fullName: String,
    var email: String,
    var screenTitle: String? = null, //// Наименование экрана
    var tariffName: String? = null   //// Наименование тарифа
) : Serializable {
    /**
     * True if any one of the five required fields has non-whitespace text; the two optional titles
     * are ignored.
     */
    fun isNotBlank(): Boolean {
        return !INN.isBlank() || !accountNumber.isBlank() || !BIK.isBlank() || !fullName.isBlank() || !email.isBlank()
    }

    /**
     * Requires all seven fields to have text, so a null title fails.
     */
    fun isFilled(): Boolean {
        return !INN.isBlank() && !accountNumber.isBlank() && !BIK.isBlank() && !fullName.isBlank()
                && !email.isBlank() && !screenTitle.isNullOrBlank() && !tariffName.isNullOrBlank()
    }
}
