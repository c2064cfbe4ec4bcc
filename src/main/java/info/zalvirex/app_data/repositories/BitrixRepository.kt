/*
 * Turns a feedback Order into a send-order call on the Bitrix REST API and returns whether the
 * HTTP response succeeded. The order title is built from the phone number and camera count.
 */
package info.zalvirex.app_data.repositories

import info.zalvirex.app_data.repositories.rest.api.IBitrixRestApi
import info.zalvirex.app_domain.feedback.IBitrixRepository
import info.zalvirex.app_domain.feedback.Order

class BitrixRepository(private val bitrixRestApi: IBitrixRestApi) : BaseRepository(), IBitrixRepository {

    override suspend fun sendOrder(order: Order): Boolean {
        // Throws NullPointerException when the order has no phone, so callers must set one.
        val phone = order.phone!!
        val camCount = order.count ?: DEFAULT_CAM_COUNT
        val title = title(phone, camCount)
        return bitrixRestApi.sendOrder(
            title = title,
            source = SOURCE,
            phone = phone,
            camerasCount = camCount,
            camModel = order.camModel,
            routerModel = order.routerModel,
        ).isSuccessful
    }

    companion object {
        const val SOURCE = "Android"
        private const val APP_POSTFIX = "Приложение"
        private const val DEFAULT_CAM_COUNT = 0

        /**
         * For phone "123" and count 2 this gives "123 - 2 - " followed by APP_POSTFIX.
         */
        internal fun title(phone: String, camCount: Int) = "$phone - $camCount - $APP_POSTFIX"
    }

}
