/*
 * A generic page of results with counts and a nullable item list.
 */
package info.zalvirex.app_domain.events

data class EventsResponsePage<T>(
    val count: Int,
    val page: Int,
    val total: Int,
    val data: List<T>?
)
