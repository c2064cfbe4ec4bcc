/*
 * Contract for sending an order and reporting whether it succeeded.
 */
package info.zalvirex.app_domain.feedback

interface IBitrixRepository {
    suspend fun sendOrder(order: Order): Boolean
}
