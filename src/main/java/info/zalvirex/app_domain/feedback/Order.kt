/*
 * Holds a phone, count and camera and router models, with checks for which combinations are set.
 */
package info.zalvirex.app_domain.feedback

data class Order(
    var phone: String? = null,
    val count: Int? = null,
    val camModel: String? = null,
    val routerModel: String? = null
) {
    /**
     * True only when phone and both models are non-null and non-empty; count is not checked.
     */
    fun hasDescription(): Boolean {
        return !phone.isNullOrEmpty() && !camModel.isNullOrEmpty() && !routerModel.isNullOrEmpty()
    }

    /**
     * Needs phone and count only; a count of zero still passes.
     */
    fun hasCount(): Boolean {
        return !phone.isNullOrEmpty() && count != null
    }
}
