/*
 * Pairs an option's stored value with its display text.
 */
package info.zalvirex.app_domain.cameras.configuration

data class ParameterEnum(
    val value: String,
    val text: String
)
