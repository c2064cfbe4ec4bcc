package info.zalvirex.app_domain.feedback

/**
 * Every server call takes the operator explicitly; the requisites are kept locally, one set shared
 * across calls.
 */
interface IFeedBackRepository {
    suspend fun sendOrder(operator: String, deviceId: String?, order: Order): Boolean
    suspend fun sendRequisites(operator: String, requisites: Requisites): Boolean
    suspend fun getSupportDetails(operator: String): SupportDetails

    fun getRequisites(): Requisites
    fun setRequisites(requisites: Requisites)
}
