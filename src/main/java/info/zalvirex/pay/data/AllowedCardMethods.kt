package info.zalvirex.pay.data

/**
 * Enum names are written into the request JSON as they stand, so renaming a constant changes the
 * string sent.
 */
enum class AllowedCardMethods {
//    Card details on file on the user's Google account.
    PAN_ONLY,
//    Cryptogram generated on the device.
    CRYPTOGRAM_3DS
}
