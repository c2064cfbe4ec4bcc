/*
 * Sends device orders, requisites and support-detail requests through IFeedBackRestApi, and caches
 * requisites in IStepStorage. The send methods build request parameter objects from domain models
 * and return only the response's success flag. getRequisites and setRequisites use the same five
 * storage keys, so a value saved by one is read back by the other.
 */
package info.zalvirex.app_data.repositories

import info.zalvirex.app_data.repositories.rest.api.IFeedBackRestApi
import info.zalvirex.app_data.repositories.rest.models.feedback.OrderParams
import info.zalvirex.app_data.repositories.rest.models.feedback.RequisitesParams
import info.zalvirex.app_domain.common.IStepStorage
import info.zalvirex.app_domain.feedback.IFeedBackRepository
import info.zalvirex.app_domain.feedback.Order
import info.zalvirex.app_domain.feedback.Requisites
import info.zalvirex.app_domain.feedback.SupportDetails

class FeedBackRepository(
    private val storage: IStepStorage,
    private val feedBackRestApi: IFeedBackRestApi
) : BaseRepository(), IFeedBackRepository {

    override suspend fun sendOrder(operator:String, deviceId: String?, order: Order): Boolean {
        // The model field is "camModel - routerModel" only when both are non-empty, e.g. "X1" and
        // "R2" give "X1 - R2". If either is null or empty, the field is null.
        val orderParams = OrderParams(
                operator, deviceId, PLATFORM_ID, order.count,
                if (!order.camModel.isNullOrEmpty() && !order.routerModel.isNullOrEmpty())
                    "${order.camModel} - ${order.routerModel}"
                else
                    null,
                order.phone
        )

        // The response body is not read; only isSuccessful is returned.
        return feedBackRestApi.sendOrder(orderParams).isSuccessful
    }

    override suspend fun getSupportDetails(operator: String): SupportDetails {
        return feedBackRestApi.getSupportDetails(operator)
    }

    /**
     * Any key that was never saved reads as an empty string. tariffName and screenTitle are
     * neither stored nor restored here.
     */
    override fun getRequisites(): Requisites {
        return Requisites(
                INN  = storage.getString("KEY_REQUISITES_INN",  ""),
                accountNumber = storage.getString("KEY_REQUISITES_ACCOUNT_NUMBER",  ""),
                BIK  = storage.getString("KEY_REQUISITES_BIK",  ""),
                fullName = storage.getString("KEY_REQUISITES_FULL_NAME",  ""),
                email  = storage.getString("KEY_REQUISITES_EMAIL",  ""),
        )
    }

    /**
     * Сохраняет реквизиты в кеш
     */
    override fun setRequisites(requisites: Requisites) {
        // These keys must stay identical to those in getRequisites, or saved values will not be
        // found. apply() is called only after all five puts.
        with (storage) {
            putString("KEY_REQUISITES_INN", requisites.INN)
            putString("KEY_REQUISITES_ACCOUNT_NUMBER", requisites.accountNumber)
            putString("KEY_REQUISITES_BIK", requisites.BIK)
            putString("KEY_REQUISITES_FULL_NAME", requisites.fullName)
            putString("KEY_REQUISITES_EMAIL", requisites.email)
            apply()
        }
    }

    override suspend fun sendRequisites(operator: String, requisites: Requisites): Boolean {
        // Null tariff name and screen title are sent as empty strings.
        val requisitesParams = RequisitesParams(
            operator,
            INN           = requisites.INN,
            accountNumber = requisites.accountNumber,
            BIK           = requisites.BIK,
            fullName      = requisites.fullName,
            email         = requisites.email,
            tariffName    = requisites.tariffName   ?: "",
            screenTitle   = requisites.screenTitle  ?: "",
        )

        return feedBackRestApi.sendRequisites(requisitesParams).isSuccessful
    }

    companion object {
        /**
         * Passed as the platform argument of every OrderParams built in sendOrder.
         */
        const val PLATFORM_ID = 2
    }
}
