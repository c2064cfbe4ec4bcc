/*
 * Possible archive states in billing; the enum carries no data or logic.
 */
package info.zalvirex.app_domain.billing

enum class ArchiveStatus {
	NO_ARCHIVE,
	ENABLED,
	NEED_PAYMENT,
	NEED_SELECT_TARIFF,
	NO_B2O
}
