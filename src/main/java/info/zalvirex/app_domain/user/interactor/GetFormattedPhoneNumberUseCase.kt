/*
 * Rewrites a phone number into domestic form for Russia only; other countries get it back
 * unchanged.
 */
package info.zalvirex.app_domain.user.interactor

class GetFormattedPhoneNumberUseCase {
    companion object {
        private const val INTERNATIONAL_CHAR = "+"
        const val RUSSIAN_NAME_CODE = "RU"
    }

    operator fun invoke(phone: String, countryName: String): String {
        var result = phone
        if (countryName == RUSSIAN_NAME_CODE) {
            // Drops one leading char, or two when a plus appears anywhere: "+79991234567" becomes
            // "89991234567". Input shorter than the dropped prefix throws.
            return "8${phone.substring(
                if (!phone.contains(INTERNATIONAL_CHAR)) {
                    1
                } else {
                    2
                }
            )}"
        }
        return result
    }
}
