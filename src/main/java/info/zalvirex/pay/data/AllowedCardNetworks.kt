/*
 * Lists the card networks a card payment method can name.
 */
package info.zalvirex.pay.data

enum class AllowedCardNetworks {
    AMEX,
    DISCOVER,
    JCB,
    MASTERCARD,
    VISA
}
