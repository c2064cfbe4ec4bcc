/*
 * Price certainty states; only NOT_CURRENTLY_KNOWN lets a transaction omit its price.
 */
package info.zalvirex.pay.data

enum class TotalPriceStatus {
    NOT_CURRENTLY_KNOWN,
    ESTIMATED,
    FINAL
}
