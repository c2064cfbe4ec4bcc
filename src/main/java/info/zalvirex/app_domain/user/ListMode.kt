/*
 * Layout modes stored for record and event lists, plus UNDEFINED.
 */
package info.zalvirex.app_domain.user

enum class ListMode {
    UNDEFINED,
    SINGLE,
    GRID
}
