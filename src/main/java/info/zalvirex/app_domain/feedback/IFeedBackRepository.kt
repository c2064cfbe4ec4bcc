package info.zalvirex.app_domain.feedback

/**
 * Every call takes the operator explicitly; the requisites property holds a single value shared
 * across calls.
 */
interface IFeedBackRepository {
    suspend fun sendOrder(operator: String, deviceId: String, order: Order): Boolean
    suspend fun sendRequisites(operator: String, requisites: Requisites): Boolean
    suspend fun getSupportDetails(operator: String): SupportDetails?

    var requisites: Requisites?
}
