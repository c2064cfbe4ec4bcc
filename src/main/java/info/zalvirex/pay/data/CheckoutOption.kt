package info.zalvirex.pay.data

/**
 * Constant names are the strings a request would carry, so renaming changes behaviour.
 */
enum class CheckoutOption {
    // Default checkout flow
    DEFAULT,
    // Purchase is completed immediately after payment details are returned
    COMPLETE_IMMEDIATE_PURCHASE
}
