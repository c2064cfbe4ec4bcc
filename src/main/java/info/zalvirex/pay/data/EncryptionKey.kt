package info.zalvirex.pay.data

/**
 * Merchant public key for direct tokenization: type is the protocol version the key belongs to
 * (for example "ECv2") and value the base64 key itself.
 */
data class EncryptionKey(
    val type: String,
    val value: String
)
